/*
 * Shows a bottom-anchored, full-width form that collects a name, email address and mobile number
 * and hands them to a caller-supplied AskForUpdateCallback. The constructor inflates the layout,
 * lets ButterKnife fill the annotated view fields through the matching _ViewBinding class, sizes
 * the window and wires the two buttons. setText can then prefill the fields. The dialog closes
 * only through the cancel icon or a submit that passes validation.
 */
package com.renmevex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.utils.AppHelper;

public class AskForUpdateDialog extends Dialog {

    private AskForUpdateCallback askForUpdateCallback;

    @BindView(R.id.edit_name_et)
    EditText nameEd;
    @BindView(R.id.edit_email_et)
    EditText emailEd;
    @BindView(R.id.edit_mobile_et)
    EditText mobileEd;

    @BindView(R.id.submit_info_btn)
    MaterialRippleLayout submitBtn;

    @BindView(R.id.cancel_dialog_iv)
    ImageView cancelIv;


    public AskForUpdateDialog(final Context context, AskForUpdateCallback askForUpdateCallback) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_ask_for_update, null);
        // Binding must come before the listeners below are set, since it is what assigns
        // submitBtn, cancelIv and the three EditText fields.
        ButterKnife.bind(this, view);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int displayWidth = size.x;
        // Android requires window features to be requested before setContentView, which would
        // otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);

        // Starts from the window's current attributes so only width, height and gravity change:
        // the dialog spans the screen width, is as tall as its content and sits at the bottom.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, neither the back key nor a touch outside the dialog closes it.
        setCancelable(false);


        this.askForUpdateCallback = askForUpdateCallback;

        submitBtn.setOnClickListener(v -> {
            String name = nameEd.getText().toString().trim();
            String email = emailEd.getText().toString().trim();
            String mobile = mobileEd.getText().toString().trim();
            // Fields are checked in the order name, email, mobile, and only the first empty one is
            // reported. Because of the trimming, input such as three spaces counts as empty and
            // the dialog stays open.
            if (TextUtils.isEmpty(name)) {
                AppHelper.showErrorToast(context, context.getString(R.string.enter_your_name));
                return;
            } else if (TextUtils.isEmpty(email)) {
                AppHelper.showErrorToast(context, context.getString(R.string.enter_your_email_address));
                return;
            } else if (TextUtils.isEmpty(mobile)) {
                AppHelper.showErrorToast(context, context.getString(R.string.enter_your_mobile_number));
                return;
            }
            // The callback receives the trimmed values. The fields are then cleared so showing
            // this same dialog again starts blank, and only after that is it dismissed.
            askForUpdateCallback.onInfoProvided(name, email, mobile);
            nameEd.setText("");
            emailEd.setText("");
            mobileEd.setText("");
            dismiss();
        });

        cancelIv.setOnClickListener(v -> dismiss());
    }

    /**
     * Prefills the three fields. It works only after construction, when binding has assigned the
     * views, and a later successful submit clears them again.
     */
    public void setText(String name, String email, String mobile) {
        nameEd.setText(name);
        emailEd.setText(email);
        mobileEd.setText(mobile);
    }


    public interface AskForUpdateCallback {
        void onInfoProvided(String name, String email, String phoneNumber);
    }
}
