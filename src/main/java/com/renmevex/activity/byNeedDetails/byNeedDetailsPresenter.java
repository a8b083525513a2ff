/*
 * Creates the donate dialog and routes the amount it returns to the model's onProceed. initDialogs
 * must run before showDonateNowDialog, which otherwise does nothing.
 */
package com.renmevex.activity.byNeedDetails;

import android.app.Activity;
import android.content.Context;

import com.renmevex.dialogs.DonateNowDialog;

public class byNeedDetailsPresenter {

    private Context context;
    private byNeedDetailsModel model;
    private DonateNowDialog donateNowDialog;

    byNeedDetailsPresenter(Context context, byNeedDetailsModel model) {
        this.context = context;
        this.model = model;
    }

    void initDialogs() {
        donateNowDialog = new DonateNowDialog(context, amount -> model.onProceed(amount));
    }

    void showDonateNowDialog() {
        // Skips showing when the dialog is already visible or the activity is finishing; context
        // must be an Activity for this cast.
        if(donateNowDialog != null && !donateNowDialog.isShowing()
                && !((Activity)context).isFinishing())
            donateNowDialog.show();
    }
}
