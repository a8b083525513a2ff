/*
 * Shows one full, paged list of the signed-in user's fundraisers, chosen by the "current_item"
 * extra: "0" started, "1" draft, "2" under review. The activity passes that type to
 * MoreListPresenter, which requests a page. The network callbacks onSuccess and onFail land here,
 * update the paging flags, and hand the response to the presenter. The presenter then calls back
 * through MoreListModel with a newly built adapter. A PaginationScrollListener asks for further
 * pages while isLoading and isLastPage allow it, and row clicks and the manager dialog's email and
 * call actions start other activities.
 */
package com.renmevex.activity.moreList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.feedHunger.FeedTheHungerActivity;
import com.renmevex.activity.fundRaisingForm1.FundRaisingActivity;
import com.renmevex.fragments.started.adapter.StartedAdapter;
import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;
import com.renmevex.utils.IntentHelper;
import com.renmevex.utils.PaginationScrollListener;

import retrofit2.Response;

public class MoreListActivity extends BaseActivity implements MoreListModel {

    private MoreListPresenter presenter;
    private String currentItem;
    /**
     * Set true when a scroll-triggered page is requested and cleared by onSuccess or onFail; it is
     * handed to the scroll listener so no second request overlaps the first.
     */
    private boolean isLoading = false;
    /**
     * Becomes true once a page returns fewer than 10 rows or a later page fails, and nothing sets
     * it back for the life of the screen.
     */
    private boolean isLastPage = false;
    /**
     * Starts at 1 while the opening request sends offset "0"; each scroll-triggered load adds 1
     * first, so the first one sends "2". onFail treats the value 1 as the first page.
     */
    private int currentPage = 1;

    @BindView(R.id.more_rv)
    RecyclerView moreRv;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.notify_iv)
    ImageView notifyIv;

    @BindView(R.id.no_items_layout)
    LinearLayout noItemsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_list);
        presenter = new MoreListPresenter(this, retrofitHelper, dataStorage, this);

        // Without extras nothing is requested and the list stays as laid out; with extras but no
        // "current_item" the screen closes after a toast.
        if (getIntent().getExtras() != null) {
            currentItem = getIntent().getExtras().getString("current_item");
            if (currentItem != null) {
                updateUi(currentItem);
                // Offset "0" makes the presenter drop any rows it has collected before the first
                // page is added.
                presenter.loadItems(currentItem, "0");
            } else {
                AppHelper.showToast(this, "No more fundraisers available!");
                finish();
            }
        }

        initViews();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        moreRv.setLayoutManager(linearLayoutManager);
        // The two overrides give the listener this activity's flags; loadMoreItems sets isLoading
        // before asking for the next page of the same list type.
        moreRv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                presenter.loadItems(currentItem, String.valueOf(currentPage));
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
    }
    private void updateUi(String currentItem) {
        // Any value other than "0", "1" or "2" leaves the toolbar text as laid out, and the
        // notification icon is hidden in every case.
        switch (currentItem) {
            case "0":
                toolbarTv.setText(getString(R.string.started));
                break;
            case "1":
                toolbarTv.setText(getString(R.string.draft));
                break;
            case "2":
                toolbarTv.setText(getString(R.string.under_review));
                break;
        }

        notifyIv.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void setStartedAdapter(StartedAdapter startedAdapter) {
        if (startedAdapter == null) {
            moreRv.setAdapter(null);
            moreRv.setVisibility(View.GONE);
            noItemsLayout.setVisibility(View.VISIBLE);
            return;
        }
        moreRv.setAdapter(startedAdapter);
        moreRv.setVisibility(startedAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        noItemsLayout.setVisibility(startedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (startedAdapter.getItemCount() > 0) {
            animateRecyclerView(moreRv);
        }
    }

    @Override
    public void setUnderReviewAdapter(UnderReviewAdapter underReviewAdapter) {
        if (underReviewAdapter == null) {
            moreRv.setAdapter(null);
            moreRv.setVisibility(View.GONE);
            noItemsLayout.setVisibility(View.VISIBLE);
            return;
        }
        moreRv.setAdapter(underReviewAdapter);
        moreRv.setVisibility(underReviewAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        noItemsLayout.setVisibility(underReviewAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (underReviewAdapter.getItemCount() > 0) {
            animateRecyclerView(moreRv);
        }
    }

    @Override
    public void onUrgentItemClick(ResData resData) {
        Bundle bundle = new Bundle();
        bundle.putString("res_data", gson.toJson(resData));
        next_Page(this, FundRaisingActivity.class, bundle);
    }

    @Override
    public void setDraftAdapter(UnderReviewAdapter underReviewAdapter) {
        if (underReviewAdapter == null) {
            moreRv.setAdapter(null);
            moreRv.setVisibility(View.GONE);
            noItemsLayout.setVisibility(View.VISIBLE);
            return;
        }
        moreRv.setAdapter(underReviewAdapter);
        moreRv.setVisibility(underReviewAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        noItemsLayout.setVisibility(underReviewAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (underReviewAdapter.getItemCount() > 0) {
            animateRecyclerView(moreRv);
        }
    }

    @Override
    public void onStartedItemClick(ResData resData) {
        Bundle bundle = new Bundle();
        bundle.putString("res_data", gson.toJson(resData));
        next_Page(this, FeedTheHungerActivity.class, bundle);
    }

    @Override
    public void onEmail(ResData resData) {
        // The recipient comes from the stored "manager_email", and the body links to the row's
        // fundraiser URL.
        if (dataStorage != null) {
            IntentHelper intentHelper = new IntentHelper(this);
            intentHelper.openEmailChooser(dataStorage.getString("manager_email"), "Charity App: Query",
                    "Hello I have a query about this fundraiser: \n https://charity.example/fundraiser-detail/" + resData.getFundraiserUrl());

        } else {
            AppHelper.showErrorToast(this, getString(R.string.failed));
        }
    }

    @Override
    public void onCall() {
        if (dataStorage != null) {
            // ACTION_DIAL only opens the dialer with the stored "manager_mobile" filled in; the
            // user still places the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + dataStorage.getString("manager_mobile")));
            startActivity(callIntent);
        } else {
            AppHelper.showErrorToast(this, getString(R.string.failed));
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // The base handler runs first, then the presenter builds the adapter for the requested
        // list. A page shorter than 10 rows is the last, so the scroll listener asks no further.
        super.onSuccess(response);
        // Clearing isLoading lets the listener ask again. For example, a page of 10 rows keeps
        // paging open, and one of 7 closes it.
        isLoading = false;
        isLastPage = response.body() == null || response.body().getResData() == null
                || response.body().getResData().size() < 10;
        presenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
        isLoading = false;
        // A failed first page shows the empty state whatever the list type. A failed later page,
        // such as an empty one, ends the paging and keeps the rows.
        if (currentPage == 1) setDraftAdapter(null);
        else isLastPage = true;
    }
}
