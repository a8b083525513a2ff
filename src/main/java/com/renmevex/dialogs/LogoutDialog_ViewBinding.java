/*
 * Stores the logout dialog's cancel and OK buttons, found by the logout_cancel_btn and
 * logout_ok_btn ids, on its fields; unbind sets both fields and its own target to null.
 */
package com.renmevex.dialogs;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  public LogoutDialog_ViewBinding(LogoutDialog target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.logout_cancel_btn, "field 'cancelBtn'", AppCompatButton.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.logout_ok_btn, "field 'okBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    LogoutDialog target = this.target;
    // Calling unbind twice throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.okBtn = null;
  }
}
