/*
 * Fills the six card views of a donor list row from its item layout and clears them on unbind.
 * Each lookup throws if its id is missing or holds a different view type.
 */
package com.renmevex.fragments.donorInfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class DonorsInfoAdapter$DonorsItem_ViewBinding implements Unbinder {
  private DonorsInfoAdapter.DonorsItem target;

  @UiThread
  public DonorsInfoAdapter$DonorsItem_ViewBinding(DonorsInfoAdapter.DonorsItem target,
      View source) {
    this.target = target;

    target.donorNameTv = Utils.findRequiredViewAsType(source, R.id.donor_name_tv, "field 'donorNameTv'", TextView.class);
    target.donotIdTv = Utils.findRequiredViewAsType(source, R.id.donot_id_tv, "field 'donotIdTv'", TextView.class);
    target.donorEmailTv = Utils.findRequiredViewAsType(source, R.id.donor_email_tv, "field 'donorEmailTv'", TextView.class);
    target.donatedDateTv = Utils.findRequiredViewAsType(source, R.id.donated_date_tv, "field 'donatedDateTv'", TextView.class);
    target.donatedAmtTv = Utils.findRequiredViewAsType(source, R.id.donated_amt_tv, "field 'donatedAmtTv'", TextView.class);
    // The field donotItemCv is bound to the id donate_item_cv, which is the clickable card.
    target.donotItemCv = Utils.findRequiredViewAsType(source, R.id.donate_item_cv, "field 'donotItemCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonorsInfoAdapter.DonorsItem target = this.target;
    // Clearing target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.donorNameTv = null;
    target.donotIdTv = null;
    target.donorEmailTv = null;
    target.donatedDateTv = null;
    target.donatedAmtTv = null;
    target.donotItemCv = null;
  }
}
