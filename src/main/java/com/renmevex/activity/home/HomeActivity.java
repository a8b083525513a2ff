/*
 * Hosts the main screen: a non-swipeable pager of fragments, a navigation drawer with a menu list
 * and a profile header, and a toolbar notification icon. Setup, dialogs, the pager, the menu and
 * the logout prompt go through HomePresenter, which receives this activity as its HomeModel.
 * Header values come from keys in the inherited dataStorage and are reread on resume and on a
 * local ProfileUpdate broadcast. Login runs in LoginActivity, and a local login_receiver broadcast
 * brings control back to rebuild the views and optionally switch to a requested page.
 */
package com.renmevex.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renmevex.R;
import com.renmevex.activity.editProfile.EditProfileActivity;
import com.renmevex.activity.fundRaisingForm1.FundRaisingActivity;
import com.renmevex.activity.login.LoginActivity;
import com.renmevex.activity.notification.NotificationActivity;
import com.renmevex.activity.splash.SplashActivity;
import com.renmevex.adapters.CustomPagerAdapter;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;
import com.renmevex.views.CircleImageView;
import com.renmevex.views.NoSwipeViewPager;

public class HomeActivity extends BaseActivity implements HomeModel {

    private HomePresenter homePresenter;
    private CustomPagerAdapter customPagerAdapter;
    /**
     * Time in milliseconds of the back press that asked the user to confirm exit; 0 means no
     * confirmation is pending.
     */
    private long back_pressed = 0;

    @BindView(R.id.homeToolbarIssueFoundIv)
    ImageView toolbarNotificationIv;
    @BindView(R.id.navCloseIv)
    ImageView navCloseIv;

    @BindView(R.id.profileIv)
    CircleImageView profileIv;
    @BindView(R.id.profileNameTv)
    TextView profileNameTv;
    @BindView(R.id.profileInitialTv)
    TextView profileInitialTv;
    @BindView(R.id.profileAddrTv)
    TextView profileAddrTv;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.navMenuLv)
    RecyclerView navMenuLv;
    @BindView(R.id.homeViewPager)
    NoSwipeViewPager homeViewPager;
    @BindView(R.id.homeToolbarRightTv)
    TextView toolbarTv;
    @BindView(R.id.profileInitialContainer)
    RelativeLayout profileInitialContainer;

    /**
     * The null check skips fragment saving when no presenter exists yet.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (homePresenter != null) {
            homePresenter.saveFragments(outState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        customPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager());

        // The presenter shares this activity's fragment manager and pager adapter, and gets
        // savedInstanceState, which is null on a fresh start.
        homePresenter = new HomePresenter(this,
                this,
                dataStorage,
                getSupportFragmentManager(),
                customPagerAdapter,
                savedInstanceState);

        // Dialogs are prepared once here, while initViews is rerun after login and on resume when
        // a refresh is flagged.
        homePresenter.initDialogs();

        initViews();
    }

    /**
     * Rebuilds the pager fragments and the drawer menu, then refreshes the header; it runs again
     * on each login broadcast and on resume when is_menu_refresh_needed is set.
     */
    private void initViews() {

        homePresenter.loadFragments(homeViewPager);
        homePresenter.loadNavMenu(navMenuLv);

        updateUi();
    }

    private void updateUi() {
        toolbarNotificationIv.setVisibility(View.VISIBLE);

        loadUserProfile();
    }

    /**
     * Fills the drawer header from stored user data, falling back to guest text when a value is
     * missing or empty.
     */
    private void loadUserProfile() {

        homePresenter.loadProfile();

        // A stored image name switches the header from the initials badge to the circular photo,
        // loaded from the server's thumbnail path with that name appended.
        if (!TextUtils.isEmpty(dataStorage.getString("user_image")) && (!dataStorage.getString("user_image").equals(""))) {
            profileIv.setVisibility(View.VISIBLE);
            profileInitialContainer.setVisibility(View.GONE);
            Glide.with(this)
                    .load("https://renmevex.example/uploads/users/thumb/" + dataStorage.getString("user_image"))
                    .into(profileIv);
        } else {
            profileIv.setVisibility(View.GONE);
            profileInitialContainer.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(dataStorage.getString("user_name")) && (!dataStorage.getString("user_name").equals(""))) {
            profileNameTv.setText(dataStorage.getString("user_name"));
            // The badge shows the first character of the stored name; a guest gets the fixed
            // letter S.
            profileInitialTv.setText(AppHelper.getFirstCharOfString(dataStorage.getString("user_name")));
        } else {
            profileNameTv.setText(getString(R.string.guest_user_text));
            profileInitialTv.setText("S");
        }

        if (!TextUtils.isEmpty(dataStorage.getString("user_email")) && (!dataStorage.getString("user_email").equals(""))) {
            profileAddrTv.setText(dataStorage.getString("user_email"));
        } else {
            profileAddrTv.setText(getString(R.string.guest_user_email));
        }
    }

    /**
     * Logged-in users go to profile editing, and others go to login with called_activity set to
     * update_profile; both launches are deferred 200 ms after the drawer is told to close.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.navProfEditIv)
    public void onNavProfEdit() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        }
        if (dataStorage.getBoolean("is_logged")) {
            new Handler().postDelayed(() -> {
                next_Page(this, EditProfileActivity.class);
            }, 200);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("called_activity", "update_profile");
            new Handler().postDelayed(() -> {
                next_Page(this, LoginActivity.class, bundle);
            }, 200);
        }

        // Registers the profile receiver so a later ProfileUpdate broadcast reruns
        // loadUserProfile; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(profileUpdateReceiver, new IntentFilter("ProfileUpdate"));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.homeToolbarIssueFoundIv)
    public void onNotificationClick() {

        next_Page(this, NotificationActivity.class);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.navCloseIv)
    public void onNavClose() {
        homePresenter.toggleDrawerState(drawer);
    }

    /**
     * Toggles the drawer through the presenter, then asks the presenter to show its logout prompt.
     */
    @Override
    public void onLogOut() {
        homePresenter.toggleDrawerState(drawer);
        homePresenter.showLogout();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.navClickIv)
    public void onNavClick() {
        homePresenter.toggleDrawerState(drawer);
    }

    /**
     * Back closes an open drawer first, then returns the pager to page 0, and only on page 0
     * starts the two-press exit.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (homeViewPager.getCurrentItem() > 0) {
                homeViewPager.setCurrentItem(0);
            } else {

                // Example: a first press at 0 ms records the time and warns, and a second press at
                // 2000 ms exits. A second press at 5000 ms is outside the 3000 ms window, so
                // back_pressed resets and the recursive call treats it as a new first press with a
                // fresh warning.
                if (back_pressed == 0) {
                    back_pressed = System.currentTimeMillis();
                    AppHelper.showErrorToast(this, getString(R.string.confirm_app_exit));

                } else {
                    if (System.currentTimeMillis() - back_pressed <= 3000) {
                        super.onBackPressed();
                    } else {
                        back_pressed = 0;
                        onBackPressed();
                    }
                }
            }
        }
    }

    @Override
    public void logoutUser() {

        // Clearing the stored user data
        dataStorage.removeAllData();
        // Written after the wipe, so the intro flag survives logout while all other stored data is
        // removed.
        dataStorage.saveBoolean("is_intro_shown", true);
        // finishAffinity closes this task's activities before the splash screen opens, so back
        // cannot return to the logged-out home screen.
        finishAffinity();
        next_Page(this, SplashActivity.class);
    }

    /**
     * Logged-in users go straight to the fund raising form with fund_raised_for in the bundle;
     * others are sent to login with show_fund_raise as the page to show afterwards.
     */
    @Override
    public void onFundRaise(String fundFor) {
        if (dataStorage.getBoolean("is_logged")) {
            Bundle bundle=new Bundle();
            bundle.putString("fund_raised_for", fundFor);
            next_Page(this, FundRaisingActivity.class, bundle);

        }else{
            showLogin("show_fund_raise");
        }

    }

    /**
     * Maps a requested page name to an action. Empty only closes the drawer, and show_fund_raise
     * opens the fund raise dialog instead of a page. Any other name is turned into a pager
     * position by the adapter.
     */
    @Override
    public void setAndShowFragment(String fragment) {

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }

        if (fragment.equals(""))
            return;

        if (fragment.equals("show_fund_raise")) {
            homePresenter.showFundRaiseDialog();
            return;
        }

        if (customPagerAdapter != null) {
            int fragmentId = customPagerAdapter.getFragmentPosition(fragment);
            AppHelper.printLog("fragment Id: " + fragmentId);

            if (homeViewPager != null) {
                // Jumps without smooth scrolling, then after 500 ms has the presenter refresh the
                // fragment at that position.
                homeViewPager.setCurrentItem(fragmentId, false);
                new Handler().postDelayed(() -> {
                    homePresenter.refreshFragments(fragmentId);
                }, 500);
            }
        }

        AppHelper.printLog("Setting fragment as: " + fragment);
    }

    /**
     * Toggles the drawer, then opens login after 150 ms, passing this activity's name and the page
     * to show once login reports success.
     */
    @Override
    public void showLogin(String fragmentToShow) {
        homePresenter.toggleDrawerState(drawer);

        new Handler().postDelayed(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("called_activity", "HomeActivity");
            bundle.putString("FragmentToShow", fragmentToShow);
            next_Page(this, LoginActivity.class, bundle);
        }, 150);

        // Unregistered first, so repeated calls leave one registration and one rebuild per login.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("login_receiver"));
        }

    }

    /**
     * Login result listener: any broadcast with extras rebuilds the views. A login_status of 1
     * also passes FragmentToShow to setAndShowFragment, while 0 or any other value only rebuilds.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {

                String login_status = intent.getStringExtra("login_status");
                String toShowFrag = intent.getStringExtra("FragmentToShow");
                AppHelper.printLog("Broadcast received: " + login_status);
                AppHelper.printLog("toShowFrag: " + toShowFrag);

                initViews();

                if (!TextUtils.isEmpty(login_status)) {
                    switch (login_status) {
                        // Receiving true
                        case "1":
                            setAndShowFragment(toShowFrag);
                            break;
                        // Receiving false
                        case "0":
                            break;
                    }
                }
            }
        }
    };

    /**
     * Registered in onNavProfEdit; it refreshes only the drawer header.
     */
    private BroadcastReceiver profileUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadUserProfile();
            AppHelper.printLog("Profile update broadcast received");
        }
    };

    /**
     * Both receivers are unregistered before teardown, so LocalBroadcastManager keeps no reference
     * to this activity.
     */
    @Override
    protected void onDestroy() {
        if (broadcastReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

        if (profileUpdateReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(profileUpdateReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserProfile();

        // The flag is cleared before rebuilding, so each time it is set it causes a single
        // initViews on the next resume.
        if (dataStorage.getBoolean("is_menu_refresh_needed")) {
            dataStorage.saveBoolean("is_menu_refresh_needed", false);
            initViews();
        }

        AppHelper.printLog("User id: "+dataStorage.getString("user_id"));
    }
}
