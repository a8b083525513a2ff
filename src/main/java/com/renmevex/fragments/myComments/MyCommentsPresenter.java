/*
 * Drives paged loading of the comment list. initRecyclerAndLoadFirstPage wires a new adapter and a
 * scroll listener to the RecyclerView and requests page 1; the scroll listener and the adapter's
 * retry callback request later pages. The fragment passes each API result to onApiSuccess or
 * onApiFail, which change the adapter, the loading flags and currentPage, then report back through
 * the model. isLoading and isLastPage are shared with the scroll listener through its isLoading
 * and isLastPage overrides.
 */
package com.renmevex.fragments.myComments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renmevex.R;
import com.renmevex.fragments.myComments.adapter.MyCommentAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.utils.PaginationScrollListener;

import java.util.List;

import retrofit2.Response;

class MyCommentsPresenter {

    private Context context;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;
    private MyCommentsModel model;

    private MyCommentAdapter myCommentAdapter;

    /**
     * isLoading is set before each later-page request and cleared when its result arrives;
     * isLastPage is set once no further page will be asked for.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * The last page requested, starting at 1; the result handlers read it to tell the first page
     * from later ones.
     */
    private int currentPage = 1;

    MyCommentsPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, MyCommentsModel model) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.model = model;
    }

    void initRecyclerAndLoadFirstPage(RecyclerView commentsRv) {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Retry callback: after a failure onApiFail has stepped currentPage back, so the
        // pre-increment asks for the same page again, e.g. a failed page 3 leaves 2 and the retry
        // sends 3.
        myCommentAdapter = new MyCommentAdapter(context, () -> {
            isLoading = true;
            loadMyComments(++currentPage);
        });
        commentsRv.setLayoutManager(mLayoutManager);
        // A scroll load advances currentPage before the request, so the response is handled
        // against the page that was asked for. The listener of an earlier load goes first.
        commentsRv.clearOnScrollListeners();
        commentsRv.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                MyCommentsPresenter.this.isLoading = true;
                MyCommentsPresenter.this.currentPage += 1;
                loadMyComments(MyCommentsPresenter.this.currentPage);
            }

            @Override
            public boolean isLastPage() {
                return MyCommentsPresenter.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return MyCommentsPresenter.this.isLoading;
            }
        });

        commentsRv.setAdapter(myCommentAdapter);
        // Each load, a refresh too, starts over at page 1.
        currentPage = 1;
        isLoading = isLastPage = false;
        loadMyComments(1);
    }

    private void loadMyComments(int currentPage) {
        // With no RetrofitHelper no request goes out, and no result will come back.
        if (retrofitHelper != null) {
            // Page 1 is sent with callApi and later pages with callApiWithOutProgress; both send
            // the stored user id and the page number as a string.
            if (currentPage == 1)
                retrofitHelper.callApi(retrofitHelper.getApiClient().getMyCommentsList(dataStorage.getString("user_id"), String.valueOf(currentPage)));
            else
                retrofitHelper.callApiWithOutProgress(retrofitHelper.getApiClient().getMyCommentsList(dataStorage.getString("user_id"), String.valueOf(currentPage)));
        }
    }

    /**
     * Non-empty results are appended. A new footer is added unless currentPage is 100, where
     * paging stops; an empty page stops it too.
     */
    void onApiSuccess(Response<ResponseBody> response) {
        // A null body skips every change, but the adapter is still passed to the model at the end.
        if (response.body() != null) {
            ResponseBody responseBody = response.body();
            if (responseBody.getStatus().equals("1")) {
                AppHelper.printLog("api success in page: " + currentPage);
                if (responseBody.getResData() != null) {
                    List<ResponseBody.ResData> resultList = responseBody.getResData();
                    if (resultList != null && resultList.size() > 0) {
                        if (currentPage == 0) {
                            myCommentAdapter.addAll(resultList);
                            if (currentPage <= 100)
                                myCommentAdapter.addLoadingFooter();
                            else isLastPage = true;
                        } else {
                            // Page 1 also comes here: its list is empty, so removeLoadingFooter
                            // drops nothing; with 10 results the 10 are added and a footer makes
                            // 11 rows.
                            myCommentAdapter.removeLoadingFooter();
                            isLoading = false;

                            myCommentAdapter.addAll(resultList);
                            if (currentPage != 100) myCommentAdapter.addLoadingFooter();
                            else isLastPage = true;
                        }
                    } else {
                        // An empty page, e.g. page 4 after three full ones, drops the footer and
                        // ends paging; on page 1 this leaves 0 rows and the empty layout.
                        myCommentAdapter.removeLoadingFooter();
                        isLoading = false;
                        isLastPage = true;
                    }
                }
            } else {
                AppHelper.printLog("api failed in success");
                // The message is kept for the footer; on page 1 the list is still empty, so the
                // count stays 0 and the fragment shows the empty layout.
                myCommentAdapter.showRetry(true, context.getString(R.string.emptyMyComments));
            }
        }
        // Runs after every result, later pages too, so the fragment checks again which layout to
        // show.
        model.setAdapter(myCommentAdapter);
    }

    void onApiFail() {
        // On page 1 a failure shows the empty layout. On later pages the footer shows retry and
        // keeps any earlier message; the page is asked again on a retry or a further scroll.
        if (currentPage == 1) model.setAdapter(null);
        else {
            isLoading = false;
            // currentPage goes back to the last page loaded, so the next scroll or retry
            // increments it to the page that failed.
            currentPage -= 1;
            myCommentAdapter.showRetry(true, null);
        }
    }
}
