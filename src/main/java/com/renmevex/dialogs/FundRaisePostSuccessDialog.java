/*
 * Shows a non-cancelable dialog whose only way out is the done button, which dismisses it and then
 * calls onDone. The constructor binds the title, description and button, and setData then fills
 * the texts.
 */
package com.renmevex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class FundRaisePostSuccessDialog extends Dialog {

    @BindView(R.id.done_btn)
    MaterialRippleLayout doneBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.desc_tv)
    TextView descTv;

    public FundRaisePostSuccessDialog(final Context context, final FundRaisePostSuccessDialogCallback fundRaisePostSuccessDialogCallback) {
        super(context, R.style.castom_dialog_theme);
        //Creating View
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fund_raise_post_success_dialog, null);
        ButterKnife.bind(this, view);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(view);
        setCancelable(false);

        doneBtn.setOnClickListener(v -> {
            dismiss();
            fundRaisePostSuccessDialogCallback.onDone();
        });

    }

    /**
     * Shows the title as given and picks the message from it: the title "Fundraiser Posted
     * Successfully!", matched ignoring case, gets the review text, and every other title gets the
     * manage-your-post text. Example: "FUNDRAISER POSTED SUCCESSFULLY!" gets the review text,
     * "Post Updated" gets the other.
     */
    public void setData(String title, String desc){
        if(titleTv!=null){
            titleTv.setText("");
            titleTv.setText(title);
        }

        if(title.equalsIgnoreCase("Fundraiser Posted Successfully!")){
            if(descTv!=null){
                descTv.setText("Our team will review and update soon!");
            }
        }else {
            if(descTv!=null){
                descTv.setText("You can manage your post anytime!");
            }
        }
    }

    public interface FundRaisePostSuccessDialogCallback{
        void onDone();
    }
}
