/*
 * Connects IntroActivity's three bound fields to views found by id in a source view, and routes
 * clicks on the skip/start button to onSkip. The constructor fills the fields, and unbind reverses
 * that and may run only once.
 */
package com.renmevex.activity.introSplash;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;
import com.renmevex.views.IntroViewPager;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View skipOrStartBtnView;

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The text names the field and method so the error message says
    // what is missing.
    view = Utils.findRequiredView(source, R.id.tv_skip_or_start_btn, "field 'skipOrStartBtn' and method 'onSkip'");
    target.skipOrStartBtn = Utils.castView(view, R.id.tv_skip_or_start_btn, "field 'skipOrStartBtn'", AppCompatButton.class);
    skipOrStartBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, so a
    // double tap does not run onSkip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    target.indicatingCircles = Utils.findRequiredViewAsType(source, R.id.ll_indicating_circles, "field 'indicatingCircles'", LinearLayout.class);
    target.introViewPager = Utils.findRequiredViewAsType(source, R.id.vp_intro, "field 'introViewPager'", IntroViewPager.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipOrStartBtn = null;
    target.indicatingCircles = null;
    target.introViewPager = null;

    skipOrStartBtnView.setOnClickListener(null);
    skipOrStartBtnView = null;
  }
}
