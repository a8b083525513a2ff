/*
 * Finds the progress bar by id in the source view and assigns it to the activity's field, and
 * unbind sets it back to null. findRequiredViewAsType fails if the id is missing or the view has
 * another type.
 */
package com.renmevex.activity.splash;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'splashProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashProgress = null;
  }
}
