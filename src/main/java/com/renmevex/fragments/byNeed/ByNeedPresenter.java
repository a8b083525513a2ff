/*
 * Requests the by-need list through RetrofitHelper and turns the response into an adapter for the
 * view. loadByNeed only starts the call; the result returns through the fragment's onSuccess,
 * which calls onApiSuccess. A missing body, a null list or an empty list each end in
 * setAdapter(null). Taps in the adapter go straight to ByNeedModel.onItemClick.
 */
package com.renmevex.fragments.byNeed;

import android.content.Context;

import com.renmevex.fragments.byNeed.adapters.ByNeedAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ByNeedPresenter {
    private Context context;
    private RetrofitHelper retrofitHelper;
    private ByNeedModel byNeedModel;

    ByNeedPresenter(Context context, RetrofitHelper retrofitHelper, ByNeedModel byNeedModel) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.byNeedModel = byNeedModel;
    }

    void loadByNeed() {
        // With no helper, no request is made here.
        if (retrofitHelper != null) {
            Call<ResponseBody> byNeedCall = retrofitHelper.getApiClient().getByNeed();
            retrofitHelper.callApi(byNeedCall);
        }
    }

    void onApiSuccess(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (body != null && body.getResData() != null) {
            List<ResponseBody.ResData> byNeedList = body.getResData();
            // A list of size 0 takes the same path as a missing body, so the view always gets
            // exactly one setAdapter call per response.
            if (byNeedList != null && byNeedList.size() > 0) {
                AppHelper.printLog("Size of byNeed response: "+byNeedList.size());
                ByNeedAdapter byNeedAdapter = new ByNeedAdapter(context, byNeedList, (imageView, cardView, needData) -> byNeedModel.onItemClick(imageView, cardView, needData));
                byNeedModel.setAdapter(byNeedAdapter);
            } else
                byNeedModel.setAdapter(null);
        } else
            byNeedModel.setAdapter(null);
    }
}
