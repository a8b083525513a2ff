package com.renmevex.activity.myDonations;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renmevex.R;
import com.renmevex.activity.myDonations.adapter.DonationAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.utils.PaginationScrollListener;

import java.util.List;

import retrofit2.Response;

/**
 * Drives paging of the donations list. Page 1 is requested on init and later pages when the scroll
 * listener asks. Each successful response is appended to the adapter.
 */
class MyDonationsPresenter {

    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page numbers start at 1. Reaching TOTAL_PAGES sets isLastPage, which the scroll listener
     * reads.
     */
    private int currentPage = 1, TOTAL_PAGES = 100;

    private Context context;
    private MyDonationsModel model;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private DonationAdapter donationAdapter;

    MyDonationsPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, MyDonationsModel model) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.model = model;
    }

    /**
     * Function for loading my donations
     */
    void loadMyDonations(int page) {
        // Nothing is sent without a retrofitHelper. The result comes back through the activity's
        // onSuccess or onFail.
        if (retrofitHelper != null) {
            // Only the first page uses callApi. Later pages use callApiWithOutProgress while the
            // list footer is in place.
            if (page == 1)
                retrofitHelper.callApi(
                        retrofitHelper.getApiClient().getMyDonations(dataStorage.getString("user_id"),
                                String.valueOf(page)));
            else
                retrofitHelper.callApiWithOutProgress(
                        retrofitHelper.getApiClient().getMyDonations(dataStorage.getString("user_id"),
                                String.valueOf(page)));
        }

    }

    /**
     * Function for initializing recycle view
     */
    void initRecyclerAndLoadFirstPage(RecyclerView donationsRv) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        donationAdapter = new DonationAdapter(context, () -> {
            isLoading = true;
            loadMyDonations(++currentPage);
        });
        donationsRv.setLayoutManager(linearLayoutManager);
        donationsRv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading stays true until the page's answer arrives, so the listener asks for
                // no other page meanwhile.
                isLoading = true;
                //Increment page index to load the next one
                currentPage += 1;

                loadMyDonations(currentPage);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // The adapter is attached before the first request, so the response has a list to fill.
        donationsRv.setAdapter(donationAdapter);

        loadMyDonations(1);
    }

    void onApiSuccess(Response<ResponseBody> response) {
        if (response.body() != null) {
            ResponseBody responseBody = response.body();
            // Any status other than "1" puts a retry message on the last row.
            if (responseBody.getStatus().equals("1")) {
                AppHelper.printLog("api success in page: " + currentPage);
                if (responseBody.getResData() != null) {
                    List<ResponseBody.ResData> results = responseBody.getResData();

                    // An empty result list appends nothing and ends the paging.
                    if (results != null && results.size() > 0) {
                        if (currentPage == 0) {
                            donationAdapter.addAll(results);

                            if (currentPage <= TOTAL_PAGES) donationAdapter.addLoadingFooter();
                            else isLastPage = true;
                        } else {
                            // The footer is removed before the new rows are added, so a new footer
                            // can go back at the end.
                            donationAdapter.removeLoadingFooter();
                            isLoading = false;

                            donationAdapter.addAll(results);

                            if (currentPage != TOTAL_PAGES) donationAdapter.addLoadingFooter();
                            else isLastPage = true;
                        }
                    } else {
                        donationAdapter.removeLoadingFooter();
                        isLoading = false;
                        isLastPage = true;
                    }
                }
            } else {
                AppHelper.printLog("api failed in success");
                donationAdapter.showRetry(true, context.getString(R.string.retry_err_tv));
            }
        }
        // The adapter is handed to the view after every response, including a non-"1" status, so
        // the list is made visible; with no rows at all the empty state shows instead.
        model.setAdapter(donationAdapter.getItemCount() > 0 ? donationAdapter : null);
    }

    void onApiFail() {
        AppHelper.printLog("api failed in page: " + currentPage);
        // A failure on page 1 leaves nothing to show, so the empty state is used. On later pages
        // the rows already loaded stay, the last row shows retry, and the page is asked again on
        // a retry or a further scroll.
        if (currentPage == 1)
            model.setAdapter(null);
        else {
            isLoading = false;
            currentPage -= 1;
            donationAdapter.showRetry(true, null);
        }
    }

}
