/*
 * Wires the reply dialog's four view fields to their views by id, and sets them back to null on
 * unbind.
 */
package com.renmevex.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class ReplyCommentDialog_ViewBinding implements Unbinder {
  private ReplyCommentDialog target;

  public ReplyCommentDialog_ViewBinding(ReplyCommentDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is not of the
    // given type.
    target.cancelIv = Utils.findRequiredViewAsType(source, R.id.cancelIv, "field 'cancelIv'", ImageView.class);
    target.commentsEd = Utils.findRequiredViewAsType(source, R.id.commentsEd, "field 'commentsEd'", EditText.class);
    target.postCommentBtn = Utils.findRequiredViewAsType(source, R.id.postCommentBtn, "field 'postCommentBtn'", MaterialRippleLayout.class);
    target.postCommentBtnx = Utils.findRequiredViewAsType(source, R.id.postCommentBtnx, "field 'postCommentBtnx'", Button.class);
  }

  @Override
  public void unbind() {
    ReplyCommentDialog target = this.target;
    // A second unbind call throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelIv = null;
    target.commentsEd = null;
    target.postCommentBtn = null;
    target.postCommentBtnx = null;
  }
}
