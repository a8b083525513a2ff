/*
 * Receives the adapter built by CommentsPresenter; null means there are no comments to show.
 */
package com.renmevex.activity.comment;

import com.renmevex.activity.comment.adapters.CommentsAdapter;

public interface CommentsModel {

    void setAdapter(CommentsAdapter adapter);
}
