/*
 * Connects SupportFragment to its layout. It finds the version TextView and five clickable rows,
 * and gives each row a listener that calls the matching fragment handler. Each row view is also
 * kept in its own field so unbind can detach its listener later. unbind must run only once; it
 * clears the fragment's field and every listener.
 */
package com.renmevex.fragments.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  private View view2131362059;

  private View view2131361941;

  private View view2131362422;

  private View view2131361798;

  private View view2131362303;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    // Utils.findRequiredView and findRequiredViewAsType throw when the id is not in source, so a
    // layout missing any of these rows fails here rather than on the first click.
    target.appVersionTv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'appVersionTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.faq_lay, "method 'onFaqClick'");
    view2131362059 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_lay, "method 'onContactClick'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.term_lay, "method 'onTermsClick'");
    view2131362422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_lay, "method 'onAboutClick'");
    view2131361798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_lay, "method 'onPrivacyPolicyClick'");
    view2131362303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportFragment target = this.target;
    // target also serves as the bound flag. It is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersionTv = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable after unbinding.
    view2131362059.setOnClickListener(null);
    view2131362059 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362422.setOnClickListener(null);
    view2131362422 = null;
    view2131361798.setOnClickListener(null);
    view2131361798 = null;
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
  }
}
