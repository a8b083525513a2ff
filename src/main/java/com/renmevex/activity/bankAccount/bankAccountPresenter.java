/*
 * Loads, shows and deletes the user's bank beneficiaries for the screen behind bankAccountModel.
 * loadBankAccounts and proceedToRemove send requests keyed by the stored user_id. Replies come
 * back through onApiSuccess, which tells them apart by the request URL. A list reply replaces
 * beneficiaryList and hands a new adapter to the model; a delete reply shows a toast and reloads
 * the list.
 */
package com.renmevex.activity.bankAccount;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.renmevex.R;
import com.renmevex.activity.bankAccount.adapter.BankAccountAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

class bankAccountPresenter {
    private Context context;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private BankAccountAdapter bankAccountAdapter;
    private bankAccountModel model;
    private List<ResponseBody.ResData> beneficiaryList;

    bankAccountPresenter(Context context, DataStorage dataStorage, RetrofitHelper retrofitHelper, bankAccountModel model) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.model = model;
        // Replaced by the server's list on each successful load.
        beneficiaryList = new ArrayList<>();
    }

    void loadBankAccounts() {
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().getBeneficiaries(dataStorage.getString("user_id")));
    }

    /**
     * On confirm, the item is removed from the local list and the shown list before the delete
     * request is sent. The list is reloaded from the server after the delete succeeds.
     */
    private void askAndDelete(ResponseBody.ResData data) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage("Are you sure you want to remove this beneficiary information?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.yes), (dialog, which) -> {
            if (beneficiaryList != null && bankAccountAdapter != null) {
                beneficiaryList.remove(data);
                bankAccountAdapter.notifyDataSetChanged();
                proceedToRemove(data);
            } else
                AppHelper.showToast(context, context.getString(R.string.try_again));

        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.no), (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialog.setCancelable(true);
        // The cast requires context to be an Activity, and the dialog is not shown on a finishing
        // screen.
        if (!alertDialog.isShowing() && !((Activity) context).isFinishing())
            alertDialog.show();
    }

    private void proceedToRemove(ResponseBody.ResData data) {
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().deleteBeneficiary(dataStorage.getString("user_id"), data.getBenId()));
    }


    public void onApiSuccess(Response<ResponseBody> response) {
        // Matching is by URL substring: the list reply must contain beneficiary_list and the
        // delete reply delete_beneficiary. A reply matching neither is ignored.
        if (String.valueOf(response.raw().request().url()).contains("beneficiary_list"))
            loadBeneficiary(response);
        else if (String.valueOf(response.raw().request().url()).contains("delete_beneficiary"))
            removeBeneficiary();
    }

    private void loadBeneficiary(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A reply without a body or data leaves the current list and adapter unchanged.
        if (body != null && body.getResData() != null) {
            beneficiaryList = body.getResData();
            if (beneficiaryList != null) {
                // A fresh adapter is built on each load and wired to askAndDelete for each row's
                // delete action.
                bankAccountAdapter = new BankAccountAdapter(context, beneficiaryList, false, this::askAndDelete);
                model.setAdapter(bankAccountAdapter);
            } else
                model.setAdapter(null);
        }
    }

    private void removeBeneficiary() {
        AppHelper.showToast(context, "Beneficiary deleted successfully!");
        // Reloading after the delete brings the shown list back in line with the server.
        loadBankAccounts();
    }

}
