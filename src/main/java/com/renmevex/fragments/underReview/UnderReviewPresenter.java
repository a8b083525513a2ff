/*
 * Loads the user's awaiting-review fundraisers and the campaign manager's details, and turns each
 * response into calls on the view. Both responses arrive through onApiSuccess and are told apart
 * by whether the request URL contains "campaign_manager". Manager details are stored in
 * DataStorage under the manager_* keys, where the fragment's call and email actions and the dialog
 * read them. A list response becomes an UnderReviewAdapter whose edit clicks go to the view and
 * whose info clicks open the campaign manager dialog.
 */
package com.renmevex.fragments.underReview;

import android.content.Context;

import com.renmevex.dialogs.CampaignManagerDialog;
import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.UserData;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class UnderReviewPresenter {

    private Context context;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;
    private UnderReviewModel underReviewModel;
    private CampaignManagerDialog campaignManagerDialog;

    UnderReviewPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, UnderReviewModel underReviewModel) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.underReviewModel = underReviewModel;
        // One dialog is built per presenter and reused; its email and call buttons forward
        // straight to the view.
        this.campaignManagerDialog = new CampaignManagerDialog(context, new CampaignManagerDialog.CampaignManagerDialogCallBack() {

            @Override
            public void onEmail(ResponseBody.ResData resData) {
                underReviewModel.onEmail(resData);
            }

            @Override
            public void onCall() {
                underReviewModel.onCall();
            }
        });
    }

    void loadUnderReviews() {
        if (retrofitHelper != null) {
            // With no stored "user_id" nothing is requested, so no response arrives and the view
            // keeps its current state rather than switching to the empty layout.
            if (!dataStorage.isDataAvailable("user_id")) return;

            // Only the stored user id and the fixed status arguments vary here; the remaining
            // filters are sent as empty strings.
            retrofitHelper.callApi(retrofitHelper.getApiClient().getFundsList("", "", "", dataStorage
                    .getString("user_id"), "", "Awaiting", "Active", "0"));
        }
    }

    /**
     * Any response whose URL does not contain "campaign_manager" is treated as the fundraiser
     * list. For example, a body with 2 ResData entries yields an adapter with 2 rows, while a null
     * body, a null list or an empty list all lead to setAdapter(null) and the empty state.
     */
    public void onApiSuccess(Response<ResponseBody> response) {
        String url = String.valueOf(response.raw().request().url());
        ResponseBody body = response.body();
        if (url.contains("campaign_manager")) {
            if (body != null) {
                List<UserData> userData = body.getUserData();
                // Only the first user entry is used; an empty or null list saves nothing and
                // leaves any earlier manager values in storage.
                if (userData != null && userData.size() > 0)
                    if (userData.get(0) != null) {
                        String name = userData.get(0).getName();
                        String email = userData.get(0).getEmail();
                        String phone = userData.get(0).getPhone();
                        String photo = userData.get(0).getPhoto();
                        dataStorage.saveString("manager_name", name);
                        dataStorage.saveString("manager_email", email);
                        dataStorage.saveString("manager_mobile", phone);
                        dataStorage.saveString("manager_image", photo);
                        AppHelper.printLog("campaign manager data loaded!");
                    }
            }
        } else {
            if (body != null) {
                if (body.getResData() != null) {
                    List<ResponseBody.ResData> resData = body.getResData();
                    if (resData.size() > 0)
                        this.underReviewModel.setAdapter(new UnderReviewAdapter(context, resData, false, new UnderReviewAdapter.UnderReviewCallback() {
                            @Override
                            public void onEditClicked(ResponseBody.ResData resData) {
                                underReviewModel.onItemClicked(resData);
                            }

                            @Override
                            public void onManagerClick(ResponseBody.ResData resData) {
                                showCampaignManager(resData);
                            }
                        }));
                    else underReviewModel.setAdapter(null);
                } else this.underReviewModel.setAdapter(null);
            } else this.underReviewModel.setAdapter(null);

        }
    }

    /**
     * If the dialog is already open, a second tap is ignored; otherwise the dialog gets the
     * storage and the tapped fundraiser before it is shown.
     */
    private void showCampaignManager(ResponseBody.ResData resData) {
        if (campaignManagerDialog != null) {
            if (!campaignManagerDialog.isShowing()) {
                campaignManagerDialog.setData(dataStorage, resData);
                campaignManagerDialog.show();
            }
        }
    }

    void loadCampaignManager() {
        // The manager request is only made when "is_logged" is true.
        if (dataStorage.getBoolean("is_logged"))
            if (retrofitHelper != null)
                retrofitHelper.callApiWithOutProgress(retrofitHelper.getApiClient().getCampaignManager());
    }
}
