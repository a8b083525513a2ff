/*
 * Callback through which the comment dialog hands its typed text back.
 */
package com.renmevex.activity.urgent.fragments.commentsFragment;

public interface CommentsOnFundModel {
    void onCommentReceived(String comment);
}
