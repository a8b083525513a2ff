/*
 * Looks up the cancel and OK buttons and the three ShowHidePasswordEditText fields of a
 * ChangePasswordDialog in its inflated layout and assigns them, then clears them in unbind.
 * ButterKnife.bind builds it from within the dialog constructor, before the click listeners are
 * set. An id absent from the layout, or bound to another view type, fails the lookup with an error
 * that cites the quoted field.
 */
package com.renmevex.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;
import com.renmevex.views.ShowHidePasswordEditText;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatButton.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", AppCompatButton.class);
    target.confrmPwdEd = Utils.findRequiredViewAsType(source, R.id.confirm_password_ed, "field 'confrmPwdEd'", ShowHidePasswordEditText.class);
    target.newPwdEd = Utils.findRequiredViewAsType(source, R.id.new_password_ed, "field 'newPwdEd'", ShowHidePasswordEditText.class);
    target.oldPwdEd = Utils.findRequiredViewAsType(source, R.id.old_password_ed, "field 'oldPwdEd'", ShowHidePasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // Clearing target first means a repeated unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.okBtn = null;
    target.confrmPwdEd = null;
    target.newPwdEd = null;
    target.oldPwdEd = null;
  }
}
