/*
 * Assigns the updates screen's four views to the activity's fields and wires the back button to
 * onBack through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the
 * fields and removes the listener.
 */
package com.renmevex.activity.updatesList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class UpdatesListActivity_ViewBinding implements Unbinder {
  private UpdatesListActivity target;

  /**
   * Keeps the back button so that unbind can remove its click listener.
   */
  private View view7f0a0289;

  public UpdatesListActivity_ViewBinding(final UpdatesListActivity target, View source) {
    this.target = target;

    View view;
    target.toolNotifyIv = Utils.findRequiredViewAsType(source, R.id.toolNotifyIv, "field 'toolNotifyIv'", ImageView.class);
    target.toolTv = Utils.findRequiredViewAsType(source, R.id.toolTv, "field 'toolTv'", TextView.class);
    target.updatesRv = Utils.findRequiredViewAsType(source, R.id.updatesRv, "field 'updatesRv'", RecyclerView.class);
    target.noUpdatesTv = Utils.findRequiredViewAsType(source, R.id.noUpdatesLl, "field 'noUpdatesTv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onBack'");
    view7f0a0289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatesListActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolNotifyIv = null;
    target.toolTv = null;
    target.updatesRv = null;
    target.noUpdatesTv = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
  }
}
