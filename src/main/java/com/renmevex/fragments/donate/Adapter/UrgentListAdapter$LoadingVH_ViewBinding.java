/*
 * Fills the loading footer holder's four fields with the views found by id in the footer layout,
 * and sets them back to null on unbind.
 */
package com.renmevex.fragments.donate.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class UrgentListAdapter$LoadingVH_ViewBinding implements Unbinder {
  private UrgentListAdapter.LoadingVH target;

  @UiThread
  public UrgentListAdapter$LoadingVH_ViewBinding(UrgentListAdapter.LoadingVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type; the quoted field name goes into that error message.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mRetryBtn'", ImageButton.class);
    target.mErrorTxt = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'mErrorTxt'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.err_view, "field 'mErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgentListAdapter.LoadingVH target = this.target;
    // Unbinding works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRetryBtn = null;
    target.mErrorTxt = null;
    target.mErrorLayout = null;
  }
}
