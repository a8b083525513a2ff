/*
 * Binds DraftFragment's empty-state layout and draft list by id from the inflated view, and nulls
 * them on unbind.
 */
package com.renmevex.fragments.draft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class DraftFragment_ViewBinding implements Unbinder {
  private DraftFragment target;

  @UiThread
  public DraftFragment_ViewBinding(DraftFragment target, View source) {
    this.target = target;

    // Missing or wrongly typed views throw at bind time rather than on first use.
    target.noDraftLayout = Utils.findRequiredViewAsType(source, R.id.noDraftLayout, "field 'noDraftLayout'", LinearLayout.class);
    target.draftRv = Utils.findRequiredViewAsType(source, R.id.draftRv, "field 'draftRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches a repeated unbind.
    this.target = null;

    target.noDraftLayout = null;
    target.draftRv = null;
  }
}
