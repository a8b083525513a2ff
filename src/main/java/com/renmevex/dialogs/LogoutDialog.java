/*
 * Asks the user to confirm logging out in a non-cancelable dialog closed only by its two buttons:
 * OK calls onLogOut and then dismisses, cancel only dismisses.
 */
package com.renmevex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmevex.R;

public class LogoutDialog extends Dialog {

    @BindView(R.id.logout_cancel_btn)
    AppCompatButton cancelBtn;

    @BindView(R.id.logout_ok_btn)
    AppCompatButton okBtn;

    public LogoutDialog(final Context context, final LogoutCallback logoutCallback) {
        // Uses the default dialog theme, unlike the dialogs passing castom_dialog_theme; only the
        // window background is made transparent.
        super(context);
        //Creating View
        View view = LayoutInflater.from(context).inflate(R.layout.layout_logout_dialog, null);
        ButterKnife.bind(this, view);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(view);
        setCancelable(false);

        okBtn.setOnClickListener(v -> {
            // onLogOut runs while the dialog is still showing; dismiss follows once it returns.
            logoutCallback.onLogOut();
            dismiss();

        });

        cancelBtn.setOnClickListener(v -> dismiss());

    }

    public interface LogoutCallback{
        void onLogOut();
    }
}
