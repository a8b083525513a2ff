/*
 * Finds the comment row's image and two text views in the inflated item layout and stores them in
 * the ItemVH fields; unbind clears them and can be called only once.
 */
package com.renmevex.fragments.myComments.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class MyCommentAdapter$ItemVH_ViewBinding implements Unbinder {
  private MyCommentAdapter.ItemVH target;

  public MyCommentAdapter$ItemVH_ViewBinding(MyCommentAdapter.ItemVH target, View source) {
    this.target = target;

    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCommentAdapter.ItemVH target = this.target;
    // The first unbind nulls target, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentIv = null;
    target.titleTv = null;
    target.commentTv = null;
  }
}
