/*
 * Finds the footer row's progress bar, retry button, error text and error layout in the inflated
 * layout and stores them in the LoadingVH fields. Each lookup is required, so the footer layout
 * must contain all four ids. unbind clears the fields and can be called only once.
 */
package com.renmevex.fragments.myComments.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class MyCommentAdapter$LoadingVH_ViewBinding implements Unbinder {
  private MyCommentAdapter.LoadingVH target;

  public MyCommentAdapter$LoadingVH_ViewBinding(MyCommentAdapter.LoadingVH target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.retryBtn, "field 'mRetryBtn'", ImageButton.class);
    target.mErrorTxt = Utils.findRequiredViewAsType(source, R.id.errorTxt, "field 'mErrorTxt'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentAdapter.LoadingVH target = this.target;
    // A repeated unbind throws because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRetryBtn = null;
    target.mErrorTxt = null;
    target.mErrorLayout = null;
  }
}
