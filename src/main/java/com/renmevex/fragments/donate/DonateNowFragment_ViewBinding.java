/*
 * Fills the donate fragment's tab strip and pager fields with the views found by id in its layout,
 * and clears both on unbind.
 */
package com.renmevex.fragments.donate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class DonateNowFragment_ViewBinding implements Unbinder {
  private DonateNowFragment target;

  @UiThread
  public DonateNowFragment_ViewBinding(DonateNowFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or names a view of another type.
    target.donateTab = Utils.findRequiredViewAsType(source, R.id.donate_tab, "field 'donateTab'", TabLayout.class);
    target.donateViewPager = Utils.findRequiredViewAsType(source, R.id.donate_view_pager, "field 'donateViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonateNowFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.donateTab = null;
    target.donateViewPager = null;
  }
}
