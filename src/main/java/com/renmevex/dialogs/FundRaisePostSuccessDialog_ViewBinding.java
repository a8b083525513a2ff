/*
 * Takes FundRaisePostSuccessDialog's done button, title and description views from the inflated
 * layout by id and stores them on the dialog; unbind sets them and its own reference back to null.
 */
package com.renmevex.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class FundRaisePostSuccessDialog_ViewBinding implements Unbinder {
  private FundRaisePostSuccessDialog target;

  public FundRaisePostSuccessDialog_ViewBinding(FundRaisePostSuccessDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is another class, so a layout mismatch
    // fails when the dialog is built.
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.done_btn, "field 'doneBtn'", MaterialRippleLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FundRaisePostSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneBtn = null;
    target.titleTv = null;
    target.descTv = null;
  }
}
