/*
 * Binds the change-password layout field and attaches click listeners that call onChangePassword
 * and onBankClicked. Both clicked views are kept so unbind can detach their listeners. unbind also
 * clears the field and throws IllegalStateException on a second call.
 */
package com.renmevex.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view2131361903;

  private View view2131361854;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.changePasswordLayout, "field 'changePasswordLayout' and method 'onChangePassword'");
    target.changePasswordLayout = Utils.castView(view, R.id.changePasswordLayout, "field 'changePasswordLayout'", LinearLayout.class);
    view2131361903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
    // The bank layout has no field on the fragment, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.bankLayout, "method 'onBankClicked'");
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordLayout = null;

    view2131361903.setOnClickListener(null);
    view2131361903 = null;
    // Both listeners are removed so neither view calls into the fragment after unbinding.
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
  }
}
