/*
 * Binds RefundDonorFragment's empty panel, list and progress bar by id from its layout, and nulls
 * them on unbind. A missing id or a view of the wrong type makes construction throw, so
 * refund_donor_layout must hold all three.
 */
package com.renmevex.fragments.donorInfo.refundDonor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class RefundDonorFragment_ViewBinding implements Unbinder {
  private RefundDonorFragment target;

  @UiThread
  public RefundDonorFragment_ViewBinding(RefundDonorFragment target, View source) {
    this.target = target;

    target.noSuccessDonors = Utils.findRequiredViewAsType(source, R.id.no_success_donors, "field 'noSuccessDonors'", LinearLayout.class);
    target.successDonorRv = Utils.findRequiredViewAsType(source, R.id.success_donor_rv, "field 'successDonorRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDonorFragment target = this.target;
    // Because target is nulled first, calling unbind twice throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noSuccessDonors = null;
    target.successDonorRv = null;
    target.progressBar = null;
  }
}
