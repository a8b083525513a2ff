/*
 * Lets the presenter hand the fragment a ready adapter, or null to show the empty layout.
 */
package com.renmevex.fragments.myComments;

import com.renmevex.fragments.myComments.adapter.MyCommentAdapter;

public interface MyCommentsModel {
    void setAdapter(MyCommentAdapter myCommentAdapter);
}
