/*
 * Looks up the fragment's list view and empty-state view in the given root and assigns them to its
 * package-visible fields, and unbind nulls them again. A second unbind throws, because target is
 * cleared on the first call.
 */
package com.renmevex.fragments.started;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class StartedFragment_ViewBinding implements Unbinder {
  private StartedFragment target;

  @UiThread
  public StartedFragment_ViewBinding(StartedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.startRv = Utils.findRequiredViewAsType(source, R.id.start_rv, "field 'startRv'", RecyclerView.class);
    target.noStartedLayout = Utils.findRequiredViewAsType(source, R.id.no_started_layout, "field 'noStartedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRv = null;
    target.noStartedLayout = null;
  }
}
