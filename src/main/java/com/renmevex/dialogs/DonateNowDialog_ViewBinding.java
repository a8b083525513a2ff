/*
 * Assigns the cancel icon, the amount field and the proceed button of a DonateNowDialog from its
 * inflated layout, and nulls them on unbind. ButterKnife.bind creates it inside the dialog
 * constructor. Each lookup fails with an error naming the quoted field if the id is missing or the
 * view has another type.
 */
package com.renmevex.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class DonateNowDialog_ViewBinding implements Unbinder {
  private DonateNowDialog target;

  @UiThread
  public DonateNowDialog_ViewBinding(DonateNowDialog target, View source) {
    this.target = target;

    target.cancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_dialog_iv, "field 'cancelIv'", ImageView.class);
    target.amountEd = Utils.findRequiredViewAsType(source, R.id.amount_ed, "field 'amountEd'", EditText.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.proceed_btn, "field 'proceedBtn'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonateNowDialog target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelIv = null;
    target.amountEd = null;
    target.proceedBtn = null;
  }
}
