/*
 * Wires DonorInfoFragment's tab strip and pager fields to views found by id in an inflated layout,
 * and clears them again on unbind. Each lookup fails if its id is absent or holds another view
 * type, so the layout must contain both ids.
 */
package com.renmevex.fragments.donorInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class DonorInfoFragment_ViewBinding implements Unbinder {
  private DonorInfoFragment target;

  @UiThread
  public DonorInfoFragment_ViewBinding(DonorInfoFragment target, View source) {
    this.target = target;

    target.donorTabs = Utils.findRequiredViewAsType(source, R.id.donor_tabs, "field 'donorTabs'", TabLayout.class);
    target.donorsViewPager = Utils.findRequiredViewAsType(source, R.id.donors_view_pager, "field 'donorsViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonorInfoFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.donorTabs = null;
    target.donorsViewPager = null;
  }
}
