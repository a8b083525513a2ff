/*
 * Binds the seven views of one comment row into a CommentsAdapter.Comments holder. The constructor
 * looks up each view by id in the row's root view, checks its type and stores it. unbind sets all
 * of them back to null. A binding can be released once: a second unbind finds its target cleared
 * and throws, and a required id missing from the row layout makes construction fail.
 */
package com.renmevex.activity.comment.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;
import com.renmevex.views.CircleImageView;

public class CommentsAdapter$Comments_ViewBinding implements Unbinder {
  private CommentsAdapter.Comments target;

  public CommentsAdapter$Comments_ViewBinding(CommentsAdapter.Comments target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.commentedByTv = Utils.findRequiredViewAsType(source, R.id.commented_by_tv, "field 'commentedByTv'", TextView.class);
    target.commentContentTv = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'commentContentTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
    target.commentedImgIv = Utils.findRequiredViewAsType(source, R.id.commented_img_iv, "field 'commentedImgIv'", CircleImageView.class);
    target.commentCv = Utils.findRequiredViewAsType(source, R.id.comment_cv, "field 'commentCv'", CardView.class);
    target.commentImgTv = Utils.findRequiredViewAsType(source, R.id.comment_img_tv, "field 'commentImgTv'", TextView.class);
    target.commentImgTxtContainer = Utils.findRequiredViewAsType(source, R.id.comment_img_txt_container, "field 'commentImgTxtContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.Comments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.commentedByTv = null;
    target.commentContentTv = null;
    target.commentTimeTv = null;
    target.commentedImgIv = null;
    target.commentCv = null;
    target.commentImgTv = null;
    target.commentImgTxtContainer = null;
  }
}
