/*
 * Connects the fragment's annotated view fields to views in the inflated layout and routes taps on
 * the withdrawal layout to onWithDrawlClick. The constructor looks up each view by id and fails if
 * a required view is missing or has the wrong type. It keeps the clicked view so unbind can detach
 * its listener. unbind clears the fragment's view fields and that listener; a second call throws
 * IllegalStateException.
 */
package com.renmevex.fragments.requestWithdrawl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class RequestWithDrawlFragment_ViewBinding implements Unbinder {
  private RequestWithDrawlFragment target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View view2131362193;

  public RequestWithDrawlFragment_ViewBinding(final RequestWithDrawlFragment target,
      View source) {
    this.target = target;

    View view;
    target.reachedAmtTv = Utils.findRequiredViewAsType(source, R.id.reachedAmtTv, "field 'reachedAmtTv'", TextView.class);
    target.pendingSettlementTv = Utils.findRequiredViewAsType(source, R.id.pendingSettlementTv, "field 'pendingSettlementTv'", TextView.class);
    target.renmeVexFeeTv = Utils.findRequiredViewAsType(source, R.id.renmeVexFeeTv, "field 'renmeVexFeeTv'", TextView.class);
    target.gatewayFeeTv = Utils.findRequiredViewAsType(source, R.id.gatewayFeeTv, "field 'gatewayFeeTv'", TextView.class);
    target.gstFeeTv = Utils.findRequiredViewAsType(source, R.id.gstFeeTv, "field 'gstFeeTv'", TextView.class);
    target.withDrawnTv = Utils.findRequiredViewAsType(source, R.id.withDrawnTv, "field 'withDrawnTv'", TextView.class);
    target.availableTv = Utils.findRequiredViewAsType(source, R.id.availableTv, "field 'availableTv'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view is cast into the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.makeWithDrawlLayout, "field 'makeWithDrawlLayout' and method 'onWithDrawlClick'");
    target.makeWithDrawlLayout = Utils.castView(view, R.id.makeWithDrawlLayout, "field 'makeWithDrawlLayout'", MaterialRippleLayout.class);
    view2131362193 = view;
    // The debouncing listener ignores further taps that arrive in quick succession after one is
    // handled, so a burst of taps opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithDrawlClick();
      }
    });
    target.noFundsLayout = Utils.findRequiredViewAsType(source, R.id.noFundsLayout, "field 'noFundsLayout'", MaterialRippleLayout.class);
  }

  @Override
  public void unbind() {
    RequestWithDrawlFragment target = this.target;
    // The first unbind nulls target, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reachedAmtTv = null;
    target.pendingSettlementTv = null;
    target.renmeVexFeeTv = null;
    target.gatewayFeeTv = null;
    target.gstFeeTv = null;
    target.withDrawnTv = null;
    target.availableTv = null;
    target.makeWithDrawlLayout = null;
    target.noFundsLayout = null;

    // Removing the listener stops the view from calling into the fragment after its fields have
    // been cleared.
    view2131362193.setOnClickListener(null);
    view2131362193 = null;
  }
}
