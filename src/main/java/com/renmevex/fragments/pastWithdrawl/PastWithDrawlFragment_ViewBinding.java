/*
 * Connects PastWithDrawlFragment's three view fields to the views in a layout, and later clears
 * them. The constructor looks up each id and casts it to the field's type, failing if a view is
 * missing or has the wrong type. unbind nulls the fields and may run only once per binding.
 */
package com.renmevex.fragments.pastWithdrawl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class PastWithDrawlFragment_ViewBinding implements Unbinder {
  private PastWithDrawlFragment target;

  @UiThread
  public PastWithDrawlFragment_ViewBinding(PastWithDrawlFragment target, View view) {
    this.target = target;

    target.noWithdrawalsTv = Utils.findRequiredViewAsType(view, R.id.no_withdrawals_tv, "field 'noWithdrawalsTv'", LinearLayout.class);
    target.withdrawalsRv = Utils.findRequiredViewAsType(view, R.id.withdrawals_rv, "field 'withdrawalsRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.pb_loader, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastWithDrawlFragment target = this.target;
    // A second unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noWithdrawalsTv = null;
    target.withdrawalsRv = null;
    target.progressBar = null;
  }
}
