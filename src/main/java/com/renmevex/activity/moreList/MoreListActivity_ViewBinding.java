/*
 * Binds MoreListActivity's views by id and sends clicks on the back view to onBack, in the form
 * ButterKnife uses for a generated binding. The constructor needs the layout already set, since
 * each required lookup fails when its view is absent, and unbind clears every binding once.
 */
package com.renmevex.activity.moreList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class MoreListActivity_ViewBinding implements Unbinder {
  private MoreListActivity target;

  private View view2131362441;

  public MoreListActivity_ViewBinding(final MoreListActivity target, View source) {
    this.target = target;

    View view;
    target.moreRv = Utils.findRequiredViewAsType(source, R.id.more_rv, "field 'moreRv'", RecyclerView.class);
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.notifyIv = Utils.findRequiredViewAsType(source, R.id.notify_iv, "field 'notifyIv'", ImageView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.no_items_layout, "field 'noItemsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    // Kept so that unbind can detach the click listener.
    view2131362441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MoreListActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRv = null;
    target.toolbarTv = null;
    target.notifyIv = null;
    target.noItemsLayout = null;

    view2131362441.setOnClickListener(null);
    view2131362441 = null;
  }
}
