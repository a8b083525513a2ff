/*
 * Finds PostCommentDialog's close icon, comment field and post button by id in the inflated layout
 * and assigns them; unbind nulls all three and its own target. postCommentBtn is bound from the
 * post_btn id, and a missing or mistyped view makes the lookup throw.
 */
package com.renmevex.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class PostCommentDialog_ViewBinding implements Unbinder {
  private PostCommentDialog target;

  public PostCommentDialog_ViewBinding(PostCommentDialog target, View source) {
    this.target = target;

    target.cancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'cancelIv'", ImageView.class);
    target.commentsEd = Utils.findRequiredViewAsType(source, R.id.comments_ed, "field 'commentsEd'", EditText.class);
    target.postCommentBtn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'postCommentBtn'", MaterialRippleLayout.class);
  }

  @Override
  public void unbind() {
    PostCommentDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelIv = null;
    target.commentsEd = null;
    target.postCommentBtn = null;
  }
}
