/*
 * Loads a fundraiser's past withdrawals and turns the reply into a list adapter for the model.
 * loadWithDrawls starts the request with the stored user id and the fundraiser id. The reply is
 * then passed in through onApiSuccess, which builds a WithDrawlAdapter whose item clicks forward
 * to the model's onSettlementClick, or passes null when the list is empty.
 */
package com.renmevex.fragments.pastWithdrawl;

import android.content.Context;

import com.renmevex.fragments.pastWithdrawl.adapters.WithDrawlAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class PastWithDrawlPresenter {

    private PastWithDrawlModel model;
    private Context context;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;

    PastWithDrawlPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, PastWithDrawlModel model){
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.model = model;
    }

    void loadWithDrawls(ResData fundraiserData){
        AppHelper.printLog("Trying to load past with drawls");
        // Without a network helper no request is made and the model is never notified.
        if(retrofitHelper != null)
            retrofitHelper.callApi(
                retrofitHelper.getApiClient()
                    .getPastWithdrawls(dataStorage.getString("user_id"), fundraiserData.getFundraiserId())
            );
    }

    public void onApiSuccess(Response<ResponseBody> response) {
        if(response != null && response.body() != null) {
            ResponseBody resBody = response.body();
            // If the body or its data list is null, the model is not called at all, unlike an
            // empty list, which yields setAdapter(null).
            if(resBody.getResData() != null) {
                List<ResData> withdrawls = resBody.getResData();
                if(withdrawls != null && withdrawls.size() > 0) {
                    model.setAdapter(new WithDrawlAdapter(context, withdrawls, (item) ->{
                        model.onSettlementClick(item);
                    }));
                } else {
                    model.setAdapter(null);
                }
            }
        }
    }
}
