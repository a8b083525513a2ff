/*
 * Asks for an email address in a non-cancelable dialog and hands it to the caller's callback only
 * once it is non-empty and valid. The constructor does all the setup: it inflates and binds the
 * layout, styles the window and wires both buttons, so the dialog is ready to show as soon as it
 * is built.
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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmevex.R;
import com.renmevex.utils.AnimationHelper;
import com.renmevex.utils.AppHelper;

public class ForgotPasswordDialog extends Dialog {

    @BindView(R.id.cancel_btn)
    AppCompatButton cancelBtn;

    @BindView(R.id.ok_btn)
    AppCompatButton okBtn;

    @BindView(R.id.email_ed)
    EditText emailEd;

    public ForgotPasswordDialog(final Context context,final ForgotPasswordCallback forgotPasswordCallback) {
        super(context, R.style.castom_dialog_theme);
        //Creating View
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forget_password_dialog, null);
        // Fills the three bound fields; the listeners below would hit null views if this ran after
        // them.
        ButterKnife.bind(this, view);

        // Has to come before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(view);
        setCancelable(false);

        okBtn.setOnClickListener(v -> {
            String email = emailEd.getText().toString().trim();
            // Input of only spaces trims to empty and lands here; the dialog stays open.
            if (TextUtils.isEmpty(email)) {
                AppHelper.hideKeyboard(context, emailEd);
                AppHelper.showErrorToast(context, context.getString(R.string.enter_email));
            } else if (!AppHelper.isValidEmail(email)) {
                AppHelper.hideKeyboard(context, emailEd);
                AnimationHelper.doShakeAnim(context, emailEd);
                AppHelper.showErrorToast(context, context.getString(R.string.enter_valid_email));
            } else {
                dismiss();
                forgotPasswordCallback.onEmailReceived(email);
            }
        });

        cancelBtn.setOnClickListener(v -> dismiss());
    }

    public interface ForgotPasswordCallback{
        void onEmailReceived(String email);
    }
}
