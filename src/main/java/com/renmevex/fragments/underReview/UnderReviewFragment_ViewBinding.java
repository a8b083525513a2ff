/*
 * Binds the fragment's empty-state layout and RecyclerView fields to their views by id when
 * constructed, and sets both back to null on unbind.
 */
package com.renmevex.fragments.underReview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class UnderReviewFragment_ViewBinding implements Unbinder {
  private UnderReviewFragment target;

  public UnderReviewFragment_ViewBinding(UnderReviewFragment target, View source) {
    this.target = target;

    target.noUnderReviewLayout = Utils.findRequiredViewAsType(source, R.id.noUnderReviewLayout, "field 'noUnderReviewLayout'", LinearLayout.class);
    target.underReviewRv = Utils.findRequiredViewAsType(source, R.id.underReviewRv, "field 'underReviewRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnderReviewFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noUnderReviewLayout = null;
    target.underReviewRv = null;
  }
}
