/*
 * Loads the approved funds of one category into an UrgentListAdapter, one page at a time.
 * initRecyclerAndLoadFirstPage sets up the list, a scroll listener that asks for the next page,
 * and the adapter's retry callback, then requests page 1. Answers do not come back here directly:
 * the activity forwards them to onApiSuccess and onApiFail. Answers carry no page number, so both
 * methods take the answer to belong to currentPage. currentPage, isLoading and isLastPage are
 * shared with the scroll listener and the retry callback.
 */
package com.renmevex.activity.categoryList;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmevex.R;
import com.renmevex.fragments.donate.Adapter.UrgentListAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.utils.PaginationScrollListener;

import java.util.List;

import retrofit2.Response;

class CategoryListPresenter {

    private Context context;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;
    private UrgentListAdapter urgentListAdapter;
    private RecyclerView categoryRv;
    private CategoryListModel categoryListModel;
    /**
     * currentPage starts at 1 and grows by one per loadMoreItems call; a failed page takes it back.
     */
    private boolean isLoading = false, isLastPage = false;
    private int currentPage = 1;

    CategoryListPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage,
    CategoryListModel categoryListModel){
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.categoryListModel = categoryListModel;
    }

    /**
     * Must run before any answer arrives, because onApiSuccess and onApiFail use the adapter
     * created here.
     */
    void initRecyclerAndLoadFirstPage(String catId, RecyclerView categoryRv){
        this.categoryRv = categoryRv;
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, RecyclerView.VERTICAL, false);
        urgentListAdapter = new UrgentListAdapter(context, new UrgentListAdapter.UrgentListCallback() {
            @Override
            public void onClick(ImageView itemImage, LinearLayout itemLayout, CardView itemCard, ResponseBody.ResData resData) {
                categoryListModel.onItemClicked(itemImage, itemLayout, itemCard, resData);
            }

            @Override
            public void retryPageLoad() {
                isLoading = true;
                // The pre-increment undoes the step back taken in onApiFail, so the failed page is
                // the one requested again.
                loadCatItems(catId, ++currentPage);
            }
        });
        categoryRv.setLayoutManager(layoutManager);
        categoryRv.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the request so the listener does not ask for the same
                // page again. The page's answer clears it.
                isLoading = true;
                currentPage += 1;
                loadCatItems(catId, currentPage);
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
        categoryRv.setAdapter(urgentListAdapter);
        // Page 1 is requested directly: currentPage already starts at 1, and the scroll listener
        // only asks for later pages.
        loadCatItems(catId, 1);
    }

    private void loadCatItems(String catId, int page){
        if(retrofitHelper != null){
            // Page 1 goes through callApi and later pages through callApiWithOutProgress. Both ask
            // for the category's items with status "Approved" and the page number as a string,
            // leaving the other filters blank.
            if (page == 1) {
                retrofitHelper.callApi(retrofitHelper.getApiClient().getFundsList(
                        catId, "", "", "", "", "Approved","", String.valueOf(page)));
            } else {
                retrofitHelper.callApiWithOutProgress(retrofitHelper.getApiClient().getFundsList(
                        catId, "", "", "", "", "Approved", "", String.valueOf(page)));
            }
        }else {
            // With no RetrofitHelper, nothing is requested and the screen shows its empty state.
            categoryListModel.setAdapter(null);
        }
    }

    /**
     * Handles the answer for currentPage. It always ends by passing the adapter to the model, so
     * the screen updates its visibility even when the body is null.
     */
    void onApiSuccess(Response<ResponseBody> response){
        if (response.body() != null) {
            ResponseBody responseBody = response.body();
            if (responseBody.getStatus().equals("1")) {
                AppHelper.printLog("api success in page: " + currentPage);
                if (responseBody.getResData() != null) {
                    List<ResponseBody.ResData> resData = responseBody.getResData();
                    if (resData != null && resData.size() > 0) {
                        if (currentPage == 0) {
                            urgentListAdapter.addAll(resData);
                            if (currentPage <= 100) {
                                urgentListAdapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                        } else {
                            // For a non-empty page, such as page 2 with 5 items, the old footer is
                            // removed, loading is cleared, the 5 items are added and a new footer
                            // is appended for the next page. At page 100 no footer is added and
                            // paging stops.
                            urgentListAdapter.removeLoadingFooter();
                            isLoading = false;
                            urgentListAdapter.addAll(resData);
                            if (currentPage != 100) {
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
                AppHelper.printLog("api failed in success");
                // A status other than "1" shows a retry row with the no-data text.
                urgentListAdapter.showRetry(true, context.getString(R.string.no_data_yet));
            }
        }
        categoryListModel.setAdapter(urgentListAdapter);
    }

    void onApiFail(){
        AppHelper.printLog("api failed in page: " + currentPage);
        // A failed first page shows the empty state. A failed later page shows a retry row with no
        // message inside the list; the page is asked again on a retry or a further scroll.
        if (currentPage == 1) {
            categoryListModel.setAdapter(null);
        } else {
            isLoading = false;
            // For example, if page 3 fails, currentPage drops to 2, so the next scroll or retry
            // asks for page 3 again.
            currentPage -= 1;
            urgentListAdapter.showRetry(true, null);
        }
    }
}
