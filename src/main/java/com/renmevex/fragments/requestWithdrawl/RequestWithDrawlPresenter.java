/*
 * Fetches the user's beneficiaries and passes them back to the view through RequestWithDrawlModel.
 * loadCardDetails starts the request without a progress indicator. The response comes back through
 * the fragment's onSuccess into onApiSuccess, which filters on the request URL. It then hands the
 * body's data list to the model.
 */
package com.renmevex.fragments.requestWithdrawl;

import android.content.Context;

import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class RequestWithDrawlPresenter {

    private Context context;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private RequestWithDrawlModel requestWithDrawlModel;
    private List<ResponseBody.ResData> beneficiaryList;

    RequestWithDrawlPresenter(Context context, DataStorage dataStorage, RetrofitHelper retrofitHelper,
                              RequestWithDrawlModel requestWithDrawlModel) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.requestWithDrawlModel = requestWithDrawlModel;
    }

    void loadCardDetails() {
        // With no RetrofitHelper, no request is sent and setBeneficiaryList is never called.
        if (retrofitHelper != null) {
            retrofitHelper.callApiWithOutProgress(retrofitHelper.getApiClient().getBeneficiaries(dataStorage.getString("user_id")));
        }
    }

    void onApiSuccess(Response<ResponseBody> response) {
        String url = String.valueOf(response.raw().request().url());
        // Responses are told apart by their request URL; only one whose URL contains
        // "beneficiary_list" is read as beneficiary data, and any other is ignored.
        if (url.contains("beneficiary_list")) {
            processBeneficiaryDetails(response);
        }
    }

    private void processBeneficiaryDetails(Response<ResponseBody> response) {
        ResponseBody responseBody = response.body();
        // A null body or a null data list skips the callback, so the fragment keeps whatever list
        // it already had.
        if (responseBody != null && responseBody.getResData() != null) {
            beneficiaryList = responseBody.getResData();
            if (beneficiaryList != null) {
                requestWithDrawlModel.setBeneficiaryList(beneficiaryList);
            } else {
                requestWithDrawlModel.setBeneficiaryList(null);
            }
        }
    }
}
