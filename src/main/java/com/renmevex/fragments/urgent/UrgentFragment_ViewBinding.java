/*
 * Wires UrgentFragment's three view fields to the inflated layout and sends taps on the filter
 * button to onFabClick, then undoes both in unbind. The constructor throws if any id is missing or
 * has the wrong view type. unbind may run only once.
 */
package com.renmevex.fragments.urgent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class UrgentFragment_ViewBinding implements Unbinder {
  private UrgentFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field is cleared.
   */
  private View filterFabView;

  @UiThread
  public UrgentFragment_ViewBinding(final UrgentFragment target, View source) {
    this.target = target;

    View view;
    target.urgentRv = Utils.findRequiredViewAsType(source, R.id.fraguf_rv_urgent, "field 'urgentRv'", RecyclerView.class);
    target.noUrgentLayout = Utils.findRequiredViewAsType(source, R.id.fraguf_layout_no_urgent, "field 'noUrgentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fraguf_fab_filter, "field 'filterFab' and method 'onFabClick'");
    target.filterFab = Utils.castView(view, R.id.fraguf_fab_filter, "field 'filterFab'", FloatingActionButton.class);
    filterFabView = view;
    // A debouncing listener, so rapid repeat taps do not all reach onFabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgentFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urgentRv = null;
    target.noUrgentLayout = null;
    target.filterFab = null;

    // Removing the listener drops its reference to the fragment held through target.
    filterFabView.setOnClickListener(null);
    filterFabView = null;
  }
}
