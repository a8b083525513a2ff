/*
 * Shows a fundraiser's dashboard: the fundraiser record arrives as JSON in the "res_data" extra
 * and is parsed with the inherited gson. onCreate sets the title, builds the presenter, hands it
 * the bound views and asks it to load that fundraiser's information. API successes are forwarded
 * to the presenter. The activity passes itself as the presenter's FeedTheHungerModel, so
 * updateViews is its callback for the latest record.
 */
package com.renmevex.activity.feedHunger;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;
import com.renmevex.views.CustomNestedScrollView;

import java.util.List;

import retrofit2.Response;

public class FeedTheHungerActivity extends BaseActivity implements FeedTheHungerModel {

    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.raised_tv)
    TextView raisedTv;
    @BindView(R.id.reached_tv)
    TextView reachedTv;
    @BindView(R.id.withdrawn_tv)
    TextView withDrawnTv;
    @BindView(R.id.visit_tv)
    TextView visitTv;
    @BindView(R.id.today_donations_tv)
    TextView todayDonationsTv;
    @BindView(R.id.total_donations_tv)
    TextView totalDonationsTv;
    @BindView(R.id.feed_tab)
    TabLayout feedTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.custom_nested_scroll_view)
    CustomNestedScrollView customNestedScrollView;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;

    @BindView(R.id.parent_layout)
    CoordinatorLayout parentLayout;
    @BindView(R.id.notification_iv)
    ImageView notificationIv;

    private FeedTheHungerPresenter presenter;
    /**
     * Starts as the parsed extra and is replaced by each record passed to updateViews.
     */
    private ResponseBody.ResData resData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_hunger);

        // Without a non-empty "res_data" extra, resData stays null, so the title is not set and no
        // load is requested.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String responseData = bundle.getString("res_data");
                if (!TextUtils.isEmpty(responseData))
                    resData = gson.fromJson(responseData, ResponseBody.ResData.class);
            }
        }
        if (resData != null)
            toolbarTv.setText(resData.getFundraiserTitle());
        // The presenter must exist before setViews, the load and initDialogs, which all run on it
        // in this order.
        presenter = new FeedTheHungerPresenter(this, dataStorage, retrofitHelper, getSupportFragmentManager(), this);
        presenter.setViews(feedTab, viewPager, collapsingToolBar, appBarLayout, customNestedScrollView, raisedTv, reachedTv, withDrawnTv, visitTv, todayDonationsTv, totalDonationsTv);
        // The fundraiser id is read from the parsed extra; without "res_data" nothing is loaded.
        if (resData != null)
            presenter.loadFundRaiserInformation(resData.getFundraiserId());
        presenter.initDialogs();
        notificationIv.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        onBackPressed();
    }

    /**
     * Entry point for opening the withdrawal dialog. It does nothing until onCreate has built the
     * presenter.
     */
    public void showWithDrawlDialog(List<ResponseBody.ResData> resDataList, ResponseBody.ResData resData) {
        if (presenter != null)
            presenter.showWithdrawlDialog(resDataList, resData);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        presenter.onApiSuccess(response);
    }

    @Override
    public void updateViews(String amountRaised, String reached, String withDrawalAmount, String visits, String todayDonationAmount, String supportersToday, ResponseBody.ResData resData) {
        this.resData = resData;
        presenter.initTabs(feedTab, viewPager, resData, collapsingToolBar, appBarLayout, customNestedScrollView);
        presenter.showCampaignManagerDialog(resData);

        AppHelper.printLog("Fundraiser id: " + resData.getFundraiserId());
    }

    public void refreshTabs() {
        presenter.refreshTabs();
    }

    @Override
    public void hideKeyBoard() {
        hideKeyboard();
    }

}
