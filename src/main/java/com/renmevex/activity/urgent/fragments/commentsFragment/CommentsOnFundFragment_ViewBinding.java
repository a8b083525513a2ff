/*
 * Finds the post-comment and view-comments buttons in the given layout, stores them in the
 * fragment, and sends debounced taps to onPostComments and onViewComments. unbind clears both
 * fields and both listeners, and a second call throws.
 */
package com.renmevex.activity.urgent.fragments.commentsFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class CommentsOnFundFragment_ViewBinding implements Unbinder {
  private CommentsOnFundFragment target;

  /**
   * The raw button views are kept so that unbind can remove their listeners.
   */
  private View postCommentView;

  private View viewCommentView;

  public CommentsOnFundFragment_ViewBinding(final CommentsOnFundFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.post_comment_btn, "field 'postCommentBtn' and method 'onPostComments'");
    target.postCommentBtn = Utils.castView(view, R.id.post_comment_btn, "field 'postCommentBtn'", MaterialRippleLayout.class);
    postCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostComments();
      }
    });
    // The same local variable is reused for the second button, after the first button's listener
    // has already been set.
    view = Utils.findRequiredView(source, R.id.view_comment_btn, "field 'viewCommentBtn' and method 'onViewComments'");
    target.viewCommentBtn = Utils.castView(view, R.id.view_comment_btn, "field 'viewCommentBtn'", MaterialRippleLayout.class);
    viewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewComments();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsOnFundFragment target = this.target;
    // Unbinding twice is an error, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postCommentBtn = null;
    target.viewCommentBtn = null;

    postCommentView.setOnClickListener(null);
    postCommentView = null;
    viewCommentView.setOnClickListener(null);
    viewCommentView = null;
  }
}
