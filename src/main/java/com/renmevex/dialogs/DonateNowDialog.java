/*
 * Shows a bottom-anchored amount form and passes a nonzero amount to DonateNowCallback. The
 * constructor inflates and binds the layout, sizes and positions the window, and wires the proceed
 * button and the cancel icon. The dialog closes only through the cancel icon or a submit that
 * passes both checks.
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

public class DonateNowDialog extends Dialog {


    private DonateNowCallback donateNowCallback;
    @BindView(R.id.amount_ed)
    EditText amountEd;
    @BindView(R.id.proceed_btn)
    MaterialRippleLayout proceedBtn;

    @BindView(R.id.cancel_dialog_iv)
    ImageView cancelIv;

    public interface DonateNowCallback {
        void onDonated(String amount);
    }

    public DonateNowDialog(final Context context, DonateNowCallback callback) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_donate_now, null);
        ButterKnife.bind(this, view);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int displayWidth = size.x;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key and outside touches leave it open.
        setCancelable(false);

        donateNowCallback = callback;
        proceedBtn.setOnClickListener(v -> {

            String amount = amountEd.getText().toString().trim();
            // A blank or whitespace-only entry is rejected before any parsing happens.
            if (TextUtils.isEmpty(amount)) {
                AppHelper.showErrorToast(context, "Amount cannot be empty!");
                return;
            }

            // Parsing catches zero however it is written: "0" and "000" both give 0 and are
            // refused.
            int amnt = Integer.parseInt(amount);
            if (amnt == 0) {
                AppHelper.showErrorToast(context, "Amount cannot be zero!");
                return;
            }

            // The trimmed text is sent rather than the parsed number, so "050" reaches the
            // callback as "050". The field is cleared before dismiss so the next show starts
            // empty.
            callback.onDonated(amount);
            amountEd.setText("");
            dismiss();
        });

        cancelIv.setOnClickListener(v -> dismiss());

    }
}
