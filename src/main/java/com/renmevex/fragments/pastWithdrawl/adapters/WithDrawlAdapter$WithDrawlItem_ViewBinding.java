/*
 * Connects a withdrawal row holder's amount, status and date text views and its card view to a row
 * layout, and clears them again. Each lookup fails if the id is missing or the view has another
 * type. unbind nulls the four fields, and calling it twice throws.
 */
package com.renmevex.fragments.pastWithdrawl.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class WithDrawlAdapter$WithDrawlItem_ViewBinding implements Unbinder {
  private WithDrawlAdapter.WithDrawlItem target;

  @UiThread
  public WithDrawlAdapter$WithDrawlItem_ViewBinding(WithDrawlAdapter.WithDrawlItem target,
      View source) {
    this.target = target;

    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.withDrawlCv = Utils.findRequiredViewAsType(source, R.id.withdrawal_cv, "field 'withDrawlCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawlAdapter.WithDrawlItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.amountTv = null;
    target.statusTv = null;
    target.dateTv = null;
    target.withDrawlCv = null;
  }
}
