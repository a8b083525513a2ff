/*
 * Fetches pages of the user's fundraisers of one status and turns them into adapters for the view.
 * loadItems records the list type, clears the collected rows on offset "0", and sends one
 * getFundsList request. onApiSuccess is called by the activity with the response; it adds that
 * page's rows and builds a new adapter over all rows so far. The adapter goes to the MoreListModel
 * method for the recorded type. The presenter also owns a CampaignManagerDialog whose email and
 * call buttons are forwarded to the view.
 */
package com.renmevex.activity.moreList;

import android.content.Context;

import com.renmevex.dialogs.CampaignManagerDialog;
import com.renmevex.fragments.started.adapter.StartedAdapter;
import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.DataStorage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class MoreListPresenter {

    private Context context;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;
    private MoreListModel moreListModel;
    private CampaignManagerDialog campaignManagerDialog;
    /**
     * Holds the list type from the latest loadItems call; onApiSuccess switches on it, so a
     * response is drawn as the type last requested.
     */
    private String item;
    /**
     * Holds the rows of every page received since the last offset "0"; each new adapter is built
     * over this list.
     */
    private List<ResData> rows = new ArrayList<>();

    MoreListPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, MoreListModel moreListModel) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.moreListModel = moreListModel;
        initCampaignManager();
    }

    /**
     * The dialog is made once here and reused; showCampaignManager fills it with the tapped row
     * each time.
     */
    private void initCampaignManager() {
        campaignManagerDialog = new CampaignManagerDialog(context, new CampaignManagerDialog.CampaignManagerDialogCallBack() {
            @Override
            public void onEmail(ResData resData) {
                moreListModel.onEmail(resData);
            }

            @Override
            public void onCall() {
                moreListModel.onCall();
            }
        });
    }

    void loadItems(String currentItem, String offset) {
        this.item = currentItem;
        // The first page starts a fresh list; later pages add to it.
        if (offset.equals("0")) rows = new ArrayList<>();
        // Without a stored "user_id" no request is made and the view shows the empty layout,
        // whatever the list type.
        if (!dataStorage.isDataAvailable("user_id")) {
            moreListModel.setDraftAdapter(null);
            return;
        }

        // Any other value sends no request.
        switch (currentItem) {
            case "0":
                getStartedLists(offset);
                break;
            case "1":
                getDraftList(offset);
                break;
            case "2":
                getUnderReviewList(offset);
                break;
        }
    }

    private void getUnderReviewList(String offset) {
        // The three fetchers differ only in the status sent with "Active": "Awaiting" here, and
        // "Draft" and "Approved" below. With no RetrofitHelper nothing is sent.
        if (retrofitHelper != null) {
            Call<ResponseBody> bodyCall = retrofitHelper.getApiClient().getFundsList("", "", "", dataStorage.getString("user_id"), ""
                    , "Awaiting", "Active", offset);
            retrofitHelper.callApi(bodyCall);
        }
    }

    private void getDraftList(String offset) {
        if (retrofitHelper != null) {
            Call<ResponseBody> bodyCall = retrofitHelper.getApiClient().getFundsList("", "", "", dataStorage.getString("user_id"), ""
                    , "Draft", "Active", offset);
            retrofitHelper.callApi(bodyCall);
        }
    }

    private void getStartedLists(String offset) {
        if (retrofitHelper != null) {
            Call<ResponseBody> bodyCall = retrofitHelper.getApiClient().getFundsList("", "", "", dataStorage.getString("user_id"), ""
                    , "Approved", "Active", offset);
            retrofitHelper.callApi(bodyCall);
        }
    }

    void onApiSuccess(Response<ResponseBody> response) {
        // The page's rows join those of the earlier pages. A null body, or no rows at all, becomes
        // a null adapter, which the view shows as empty.
        ResponseBody body = response.body();
        // Worked example: page one returns 10 rows and page two returns 4, so rows holds 14 and
        // the adapter shows all 14. A later page with an empty list keeps the 14 rows, so an
        // adapter is still built.
        if (body != null && body.getResData() != null) rows.addAll(body.getResData());

        switch (item) {
            case "0":
                if (body != null && body.getResData() != null) {
                    List<ResData> startedResData = rows;
                    if (startedResData.size() > 0) {
                        StartedAdapter startedAdapter = new StartedAdapter(context, startedResData, data -> moreListModel.onStartedItemClick(data));
                        moreListModel.setStartedAdapter(startedAdapter);
                    } else {
                        moreListModel.setStartedAdapter(null);
                    }
                } else {
                    moreListModel.setStartedAdapter(null);
                }
                break;
            case "1":
                if (body != null && body.getResData() != null) {
                    List<ResData> resData = rows;
                    if (resData.size() > 0) {
                        // Drafts pass true for the adapter's flag and under-review rows pass
                        // false. Here an edit opens the fundraising form and manager taps are
                        // ignored.
                        UnderReviewAdapter underReviewAdapter = new UnderReviewAdapter(context, resData, true, new UnderReviewAdapter.UnderReviewCallback() {
                            @Override
                            public void onEditClicked(ResData resData) {
                                moreListModel.onUrgentItemClick(resData);
                            }

                            @Override
                            public void onManagerClick(ResData resData) {

                            }
                        });
                        moreListModel.setDraftAdapter(underReviewAdapter);
                    } else {
                        moreListModel.setDraftAdapter(null);
                    }
                } else {
                    moreListModel.setDraftAdapter(null);
                }
                break;
            case "2":
                if (body != null && body.getResData() != null) {
                    List<ResData> resData = rows;
                    if (resData.size() > 0) {
                        // For rows under review, an edit also opens the form, and a manager tap
                        // opens the campaign manager dialog for that row.
                        UnderReviewAdapter underReviewAdapter = new UnderReviewAdapter(context, resData, false, new UnderReviewAdapter.UnderReviewCallback() {
                            @Override
                            public void onEditClicked(ResData resData) {
                                moreListModel.onUrgentItemClick(resData);
                            }

                            @Override
                            public void onManagerClick(ResData resData) {
                                showCampaignManager(resData);
                            }
                        });
                        moreListModel.setUnderReviewAdapter(underReviewAdapter);
                    } else {
                        moreListModel.setUnderReviewAdapter(null);
                    }
                } else {
                    moreListModel.setUnderReviewAdapter(null);
                }
                break;
        }
    }

    private void showCampaignManager(ResData resData) {
        // A dialog already on screen is left as it is, so repeat taps neither refill nor reopen
        // it.
        if (campaignManagerDialog != null && !campaignManagerDialog.isShowing()) {
            campaignManagerDialog.setData(dataStorage, resData);
            campaignManagerDialog.show();
        }
    }

}
