/*
 * Handles requests for fundraiser updates. initDialog builds a dialog that, when submitted, sends
 * the stored user id, the fundraiser id and the entered name, mobile and email to the API.
 * showDialog fills the dialog with stored user details before showing it. onApiSuccess confirms
 * with a toast, so initDialog must run before showDialog.
 */
package com.renmevex.activity.urgent.fragments.updates;

import android.app.Activity;
import android.content.Context;

import com.renmevex.dialogs.AskForUpdateDialog;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import retrofit2.Response;

class UpdatesPresenter {
    private Context context;
    private UpdatesModel updatesModel;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private AskForUpdateDialog askForUpdateDialog;
    private ResponseBody.ResData resData;

    UpdatesPresenter(Context context, DataStorage dataStorage,
                     RetrofitHelper retrofitHelper, UpdatesModel updatesModel) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.updatesModel = updatesModel;
    }

    void initDialog(ResponseBody.ResData resData) {
        this.resData = resData;
        // The dialog returns name, email, mobile in that order, and they are reordered to name,
        // mobile, email for askForUpdate; the fundraiser id comes from the argument given to
        // initDialog.
        askForUpdateDialog = new AskForUpdateDialog(context, (name, email, mobile) -> {
            askForUpdate(dataStorage.getString("user_id"), resData.getFundraiserId(),
                    name, mobile, email);
        });
    }

    void showDialog() {
        if (askForUpdateDialog != null && !askForUpdateDialog.isShowing()
                && !((Activity) context).isFinishing()) {
            // The fields are filled again from storage each time the dialog is shown, replacing
            // any earlier edits.
            askForUpdateDialog.setText(dataStorage.getString("user_name"),
                    dataStorage.getString("user_email"), dataStorage.getString("user_mobile"));
            askForUpdateDialog.show();
        }
    }

    private void askForUpdate(String userID, String fundId, String name, String mobile, String email) {
        // Without a RetrofitHelper the request is dropped without notice.
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().askForUpdate(userID, fundId, name, mobile,
                    email));
    }


    void onApiSuccess(Response<ResponseBody> response) {
        // The toast does not depend on the response body, so any successful response counts as a
        // submitted request.
        AppHelper.showToast(context, "Your request for updates has been submitted to the fundraiser!");
    }

}
