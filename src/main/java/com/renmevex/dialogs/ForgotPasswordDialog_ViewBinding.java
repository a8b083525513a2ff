/*
 * Assigns ForgotPasswordDialog's cancel button, OK button and email field from the inflated layout
 * by id, and clears them on unbind. ButterKnife.bind in the dialog's constructor creates this
 * object; each lookup throws if its id is missing or the view has another class.
 */
package com.renmevex.dialogs;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class ForgotPasswordDialog_ViewBinding implements Unbinder {
  private ForgotPasswordDialog target;

  public ForgotPasswordDialog_ViewBinding(ForgotPasswordDialog target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatButton.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", AppCompatButton.class);
    target.emailEd = Utils.findRequiredViewAsType(source, R.id.email_ed, "field 'emailEd'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordDialog target = this.target;
    // A second unbind fails here, as the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.okBtn = null;
    target.emailEd = null;
  }
}
