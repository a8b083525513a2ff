/*
 * Looks up SuccessDonorFragment's empty-state layout, donor list and progress bar by id in the
 * inflated view and stores them in its package-private fields. unbind clears those fields and can
 * run only once.
 */
package com.renmevex.fragments.donorInfo.successDonor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class SuccessDonorFragment_ViewBinding implements Unbinder {
  private SuccessDonorFragment target;

  @UiThread
  public SuccessDonorFragment_ViewBinding(SuccessDonorFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type, so a
    // layout mismatch shows up immediately.
    target.noSuccessDonors = Utils.findRequiredViewAsType(source, R.id.noSuccessDonors, "field 'noSuccessDonors'", LinearLayout.class);
    target.successDonorRv = Utils.findRequiredViewAsType(source, R.id.successDonorRv, "field 'successDonorRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessDonorFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references; using the views again needs a new binding.
    target.noSuccessDonors = null;
    target.successDonorRv = null;
    target.progressBar = null;
  }
}
