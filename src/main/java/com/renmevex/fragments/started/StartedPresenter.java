/*
 * Fetches the user's fundraisers and turns the response into a StartedAdapter handed to the
 * StartedModel. getStartedList only starts the request. The fragment's onSuccess passes the
 * response back into onApiSuccess.
 */
package com.renmevex.fragments.started;

import android.content.Context;

import com.renmevex.fragments.started.adapter.StartedAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

public class StartedPresenter {

    private Context context;
    private StartedModel startedModel;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;


    StartedPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, StartedModel startedModel) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.startedModel = startedModel;
    }

    void getStartedList() {
        if (retrofitHelper != null) {
            // Does nothing when retrofitHelper is null. The request sends the stored user_id and
            // the literal filter values; the other arguments are empty strings.
            retrofitHelper.callApi(retrofitHelper.getApiClient().getFundsList("", "", "", dataStorage.getString("user_id"), "", "Approved", "Active", "0"));
        }
    }

    void onApiSuccess(Response<ResponseBody> response) {
        ResponseBody responseBody = response.body();
        // A null body, a null list or an empty list all give setAdapter(null). Only a list with at
        // least one item builds an adapter, and its row taps go to onItemClicked.
        if (responseBody != null && responseBody.getResData() != null) {
            List<ResData> resDataList = responseBody.getResData();
            if (resDataList.size() > 0) {
                startedModel.setAdapter(new StartedAdapter(context, resDataList, resData -> startedModel.onItemClicked(resData)));
            } else {
                startedModel.setAdapter(null);
            }
        } else {
            startedModel.setAdapter(null);
        }
    }
}
