/*
 * Connects bankAccountActivity's view fields and click handler to its inflated layout. The
 * constructor looks up each view by id in source and assigns it to the matching field. It throws
 * if a view is missing or has the wrong type, and it routes add-button clicks to onAddNewAcc.
 * unbind reverses this by clearing the fields and the listener; a second call throws because
 * target is already null.
 */
package com.renmevex.activity.bankAccount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class bankAccountActivity_ViewBinding implements Unbinder {
  private bankAccountActivity target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View view2131361835;

  public bankAccountActivity_ViewBinding(final bankAccountActivity target, View source) {
    this.target = target;

    View view;
    target.accountRv = Utils.findRequiredViewAsType(source, R.id.accountRv, "field 'accountRv'", RecyclerView.class);
    target.noAccLayout = Utils.findRequiredViewAsType(source, R.id.noAccLayout, "field 'noAccLayout'", LinearLayout.class);
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.notificationIv = Utils.findRequiredViewAsType(source, R.id.notificationIv, "field 'notificationIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addNewAccBtn, "method 'onAddNewAcc'");
    view2131361835 = view;
    // Debounced, so closely repeated taps are dropped instead of each calling onAddNewAcc.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddNewAcc();
      }
    });
  }

  @Override
  public void unbind() {
    bankAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountRv = null;
    target.noAccLayout = null;
    target.toolbarTv = null;
    target.backIv = null;
    target.notificationIv = null;

    view2131361835.setOnClickListener(null);
    view2131361835 = null;
  }
}
