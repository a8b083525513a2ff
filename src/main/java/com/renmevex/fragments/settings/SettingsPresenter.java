/*
 * Owns the change-password dialog and sends the password update request. The dialog is built once
 * in the constructor, with a callback that passes the old and new passwords to the update call.
 * showChangePassword clears the dialog and shows it. onApiSuccess reports success with a toast.
 */
package com.renmevex.fragments.settings;

import android.content.Context;

import com.renmevex.dialogs.ChangePasswordDialog;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import retrofit2.Response;

class SettingsPresenter{

    private Context context;
    private DataStorage dataStorage;
    private ChangePasswordDialog changePasswordDialog;
    private RetrofitHelper retrofitHelper;
    private SettingsModel model;

    SettingsPresenter(Context context, DataStorage dataStorage, RetrofitHelper retrofitHelper,
                      SettingsModel model) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.model = model;
        initDialog();
    }

    private void initDialog(){
        changePasswordDialog = new ChangePasswordDialog(context, (oldPassword, newPassword) -> {
            onPasswordChange(oldPassword, newPassword);
        });
    }

    private void onPasswordChange(String oldPassword, String newPassword) {
        // Without a RetrofitHelper, a confirmed dialog sends nothing and no toast follows.
        if (retrofitHelper != null) {
            retrofitHelper.callApi(retrofitHelper.getApiClient()
                    .updatePassword(dataStorage.getString("user_id"), oldPassword, newPassword, newPassword));
        }
    }

    void showChangePassword() {
        // Skipping when the dialog is already showing keeps a second tap from clearing what the
        // user has typed.
        if (changePasswordDialog != null && !changePasswordDialog.isShowing()) {
            changePasswordDialog.clearValues();
            changePasswordDialog.show();
        }
    }

    void onApiSuccess(Response<ResponseBody> response) {
        // No status or body check is made here, so every response routed in shows this toast.
        AppHelper.showToast(context, "Password updated successfully!");
    }
}
