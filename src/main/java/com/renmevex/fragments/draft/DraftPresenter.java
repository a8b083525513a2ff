/*
 * Fetches the stored user's fundraisers, filtered to Draft and Active, and wraps a non-empty
 * result in an UnderReviewAdapter with its boolean flag set to true. The result comes back through
 * the view's API callback into onApiSuccess, and edit taps on rows are forwarded to the model.
 */
package com.renmevex.fragments.draft;

import android.content.Context;

import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class DraftPresenter {

    private Context context;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;
    private DraftModel draftModel;

    DraftPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, DraftModel model) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.draftModel = model;
    }

    void loadDrafts() {
        if (retrofitHelper != null) {

            // Without a stored "user_id", no request is made and the model is notified through
            // updateUi instead.
            if (!dataStorage.isDataAvailable("user_id")) {
                draftModel.updateUi();
            } else {
                // Only the user id and the "Draft", "Active" and "0" filters are filled in; every
                // other argument is sent as an empty string.
                Call<ResponseBody> call = retrofitHelper.getApiClient().getFundsList("", "", "", dataStorage.getString("user_id"), "", "Draft","Active", "0");
                retrofitHelper.callApi(call);
            }
        }
    }

    void onApiSuccess(Response<ResponseBody> successResponse) {
        ResponseBody body = successResponse.body();
        // A null body, a null list and an empty list all end in setAdapter(null), which shows the
        // empty-draft layout. Only a list with at least one item builds an adapter.
        if (body != null && body.getResData() != null) {
            List<ResponseBody.ResData> resSuccessList = body.getResData();
            if (resSuccessList.size() > 0) {
                draftModel.setAdapter(new UnderReviewAdapter(context, resSuccessList, true,new UnderReviewAdapter.UnderReviewCallback() {
                    @Override
                    public void onEditClicked(ResponseBody.ResData data) {
                        // Edit taps go to the fragment, which opens FundRaisingActivity with the
                        // chosen draft.
                        draftModel.onItemClicked(data);
                    }

                    @Override
                    public void onManagerClick(ResponseBody.ResData data) {

                    }
                }));
            } else {
                draftModel.setAdapter(null);
            }
        } else {
            draftModel.setAdapter(null);
        }
    }
}
