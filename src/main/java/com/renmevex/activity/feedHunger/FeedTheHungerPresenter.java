/*
 * Runs the fundraiser dashboard screen for FeedTheHungerActivity. It builds five tab fragments
 * that share one argument bundle and wires up the withdrawal and campaign-manager dialogs. It
 * sends API calls through RetrofitHelper and routes each successful response by its request URL.
 * setViews must run before fundraiser details arrive, because parsing writes straight into the
 * stored TextViews. initDialogs must run before the show methods, or they silently do nothing. The
 * parsed figures are cached in string fields, so a later response with a null value keeps the
 * earlier figure.
 */
package com.renmevex.activity.feedHunger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renmevex.R;
import com.renmevex.adapters.ViewPagerAdapter;
import com.renmevex.adapters.slideAndFocusCardView.CardItem;
import com.renmevex.dialogs.CampaignManagerDialog;
import com.renmevex.dialogs.MakeWithDrawlDialog;
import com.renmevex.fragments.comments.CommentFragment;
import com.renmevex.fragments.donorInfo.DonorInfoFragment;
import com.renmevex.fragments.pastWithdrawl.PastWithDrawlFragment;
import com.renmevex.fragments.postUpdate.PostUpdateFragment;
import com.renmevex.fragments.requestWithdrawl.RequestWithDrawlFragment;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.AnimationHelper;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.utils.IntentHelper;
import com.renmevex.views.CustomNestedScrollView;

import java.util.List;

import retrofit2.Response;

class FeedTheHungerPresenter {

    private DataStorage dataStorage;

    private RetrofitHelper retrofitHelper;

    private MakeWithDrawlDialog makeWithDrawlDialog;

    private FeedTheHungerActivity context;

    private Gson gson;

    private PastWithDrawlFragment pastWithDrawlFragment;

    private RequestWithDrawlFragment requestWithDrawlFragment;

    private DonorInfoFragment donorInfoFragment;

    private CommentFragment commentFragment;

    private PostUpdateFragment postUpdateFragment;

    private CampaignManagerDialog campaignManagerDialog;

    private CustomNestedScrollView customNestedScrollView;

    private TextView raisedTv;

    private TextView reachedTv;

    private TextView withDrawnTv;

    private TextView visitTv;

    private TextView todayDonationsTv;

    private TextView totalDonationsTv;

    /**
     * Holds the last non-null fundraiser amount; it and the five string fields below are only
     * overwritten by non-null values from a details response.
     */
    private String raiseAmt;

    private String reachedAmt;

    private String withDrawnAmt;

    private String visitToday;

    private String donationToday;

    private String supportersToday;

    private TabLayout feedTab;

    private ViewPager viewPager;

    private CollapsingToolbarLayout collapsingToolBar;

    private AppBarLayout appBarLayout;

    private FeedTheHungerModel model;

    private FragmentManager fragmentManager;

    /**
     * A single Bundle instance is handed to every fragment created in initTabs, so they all
     * receive the same "res_data" entry.
     */
    private Bundle bundle;

    FeedTheHungerPresenter(FeedTheHungerActivity context, DataStorage dataStorage,
                           RetrofitHelper retrofitHelper, FragmentManager fragmentManager,
                           FeedTheHungerModel model) {
        gson = new Gson();
        bundle = new Bundle();
        this.context = context;
        this.model = model;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.fragmentManager = fragmentManager;
    }

    /*Initialise Tab fragments*/
    void initTabs(TabLayout feedTab, ViewPager viewPager, ResData data, CollapsingToolbarLayout
            collapsingToolbarLayout,
                  AppBarLayout appBarLayout, CustomNestedScrollView customNestedScrollView) {
        // A fresh adapter is built on each call, but the fragments below are created only while
        // their fields are null, so a repeat call re-adds the same fragment instances.
        ViewPagerAdapter adapter = new ViewPagerAdapter(fragmentManager);
        /*added res data json to bundle*/
        bundle.putString("res_data", gson.toJson(data));

        if (pastWithDrawlFragment == null) {
            pastWithDrawlFragment = new PastWithDrawlFragment();
            pastWithDrawlFragment.setArguments(bundle);
        }
        if (requestWithDrawlFragment == null) {
            requestWithDrawlFragment = new RequestWithDrawlFragment();
            requestWithDrawlFragment.setArguments(bundle);
        }
        if (donorInfoFragment == null) {
            donorInfoFragment = new DonorInfoFragment();
            donorInfoFragment.setArguments(bundle);
        }
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
            commentFragment.setArguments(bundle);
        }
        if (postUpdateFragment == null) {
            postUpdateFragment = new PostUpdateFragment();
            postUpdateFragment.setArguments(bundle);
        }

        // The order of addFrag sets the tab order: past withdrawals at index 0 through post update
        // at index 4.
        adapter.addFrag(pastWithDrawlFragment, context.getString(R.string.past_withdrawals));
        adapter.addFrag(requestWithDrawlFragment, context.getString(R.string.request_withdrawal));
        adapter.addFrag(donorInfoFragment, context.getString(R.string.donor_info));
        adapter.addFrag(commentFragment, context.getString(R.string.comments));
        adapter.addFrag(postUpdateFragment, context.getString(R.string.post_update));

        viewPager.setAdapter(adapter);
        feedTab.setupWithViewPager(viewPager);
        // With five pages the farthest page is four away from any selected page, so a limit of 5
        // keeps every fragment alive instead of destroying and recreating it on swipes.
        viewPager.setOffscreenPageLimit(5);
        AnimationHelper.slideUp(context, feedTab);
        AppBarLayout.LayoutParams appBarLayoutParams =
                (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // The toolbar scrolls away with the content and stays collapsed until scrolling returns
        // it, which is the same state onPageSelected re-applies.
        appBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onPageSelected(int position) {
                // On every tab switch the keyboard is hidden, the scroll view jumps to the top and
                // the app bar collapses with animation. These use the parameters captured from
                // initTabs, not the presenter fields.
                model.hideKeyBoard();
                customNestedScrollView.scrollTo(0, 0);
                appBarLayout.setExpanded(false, true);
                appBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                // The listener returns false, so touches are not consumed and normal scrolling of
                // the nested view continues.
                customNestedScrollView.setOnTouchListener((v, event) -> false);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*Initialize dialog objects*/
    void initDialogs() {
        // submitSettlementRequest is passed as the dialog's submit callback, so the request only
        // starts from the dialog's callback.
        makeWithDrawlDialog = new MakeWithDrawlDialog(context, fragmentManager, this::submitSettlementRequest);
        // The manager dialog's email and call actions are forwarded to the private helpers below.
        campaignManagerDialog = new CampaignManagerDialog(context, new CampaignManagerDialog.CampaignManagerDialogCallBack() {
            @Override
            public void onEmail(ResData data) {
                onSendEmail(data);
            }

            @Override
            public void onCall() {
                onMakeCall();
            }
        });
    }

    /*Submit new settlement request*/
    private void submitSettlementRequest(ResData data, CardItem item, String amount) {
        // If no RetrofitHelper was supplied, the settlement request is dropped without any
        // message.
        if (retrofitHelper != null) {
            // Sends the stored user id, the fundraiser id and the chosen card item id, with
            // currency fixed to "INR". The amount is passed twice and three arguments are empty
            // strings.
            retrofitHelper.callApi(retrofitHelper.getApiClient().requestSettlement(dataStorage.getString("user_id"),
                    data.getFundraiserId(), item.getId(), "INR", amount, "", "", "", amount));
        }
    }

    /*Shows withdrawal dialog*/
    void showWithdrawlDialog(List<ResData> fundRaiserItems, ResData data) {
        // Shows only when the dialog exists, is not already visible and the activity is not
        // finishing, which avoids opening a window for a closing activity.
        if (makeWithDrawlDialog != null && !makeWithDrawlDialog.isShowing() &&
                !context.isFinishing()) {
            // Items are set on every show, so the dialog always reflects the list and fundraiser
            // passed in this time.
            makeWithDrawlDialog.setItems(fundRaiserItems, data);
            makeWithDrawlDialog.show();
        }
    }

    /*Load Fund raiser details*/
    void loadFundRaiserInformation(String id) {
        // The result comes back asynchronously and reaches onApiSuccess, where the
        // fundraiser_details URL routes it to parseFundRaiserDetails.
        if (retrofitHelper != null) {
            retrofitHelper.callApi(retrofitHelper.getApiClient().getFundDetails(id, dataStorage
                    .getString("user_id")));
        }
    }

    /*After Api Call*/
    void onApiSuccess(Response<ResponseBody> response) {
        if (response != null) {
            // Responses are told apart only by a substring of the request URL. fundraiser_details
            // is checked first, and any other URL is ignored.
            if (String.valueOf(response.raw().request().url()).contains("fundraiser_details")) {
                parseFundRaiserDetails(response);
            } else if (String.valueOf(response.raw().request().url()).contains("request_settlement")) {
                // A successful settlement shows its message through the error-toast helper and
                // then asks the activity to refresh its tabs.
                AppHelper.showErrorToast(context, "Withdrawal requested successfully, Our team will review and update soon!.");
                context.refreshTabs();
            }
        }
    }

    /*Parse fund raiser details*/
    private void parseFundRaiserDetails(Response<ResponseBody> response) {
        if (response != null) {
            ResponseBody body = response.body();
            // Only the first ResData in the list is read; an empty list or null first element
            // leaves the views unchanged.
            if (body != null && body.getResData() != null) {
                List<ResData> fundItems = body.getResData();
                if (fundItems != null && fundItems.size() > 0 && fundItems.get(0) != null) {
                    // Each figure is copied only when non-null. For example, if one response gives
                    // a fundraiser amount of "500" and a later one gives null, raisedTv still
                    // shows the currency-formatted "500".
                    if (fundItems.get(0).getFundraiserAmount() != null) {
                        raiseAmt = fundItems.get(0).getFundraiserAmount();
                    }
                    if (fundItems.get(0).getReachedAmount() != null) {
                        reachedAmt = fundItems.get(0).getReachedAmount();
                    }
                    if (fundItems.get(0).getTotalWithDrawn() != null) {
                        withDrawnAmt = fundItems.get(0).getTotalWithDrawn();
                    }
                    if (fundItems.get(0).getVisitsCountToday() != null) {
                        visitToday = fundItems.get(0).getVisitsCountToday();
                    }
                    if (fundItems.get(0).getSupportersTodayCount() != null) {
                        supportersToday = fundItems.get(0).getSupportersTodayCount();
                    }
                    if (fundItems.get(0).getReachedAmountToday() != null) {
                        donationToday = fundItems.get(0).getReachedAmountToday();
                    }
                    // These TextViews come from setViews; if it has not run yet, they are still
                    // null here.
                    raisedTv.setText(AppHelper.getStrWithCurrency(context, raiseAmt));
                    reachedTv.setText(AppHelper.getStrWithCurrency(context, reachedAmt));
                    withDrawnTv.setText(AppHelper.getStrWithCurrency(context, withDrawnAmt));
                    // Visit and supporter counts are shown as raw strings, while the amounts go
                    // through the currency formatter.
                    visitTv.setText(visitToday);
                    totalDonationsTv.setText(AppHelper.getStrWithCurrency(context, donationToday));
                    todayDonationsTv.setText(supportersToday);
                    // The model receives the cached values plus the whole first item, so it can
                    // update views the presenter does not hold.
                    model.updateViews(raiseAmt, reachedAmt, withDrawnAmt, visitToday,
                            donationToday, supportersToday, fundItems.get(0));
                }
            }
        }
    }

    /*Set views*/
    void setViews(TabLayout feedTab, ViewPager viewPager, CollapsingToolbarLayout collapsingToolbarLayout,
                  AppBarLayout appBarLayout, CustomNestedScrollView customNestedScrollView, TextView raisedTv,
                  TextView reachedTv,
                  TextView withDrawnTv, TextView visitTv, TextView todayDonationsTv,
                  TextView totalDonationsTv) {
        this.feedTab = feedTab;
        this.viewPager = viewPager;
        this.collapsingToolBar = collapsingToolbarLayout;
        this.appBarLayout = appBarLayout;
        this.customNestedScrollView = customNestedScrollView;
        this.raisedTv = raisedTv;
        this.reachedTv = reachedTv;
        this.withDrawnTv = withDrawnTv;
        this.visitTv = visitTv;
        this.todayDonationsTv = todayDonationsTv;
        this.totalDonationsTv = totalDonationsTv;
    }

    /*Refresh existing tabs*/
    void refreshTabs() {
        // Only the two withdrawal tabs are refreshed. Each is skipped if it was never created or
        // is not currently added to an activity.
        if (pastWithDrawlFragment != null && pastWithDrawlFragment.isAdded()) {
            pastWithDrawlFragment.refresh();
        }
        if (requestWithDrawlFragment != null && requestWithDrawlFragment.isAdded()) {
            requestWithDrawlFragment.refresh();
        }
    }

    /*Send email*/
    private void onSendEmail(ResData data) {
        if (dataStorage != null && context != null) {
            // Opens an email chooser addressed to the stored manager email with a fixed subject.
            // The body ends with the campaign page base URL followed by the fundraiser's URL path.
            new IntentHelper(context).openEmailChooser(dataStorage.getString("manager_email"),
                    "Fundraiser App: Query", "Hello " +
                    "I have a query about this fundraiser: \n " + "https://campaigns.example/fundraiser-detail/" +
                    data.getFundraiserUrl());
        } else {
            AppHelper.showErrorToast(context, context.getString(R.string.failed));
        }
    }

    /*Call manager mobile*/
    private void onMakeCall() {
        if (dataStorage != null && context != null) {
            // ACTION_DIAL opens the dialer with the stored manager number filled in; the user
            // still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + dataStorage.getString("manager_mobile")));
            context.startActivity(intent);
        } else {
            AppHelper.showErrorToast(context, context.getString(R.string.failed));
        }
    }

    /*Shows campaign manager dialog*/
    void showCampaignManagerDialog(ResData data) {
        if (campaignManagerDialog != null && !campaignManagerDialog.isShowing()) {
            // Data is set before each show so the dialog describes the fundraiser passed in, using
            // manager details read from storage.
            campaignManagerDialog.setData(dataStorage, data);
            campaignManagerDialog.show();
        }
    }
}
