/*
 * Drives the paged fundraiser list: it sets up the RecyclerView's layout manager, adapter and
 * scroll listeners, asks the "fundraisers" endpoint for pages, and folds each answer into the
 * adapter. The fields currentPage, isLoading, isLastPage and filterData are shared by the
 * pagination listener, the retry callback and the answer handlers. A request raises isLoading, and
 * onApiSuccess or onApiFailed settles it. initRecyclerAndLoadFirstPage must run before any
 * loadUrgentList call, because page 1 installs the adapter on urgentRv. Answers come back through
 * the fragment's onSuccess and onFail, not from loadUrgentList.
 */
package com.renmevex.fragments.urgent;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmevex.dialogs.FilterDialog;
import com.renmevex.fragments.donate.Adapter.UrgentListAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.utils.PaginationScrollListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class UrgentPresenter {

    /**
     * Compared with the response's status string; any other value shows the retry row.
     */
    private static final String API_SUCCESS = "1";
    private static final String STATUS_APPROVED = "Approved";
    private static final String DATA_ACTIVE = "Active";
    private static final int PAGE_START = 0;
    /**
     * Paging stops at this page: a non-empty page 100 adds no loading footer and marks the last
     * page.
     */
    private static final int TOTAL_PAGES = 100;

    private Context context;
    private UrgentModel urgentModel;
    private UrgentListAdapter urgentListAdapter;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private FilterDialog filterDialog;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Number of the page most recently asked for, starting at 1.
     */
    private int currentPage = 1;
    /**
     * Filter of the latest page-1 load, reused for every later page and retry.
     */
    private String filterData = "";

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView urgentRv;
    // Opens a tapped row, and asks again for the page whose load failed.
    private final UrgentListAdapter.UrgentListCallback urgentListCallback = new UrgentListAdapter.UrgentListCallback() {
        @Override
        public void onClick(ImageView imageView, LinearLayout linearLayout, CardView cardView, ResponseBody.ResData currentUrgent) {
            urgentModel.onItemClicked(imageView, linearLayout, cardView, currentUrgent);
        }

        @Override
        public void retryPageLoad() {
            // onApiFailed stepped currentPage back, so the increment asks for the failed page
            // again: page 3 fails, currentPage becomes 2, and the retry requests 3.
            isLoading = true;
            loadUrgentList(filterData, ++currentPage);
        }
    };

    UrgentPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, UrgentModel urgentModel) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.urgentModel = urgentModel;
        initDialog();
    }

    private void initDialog() {
        // The chosen filter goes through the fragment's loadWithFiler back into loadUrgentList
        // with page 1, which resets paging.
        filterDialog = new FilterDialog(context, filterData -> {
            urgentModel.loadWithFiler(filterData, 1);
        });
    }

    void initRecyclerAndLoadFirstPage(FloatingActionButton filterFab, RecyclerView recyclerView) {
        this.urgentRv = recyclerView;

        // Hides the filter button while the list scrolls down and shows it on an upward scroll or
        // when scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Check for scroll down
                if (dy > 0) {
                    if (filterFab.isShown()) {
                        filterFab.hide();
                    }
                } else if (dy < 0 && !filterFab.isShown()) {
                    filterFab.show();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    filterFab.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // loadUrgentList with page 1 below replaces this adapter whenever retrofitHelper is
        // non-null.
        urgentListAdapter = new UrgentListAdapter(context, urgentListCallback);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Supplies the paging state to PaginationScrollListener through isLoading and isLastPage;
        // loadMoreItems asks for the next page.
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the request so the scroll listener does not start a
                // second load. It is cleared when the page's answer arrives.
                isLoading = true;
                currentPage += 1;
                // Pages after the first keep the filter of the first page.
                loadUrgentList(filterData, currentPage);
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

        //init the adapter
        recyclerView.setAdapter(urgentListAdapter);
        //load data [first page]
        loadUrgentList("", 1);
    }

    void loadUrgentList(String filterData, int pageNo) {
        // With no retrofitHelper nothing is requested and no answer arrives, so the adapter keeps
        // its state.
        if (retrofitHelper != null) {
            AppHelper.printLog("Filter type: " + filterData);
            AppHelper.printLog("loading page: " + pageNo);

            //new adapter and page reset for the initial page
            if (pageNo == 1) {
                // Page 1 resets the counter and the end of paging and swaps in a fresh adapter, so
                // rows from an earlier filter are dropped.
                this.currentPage = pageNo;
                isLastPage = false;
                this.filterData = filterData;
                urgentListAdapter = new UrgentListAdapter(context, urgentListCallback);
                urgentRv.setLayoutManager(linearLayoutManager);
                urgentRv.setAdapter(urgentListAdapter);
                AppHelper.printLog("new adapter created for filter");
                // The first four fields are sent empty, the filter fills fundraiserDisplay, the
                // two status fields get "Approved" and "Active", and the page number is sent as
                // text. Page 1 goes through callApi, later pages through callApiWithOutProgress.
                Call<ResponseBody> callUrgent = retrofitHelper.getApiClient().getFundsList(
                        "",
                        "",
                        "",
                        "",
                        filterData,//filter
                        STATUS_APPROVED,
                        DATA_ACTIVE,
                        String.valueOf(pageNo)
                );
                retrofitHelper.callApi(callUrgent);
            } else {
                Call<ResponseBody> callUrgent = retrofitHelper.getApiClient().getFundsList(
                        "",
                        "",
                        "",
                        "",
                        filterData,//filter
                        STATUS_APPROVED,
                        DATA_ACTIVE,
                        String.valueOf(pageNo)
                );
                retrofitHelper.callApiWithOutProgress(callUrgent);
            }
        }
    }

    /**
     * A null body skips straight to setAdapter, a status other than "1" shows the retry row, and a
     * null data list changes nothing. Example: page 2 with 10 rows removes the loading footer,
     * clears isLoading, appends the rows and adds a new footer because 2 is not 100.
     */
    void onApiSuccess(Response<ResponseBody> response) {
        if (response.body() != null) {
            ResponseBody responseBody = response.body();
            if (responseBody.getStatus().equals(API_SUCCESS)) {
                AppHelper.printLog("api success");
                //get the data
                if (responseBody.getResData() != null) {
                    List<ResponseBody.ResData> data = responseBody.getResData();
                    if (data != null && data.size() > 0) {
                        if (currentPage != PAGE_START) {
                            urgentListAdapter.removeLoadingFooter();
                            isLoading = false;
                            urgentListAdapter.addAll(data);
                            if (currentPage != TOTAL_PAGES) {
                                urgentListAdapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                        } else {
                            urgentListAdapter.addAll(data);
                            if (currentPage <= TOTAL_PAGES) {
                                urgentListAdapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                        }
                    } else {
                        // An empty page ends the paging.
                        urgentListAdapter.removeLoadingFooter();
                        isLoading = false;
                        isLastPage = true;
                    }
                }
            } else {
                AppHelper.printLog("api failed");
                urgentListAdapter.showRetry(true, null);
            }
        }
        // Reached for every answer, so the fragment re-checks the item count and toggles between
        // the list and the empty layout.
        urgentModel.setAdapter(urgentListAdapter);
    }

    void showFilterDialog() {
        // Skips show when the dialog is already up, so repeated taps do not stack it.
        if (filterDialog != null && !filterDialog.isShowing())
            filterDialog.show();
    }

    void onApiFailed() {
        AppHelper.printLog("api failed on page: " + currentPage);
        // A failure on page 1 shows the empty layout. A failure on a later page keeps the loaded
        // rows and shows the retry row; the page is asked again on a retry or a further scroll.
        if (currentPage == 1)
            urgentModel.setAdapter(null);
        else {
            isLoading = false;
            // Example: page 4 fails, currentPage returns to 3, and the next load asks for 4.
            currentPage -= 1;
            urgentListAdapter.showRetry(true, null);
        }
    }

    void onDetach() {
    }
}
