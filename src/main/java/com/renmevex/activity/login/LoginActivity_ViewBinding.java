/*
 * Binds LoginActivity's email or phone field and routes clicks on the country selector and the
 * Facebook row to their handlers. The constructor looks up each view by id and throws if one is
 * missing, and unbind clears the field and both listeners and may run only once.
 */
package com.renmevex.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Both click views are kept only so that unbind can detach their listeners.
   */
  private View countrySelectorView;

  private View fbView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.emailOrPhoneEd = Utils.findRequiredViewAsType(source, R.id.et_otp_email_ph, "field 'emailOrPhoneEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.country_selector, "method 'onCountrySelectorClick'");
    countrySelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountrySelectorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fb_login, "method 'onFbCLick'");
    fbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFbCLick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailOrPhoneEd = null;

    countrySelectorView.setOnClickListener(null);
    countrySelectorView = null;
    fbView.setOnClickListener(null);
    fbView = null;
  }
}
