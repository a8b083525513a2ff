/*
 * Shows one fundraiser's detail screen from a JSON extra. It decodes the record, fills the goal,
 * raised and supporter figures and a progress bar, then hands the record to
 * UrgentDetailsPresenter, which builds the image slider and tab pages and calls back through
 * UrgentDetailsModel. Page changes in setTabAdapter switch the collapsing toolbar between
 * scrolling and fixed modes. Donating runs from this activity to the presenter's dialog, then to
 * onProceed and PaymentActivity, and each resume reports a visit. resData is shared by all
 * handlers and stays null without the extra, in which case the figures, donate, share and visit
 * report are skipped.
 */
package com.renmevex.activity.urgent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.imageslider.AutoLoopPager;
import com.facebook.R;
import com.renmevex.Test.test_Ui;
import com.renmevex.activity.payment.PaymentActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AnimationHelper;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;
import com.renmevex.views.CustomNestedScrollView;
import com.renmevex.views.WrapContentViewPager;

public class UrgentDetailsActivity extends BaseActivity implements UrgentDetailsModel {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolBar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.total_supports_tv)
    TextView totalSupportsTv;
    @BindView(R.id.raised_amt_tv)
    TextView raisedAmtTv;
    @BindView(R.id.goal_amt_tv)
    TextView goalAmtTv;
    @BindView(R.id.details_footer)
    LinearLayout detailsFooter;
    @BindView(R.id.customNestedScrollView)
    CustomNestedScrollView customNestedScrollView;
    @BindView(R.id.tool_navigate_iv)
    ImageView toolNotifyIv;
    @BindView(R.id.view_pager_container)
    WrapContentViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    AutoLoopPager autoLoopPager;
    @BindView(R.id.stat_layout)
    LinearLayout statLayout;
    @BindView(R.id.tool_title_tv)
    TextView toolbarTv;

    private UrgentDetailsPresenter presenter;
    /**
     * Set only in onCreate from the "res_data" extra. A missing or empty extra leaves it null, and
     * the view setup and presenter both accept that.
     */
    private ResponseBody.ResData resData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urgent_details);

        /** receiving data from intent and setting views accordingly */
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String resDataStr = extras.getString("res_data");
                if (!TextUtils.isEmpty(resDataStr)) {
                    resData = gson.fromJson(resDataStr, ResponseBody.ResData.class);
                }
            }
        }
        /** notification icon is kept hidden */
        toolNotifyIv.setVisibility(View.GONE);

        /** setting data to views*/
        if (resData != null) {
            toolbarTv.setText(getString(R.string.urgent_support));
            goalAmtTv.setText(resData.getFundraiserAmount());
            raisedAmtTv.setText(resData.getReachedAmount());
            totalSupportsTv.setText(resData.getSupportersCount());

            // Percent raised, truncated by the int cast: goal "5000" and raised "1250" give 1250 /
            // 5000 * 100 = 25.0, shown as 25; raised "2" of "3" gives 66.66 and shows 66.
            float allAmtFloat = Float.parseFloat(resData.getFundraiserAmount());
            float progress_float = (Float.parseFloat(resData.getReachedAmount()) / allAmtFloat) * 100;
            int progress = (int) progress_float;
            progressBar.setProgress(progress);
        }

        // The presenter must exist before initViews, which calls back into setTabAdapter.
        // initDialogs must also run, or donateNow shows nothing, since showDonateNowDialog skips a
        // null dialog.
        presenter = new UrgentDetailsPresenter(this, resData, this);
        presenter.initViews(getSupportFragmentManager(), autoLoopPager);
        presenter.initDialogs();

        AnimationHelper.slideUp(this, detailsFooter);
    }
    
    @OnClick(R.id.donate_now_btn)
    public void donateNow() {
        // onProceed reads the fundraiser id and title from resData, so the dialog is not offered
        // without a record.
        if (resData != null)
            presenter.showDonateNowDialog();
    }

    /**
     * sharing a url of this donation post
     */
    @OnClick(R.id.share_layout)
    public void share() {
        // Shares the public page link built from the fundraiser's URL segment, if there is one.
        String donationUrl = resData == null || TextUtils.isEmpty(resData.getFundraiserUrl()) ? null
                : "https://fundhub.example/fundraiser-detail/" + resData.getFundraiserUrl();
        if (!TextUtils.isEmpty(donationUrl))
            AppHelper.showTextShareIntent(this, donationUrl);
    }

    /**
     * opening an activity for notify details
     */
    @OnClick(R.id.tool_navigate_iv)
    public void tool_notify() {
        next_Page(this, test_Ui.class);
    }

    @OnClick(R.id.tool_back_iv)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // isDialogShowing also dismisses an open donate dialog, so a back press while it is open
        // only closes the dialog; the next press finishes the activity.
        if (presenter.isDialogShowing()) {
            return;
        }

        finish();
    }

    @Override
    public void setTabAdapter(FragmentPagerAdapter adapter) {
        if (viewPager == null) {
            AppHelper.printLog("ViewPager null");
            return;
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 covers both other pages from any of the three tabs, so every page stays
        // alive and keeps its state while switching.
        viewPager.setOffscreenPageLimit(3);

        // SCROLL with EXIT_UNTIL_COLLAPSED lets the toolbar scroll away down to its collapsed
        // height, the same setup the first tab restores in onPageSelected.
        AppBarLayout.LayoutParams appBarLayoutParams = (AppBarLayout.LayoutParams) collapsingToolBar.getLayoutParams();
        appBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onPageSelected(int position) {
                // Each switch drops the keyboard and resets the nested scroll to the top, so a
                // page does not open part-way down.
                hideKeyboard();
                customNestedScrollView.scrollTo(0, 0);
                switch (position) {
                    case 0:
                        // The first tab collapses the bar with animation and restores scrolling;
                        // returning false leaves touches to the scroll view.
                        appBarLayout.setExpanded(false, true);
                        appBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        customNestedScrollView.setOnTouchListener((v, event) -> {
                            return false;
                        });

                        break;
                    case 1:
                    case 2:
                        // The second and third tabs expand the bar and clear the flags so it stays
                        // fixed. Returning true consumes every touch on the scroll view, which
                        // stops it scrolling.
                        appBarLayout.setExpanded(true, true);
                        appBarLayoutParams.setScrollFlags(0);
                        customNestedScrollView.setOnTouchListener((v, event) -> {
                            return true;
                        });
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onProceed(String amount) {
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("Payment_for", "fundraiser");
        // Reached from the donate dialog's amount callback; "Payment_for" is always "fundraiser"
        // here.
        bundle.putString("fundraiser_id", resData.getFundraiserId());
        bundle.putString("desc", resData.getFundraiserTitle());
        next_Page(this, PaymentActivity.class, bundle);
    }

    /**
     * Updating VisitCount for particular FundRaiser
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from PaymentActivity, so each return counts as
        // another visit. It sends the stored "user_id".
        if (retrofitHelper != null && resData != null) {
            retrofitHelper.callApiWithOutProgress(retrofitHelper.getApiClient().updateVisitCount(
                    resData.getFundraiserId(), dataStorage.getString("user_id")));
        }
    }
}
