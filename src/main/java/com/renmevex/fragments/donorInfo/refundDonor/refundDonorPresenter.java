/*
 * Requests a fundraiser's donors filtered by the status "Refunded", and turns a successful
 * response body into a DonorsInfoAdapter for the model.
 */
package com.renmevex.fragments.donorInfo.refundDonor;

import android.content.Context;

import com.renmevex.fragments.donorInfo.adapter.DonorsInfoAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class refundDonorPresenter {
    private Context context;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;
    private refundDonorModel model;

    refundDonorPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage,
                         refundDonorModel model) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.model = model;
    }

    void loadRefundDonors(ResponseBody.ResData resData) {
        // Without a retrofitHelper no request is sent, so the view never receives an adapter.
        if (retrofitHelper != null) {
            retrofitHelper.callApi(retrofitHelper.getApiClient().getDonors(resData.getFundraiserId(),
                    "Refunded"));
        }
    }

    void onApiSuccess(Response<ResponseBody> apiResponse) {
        // A null response or body changes nothing, and the view keeps its current state.
        if (apiResponse != null && apiResponse.body() != null) {
            List<ResponseBody.ResData> donorList = apiResponse.body().getResData();
            if (donorList != null) {
                // Row clicks are routed back to the model's onDonorClick.
                DonorsInfoAdapter adapter = new DonorsInfoAdapter(context, donorList, resData -> model.onDonorClick(resData));
                model.setAdapter(adapter);
            } else {
                model.setAdapter(null);
            }
        }
    }
}
