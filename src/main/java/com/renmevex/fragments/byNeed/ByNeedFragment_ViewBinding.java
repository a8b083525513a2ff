/*
 * Fills ByNeedFragment's byNeedRv and noByNeedLayout fields from a root view by resource id,
 * through findRequiredViewAsType. unbind nulls both fields and forgets the target, so it can run
 * only once per binding.
 */
package com.renmevex.fragments.byNeed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class ByNeedFragment_ViewBinding implements Unbinder {
  private ByNeedFragment target;

  public ByNeedFragment_ViewBinding(ByNeedFragment target, View source) {
    this.target = target;

    target.byNeedRv = Utils.findRequiredViewAsType(source, R.id.byNeedRv, "field 'byNeedRv'", RecyclerView.class);
    target.noByNeedLayout = Utils.findRequiredViewAsType(source, R.id.noByNeedLayout, "field 'noByNeedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ByNeedFragment target = this.target;
    // Target is read and then cleared before the fields are nulled, so a repeated unbind throws
    // rather than clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.byNeedRv = null;
    target.noByNeedLayout = null;
  }
}
