/*
 * Looks up the fragment's list and empty-state views in the inflated layout and stores them in its
 * fields; unbind clears those fields again so the views are no longer held.
 */
package com.renmevex.fragments.myComments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class MyCommentsFragment_ViewBinding implements Unbinder {
  private MyCommentsFragment target;

  public MyCommentsFragment_ViewBinding(MyCommentsFragment target, View source) {
    this.target = target;

    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.commentsRv, "field 'commentsRv'", RecyclerView.class);
    target.noCommentsLayout = Utils.findRequiredViewAsType(source, R.id.noCommentsLayout, "field 'noCommentsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentsFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsRv = null;
    target.noCommentsLayout = null;
  }
}
