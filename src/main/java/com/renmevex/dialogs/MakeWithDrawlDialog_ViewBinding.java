/*
 * Takes MakeWithDrawlDialog's card pager, amount text, confirm button and close icon from the
 * inflated layout by id, and unbind clears all four plus its own reference. The dialog's
 * constructor sets listeners on the button and icon right after binding, and setItems uses the
 * pager and text, so each lookup has to succeed; a missing id or wrong class throws from
 * findRequiredViewAsType.
 */
package com.renmevex.dialogs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class MakeWithDrawlDialog_ViewBinding implements Unbinder {
  private MakeWithDrawlDialog target;

  public MakeWithDrawlDialog_ViewBinding(MakeWithDrawlDialog target, View source) {
    this.target = target;

    target.cardViewPager = Utils.findRequiredViewAsType(source, R.id.card_view_pager, "field 'cardViewPager'", ViewPager.class);
    target.withDrawlAmtTv = Utils.findRequiredViewAsType(source, R.id.with_drawl_amt_tv, "field 'withDrawlAmtTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MaterialRippleLayout.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MakeWithDrawlDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewPager = null;
    target.withDrawlAmtTv = null;
    target.confirmBtn = null;
    target.closeIv = null;
  }
}
