/*
 * Assigns the five view fields of an AskForUpdateDialog from its inflated layout and clears them
 * again on unbind. ButterKnife.bind constructs it from within the dialog constructor. Each lookup
 * requires the id to exist with the stated type, and the quoted field name appears only in the
 * error raised when it does not.
 */
package com.renmevex.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class AskForUpdateDialog_ViewBinding implements Unbinder {
  private AskForUpdateDialog target;

  @UiThread
  public AskForUpdateDialog_ViewBinding(AskForUpdateDialog target, View source) {
    this.target = target;

    target.cancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_dialog_iv, "field 'cancelIv'", ImageView.class);
    target.emailEd = Utils.findRequiredViewAsType(source, R.id.edit_email_et, "field 'emailEd'", EditText.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'nameEd'", EditText.class);
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.edit_mobile_et, "field 'mobileEd'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_info_btn, "field 'submitBtn'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForUpdateDialog target = this.target;
    // Nulling target before clearing the fields makes a second unbind call fail with this
    // exception instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelIv = null;
    target.emailEd = null;
    target.nameEd = null;
    target.mobileEd = null;
    target.submitBtn = null;
  }
}
