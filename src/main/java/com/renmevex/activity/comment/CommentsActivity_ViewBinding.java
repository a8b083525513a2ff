/*
 * Connects a CommentsActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the activity, then wires the back icon's
 * click to onBack through a debouncing listener. unbind reverses this by nulling every bound field
 * and removing the click listener. It may run only once per binding, because a second call finds
 * target null and throws.
 */
package com.renmevex.activity.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.views.CircleImageView;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  /**
   * Kept only so unbind can remove the listener it set, since the back icon has no field in the
   * activity.
   */
  private View viewToolBack;

  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when an id is absent or its view has another type, and the quoted field
    // name appears only in that error message.
    target.commentsFooter = Utils.findRequiredViewAsType(source, R.id.comments_footer, "field 'commentsFooter'", LinearLayout.class);
    target.postCommentsBtn = Utils.findRequiredViewAsType(source, R.id.post_comments_btn, "field 'postCommentsBtn'", MaterialRippleLayout.class);
    target.commentsPostProgress = Utils.findRequiredViewAsType(source, R.id.comments_post_progress, "field 'commentsPostProgress'", ProgressBar.class);
    target.commentsEd = Utils.findRequiredViewAsType(source, R.id.comments_ed, "field 'commentsEd'", EditText.class);
    target.senderImgIv = Utils.findRequiredViewAsType(source, R.id.sender_img_iv, "field 'senderImgIv'", CircleImageView.class);
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.comments_rv, "field 'commentsRv'", RecyclerView.class);
    target.noCommentsTv = Utils.findRequiredViewAsType(source, R.id.no_comments_tv, "field 'noCommentsTv'", LinearLayout.class);
    target.toolNotifyIv = Utils.findRequiredViewAsType(source, R.id.tool_notify_iv, "field 'toolNotifyIv'", ImageView.class);
    target.toolTv = Utils.findRequiredViewAsType(source, R.id.tool_tv, "field 'toolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_back_iv, "method 'onBack'");
    viewToolBack = view;
    // Debouncing ignores closely spaced repeat taps, so a quick double tap leads to a single
    // onBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above rejects any second unbind.
    this.target = null;

    target.commentsFooter = null;
    target.postCommentsBtn = null;
    target.commentsPostProgress = null;
    target.commentsEd = null;
    target.senderImgIv = null;
    target.commentsRv = null;
    target.noCommentsTv = null;
    target.toolNotifyIv = null;
    target.toolTv = null;

    viewToolBack.setOnClickListener(null);
    viewToolBack = null;
  }
}
