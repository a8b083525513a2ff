/*
 * Fetches one fundraiser's updates and turns the reply into a CommentsAdapter for the screen.
 * loadUpdates keeps the given ResData and requests updates by its fundraiser id. onApiSuccess
 * wraps the returned list in an adapter, passing the kept ResData and forwarding item clicks to
 * the model's onItemClicked.
 */
package com.renmevex.activity.updatesList;

import android.content.Context;

import com.renmevex.activity.comment.adapters.CommentsAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class UpdatesListPresenter {

    private Context context;

    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;

    private UpdatesListModel updatesListModel;
    /**
     * Set by loadUpdates and passed into each adapter built afterwards.
     */
    private ResponseBody.ResData resData;

    UpdatesListPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, UpdatesListModel updatesListModel) {
        this.context = context;

        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;

        this.updatesListModel = updatesListModel;
    }

    void loadUpdates(ResponseBody.ResData resData) {
        this.resData = resData;
        // With no helper, no request is made, so the screen never receives setAdapter.
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().getUpdatesList(resData.getFundraiserId()));
    }

    void onApiSuccess(Response<ResponseBody> response) {
        ResponseBody responseBody = response.body();
        // A null body or null list makes no setAdapter call and leaves the screen unchanged. An
        // empty list builds an adapter with zero items, which the activity shows as the empty
        // state.
        if (responseBody != null) {
            if (responseBody.getResData() != null) {
                List<ResponseBody.ResData> resDataList = responseBody.getResData();
                if (resDataList != null) {
                    // The true flag and the stored resData are passed to the adapter as given.
                    CommentsAdapter adapter = new CommentsAdapter(context, resDataList, true, resData,
                            item -> updatesListModel.onItemClicked(item));
                    updatesListModel.setAdapter(adapter);
                } else {
                    updatesListModel.setAdapter(null);
                }
            }
        }
    }
}
