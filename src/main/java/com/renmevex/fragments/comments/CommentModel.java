/*
 * Callback the presenter uses to hand the fragment an adapter, or null.
 */
package com.renmevex.fragments.comments;

import com.renmevex.fragments.comments.adapters.FundCommentsAdapter;

public interface CommentModel {
    void setAdapter(FundCommentsAdapter fundCommentsAdapter);
}
