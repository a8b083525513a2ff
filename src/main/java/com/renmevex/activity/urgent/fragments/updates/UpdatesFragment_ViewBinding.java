/*
 * Sends debounced taps on the ask and view-updates buttons to onUpdateAskClick and onViewUpdates.
 * No fragment fields are bound, so unbind only removes the two listeners and throws if it is
 * called twice.
 */
package com.renmevex.activity.urgent.fragments.updates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class UpdatesFragment_ViewBinding implements Unbinder {
  private UpdatesFragment target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View updateAskView;

  private View viewUpdatesView;

  public UpdatesFragment_ViewBinding(final UpdatesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ask_btn, "method 'onUpdateAskClick'");
    updateAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateAskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_updates_btn, "method 'onViewUpdates'");
    viewUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewUpdates();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice is an error, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    updateAskView.setOnClickListener(null);
    updateAskView = null;
    viewUpdatesView.setOnClickListener(null);
    viewUpdatesView = null;
  }
}
