/*
 * Shows a full-screen-styled form with old, new and confirm password fields and reports a valid
 * change through ChangePasswordCallBack. The constructor inflates and binds the layout, sets up
 * the window and wires the OK and cancel buttons. A successful submit leaves the fields as typed,
 * so clearValues lets the caller empty them. Validation stops at the first failing rule, hides the
 * keyboard for the field concerned and shows a toast.
 */
package com.renmevex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmevex.R;
import com.renmevex.utils.AppHelper;
import com.renmevex.views.ShowHidePasswordEditText;

public class ChangePasswordDialog extends Dialog {

    @BindView(R.id.cancel_btn)
    AppCompatButton cancelBtn;
    @BindView(R.id.ok_btn)
    AppCompatButton okBtn;
    @BindView(R.id.confirm_password_ed)
    ShowHidePasswordEditText confrmPwdEd;
    @BindView(R.id.new_password_ed)
    ShowHidePasswordEditText newPwdEd;
    @BindView(R.id.old_password_ed)
    ShowHidePasswordEditText oldPwdEd;


    public ChangePasswordDialog(final Context context, ChangePasswordCallBack callBack) {
        // The dialog's look comes from the full_screen_dialog style rather than from per-window
        // size settings.
        super(context, R.style.full_screen_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_change_password, null);
        ButterKnife.bind(this, view);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Only touches the window when one exists. The transparent background leaves the layout's
        // own drawing as the visible surface.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setContentView(view);
        setCancelable(false);

        okBtn.setOnClickListener(v -> {
            String oldPassword = oldPwdEd.getText().toString().trim();
            String newPassword = newPwdEd.getText().toString().trim();
            String confirmPassword = confrmPwdEd.getText().toString().trim();
            // The rules run in order: old, new and confirm must each be non-empty after trimming,
            // and then new must equal confirm. For new "abc" and confirm "abd" the last rule
            // fails, both keyboards are hidden and the dialog stays open.
            if (TextUtils.isEmpty(oldPassword)) {
                AppHelper.hideKeyboard(context, oldPwdEd);
                AppHelper.showErrorToast(context, context.getString(R.string.enter_your_old_password));
                return;
            } else if (TextUtils.isEmpty(newPassword)) {
                AppHelper.hideKeyboard(context, newPwdEd);
                AppHelper.showErrorToast(context, context.getString(R.string.enter_your_new_password));
                return;
            } else if (TextUtils.isEmpty(confirmPassword)) {
                AppHelper.hideKeyboard(context, confrmPwdEd);
                AppHelper.showErrorToast(context, context.getString(R.string.enter_confirm_password));
                return;
            } else if (!newPassword.equals(confirmPassword)) {
                AppHelper.hideKeyboard(context, newPwdEd);
                AppHelper.hideKeyboard(context, confrmPwdEd);
                AppHelper.showErrorToast(context, context.getString(R.string.new_password_and_confirm_password_is_not_matched));
                return;
            }
            // Here the dialog is dismissed before the callback runs. The callback receives only
            // the old and new passwords, since confirm has already been checked equal to new.
            dismiss();
            callBack.onSubmitClicked(oldPassword, newPassword);
        });
        cancelBtn.setOnClickListener(v -> dismiss());
    }

    /**
     * Empties all three fields so a reused dialog starts blank. The null checks let it run even
     * after the bindings have been cleared.
     */
    public void clearValues() {
        if (confrmPwdEd != null)
            confrmPwdEd.setText("");

        if (newPwdEd != null)
            newPwdEd.setText("");

        if (oldPwdEd != null)
            oldPwdEd.setText("");
    }

    public interface ChangePasswordCallBack {
        void onSubmitClicked(String oldPassword, String newPassword);
    }
}
