/*
 * Builds the home screen's six-page pager, its navigation drawer menu and its two dialogs, and
 * turns menu taps into HomeModel calls. The "is_logged" flag in DataStorage is read fresh each
 * time and decides the order of the first two pages, which menu rows exist, and whether a tap
 * opens a page directly or goes through showLogin. The fragment fields are null until
 * loadFragments runs, so refreshFragments and loadProfile do nothing useful before it. The dialogs
 * exist only after initDialogs, and showLogout and showFundRaiseDialog do nothing before it.
 * saveFragments writes the attached fragments into the outgoing state, and loadFragments reads
 * them back from the Bundle given to the constructor.
 */
package com.renmevex.activity.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renmevex.R;
import com.renmevex.adapters.CustomPagerAdapter;
import com.renmevex.dialogs.LogoutDialog;
import com.renmevex.dialogs.fundRaising.StartFundRaisingDialog;
import com.renmevex.fragments.blogs.BlogsFragment;
import com.renmevex.fragments.donate.DonateNowFragment;
import com.renmevex.fragments.myComments.MyCommentsFragment;
import com.renmevex.fragments.overview.OverViewFragment;
import com.renmevex.fragments.overview.adapter.NavMenuAdapter;
import com.renmevex.fragments.settings.SettingsFragment;
import com.renmevex.fragments.support.SupportFragment;
import com.renmevex.model.NavigationItem;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;
import com.renmevex.views.NoSwipeViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class HomePresenter {

    /**
     * Must be an Activity, since the constructor and showLogout cast it to one.
     */
    private Context context;

    private HomeModel homeModel;
    private DataStorage dataStorage;
    private FragmentManager supportFragmentManager;
    private CustomPagerAdapter customPagerAdapter;

    /**
     * Null on a first start; it is only read by loadFragments, which restores fragments from it.
     */
    private Bundle savedInstanceState;

    private LogoutDialog logoutDialog;
    private StartFundRaisingDialog startFundRaisingDialog;

    /**
     * Shared by saving, paging, refreshing and profile loading; each is null until loadFragments
     * assigns it.
     */
    private OverViewFragment overViewFragment;
    private DonateNowFragment donateNowFragment;
    private MyCommentsFragment myCommentsFragment;
    private BlogsFragment blogsFragment;
    private SettingsFragment settingsFragment;
    private SupportFragment supportFragment;

    private TextView toolbarTv;

    HomePresenter(Context context, HomeModel homeModel, DataStorage dataStorage, FragmentManager supportFragmentManager,
                  CustomPagerAdapter customPagerAdapter, Bundle savedInstanceState) {
        this.context = context;
        this.homeModel = homeModel;
        this.dataStorage = dataStorage;
        this.supportFragmentManager = supportFragmentManager;
        this.customPagerAdapter = customPagerAdapter;
        this.savedInstanceState = savedInstanceState;
        // The activity's layout must already be set when the presenter is built, or this lookup
        // returns null.
        toolbarTv = ((Activity)context).findViewById(R.id.ha_toolbar_tv);
    }

    /**
     * FragmentManager.putFragment throws for a fragment the manager does not hold, so only
     * fragments that are non-null and added are saved. The keys must match the ones loadFragments
     * reads.
     */
    void saveFragments(Bundle outState) {
        if (overViewFragment != null && overViewFragment.isAdded()) {
            supportFragmentManager.putFragment(outState, "fragment_overview", overViewFragment);
        }

        if (donateNowFragment != null && donateNowFragment.isAdded()) {
            supportFragmentManager.putFragment(outState, "fragment_donate_now", donateNowFragment);
        }

        if (myCommentsFragment != null && myCommentsFragment.isAdded()) {
            supportFragmentManager.putFragment(outState, "fragment_my_comments", myCommentsFragment);
        }

        if (blogsFragment != null && blogsFragment.isAdded()) {
            supportFragmentManager.putFragment(outState, "fragment_blogs", blogsFragment);
        }

        if (settingsFragment != null && settingsFragment.isAdded()) {
            supportFragmentManager.putFragment(outState, "fragment_settings", settingsFragment);
        }

        if (supportFragment != null && supportFragment.isAdded()) {
            supportFragmentManager.putFragment(outState, "fragment_support", supportFragment);
        }
    }

    void loadFragments(NoSwipeViewPager container) {
        if (savedInstanceState != null) {
            // getFragment returns null for a key that is absent, for example a fragment that was
            // not added at save time; the null checks below then create that fragment fresh.
            overViewFragment = (OverViewFragment)supportFragmentManager.getFragment(savedInstanceState, "fragment_overview");
            donateNowFragment = (DonateNowFragment)supportFragmentManager.getFragment(savedInstanceState, "fragment_donate_now");
            myCommentsFragment = (MyCommentsFragment)supportFragmentManager.getFragment(savedInstanceState, "fragment_my_comments");
            blogsFragment = (BlogsFragment)supportFragmentManager.getFragment(savedInstanceState, "fragment_blogs");
            settingsFragment = (SettingsFragment)supportFragmentManager.getFragment(savedInstanceState, "fragment_settings");
            supportFragment = (SupportFragment)supportFragmentManager.getFragment(savedInstanceState, "fragment_support");
        }

        if (overViewFragment == null) overViewFragment = new OverViewFragment();
        if (donateNowFragment == null) donateNowFragment = new DonateNowFragment();
        if (myCommentsFragment == null) myCommentsFragment = new MyCommentsFragment();
        if (blogsFragment == null) blogsFragment = new BlogsFragment();
        if (settingsFragment == null) settingsFragment = new SettingsFragment();
        if (supportFragment == null) supportFragment = new SupportFragment();

        // The listeners are set again on every call, including on restored fragments;
        // refreshFragments only refreshes a page whose listener is non-null.
        overViewFragment.setRefreshListener(() -> overViewFragment.refreshViews());
        myCommentsFragment.setRefreshListener(() -> myCommentsFragment.refreshViews());

        // The first two pages follow the first menu row for the login state. Logged in, the
        // overview is page 0 and donate is page 1; logged out, donate is page 0 and the overview
        // is page 1. The other four pages follow in the same order either way.
        if (isLoggedIn()) {
            if (customPagerAdapter.getFragmentPosition("fragment_overview") < 0) customPagerAdapter.addFragment("fragment_overview", overViewFragment);
            if (customPagerAdapter.getFragmentPosition("fragment_donate_now") < 0) customPagerAdapter.addFragment("fragment_donate_now", donateNowFragment);
        } else {
            if (customPagerAdapter.getFragmentPosition("fragment_donate_now") < 0) customPagerAdapter.addFragment("fragment_donate_now", donateNowFragment);
            if (customPagerAdapter.getFragmentPosition("fragment_overview") < 0) customPagerAdapter.addFragment("fragment_overview", overViewFragment);
        }
        // A page already in this adapter (initViews runs again after login) is not added a second
        // time; fragments restored after recreation go into the new adapter like new ones.
        if (customPagerAdapter.getFragmentPosition("fragment_my_comments") < 0) customPagerAdapter.addFragment("fragment_my_comments", myCommentsFragment);
        if (customPagerAdapter.getFragmentPosition("fragment_blogs") < 0) customPagerAdapter.addFragment("fragment_blogs", blogsFragment);
        if (customPagerAdapter.getFragmentPosition("fragment_settings") < 0) customPagerAdapter.addFragment("fragment_settings", settingsFragment);
        if (customPagerAdapter.getFragmentPosition("fragment_support") < 0) customPagerAdapter.addFragment("fragment_support", supportFragment);

        container.setAdapter(customPagerAdapter);
        // With six pages, no page is more than five positions from the current one, so a limit of
        // 6 keeps every page created while the user swipes or jumps.
        container.setOffscreenPageLimit(6);
    }

    void toggleDrawerState(DrawerLayout container) {
        // Opens the drawer if it is closed and closes it if it is open, always on the start edge.
        if (container.isDrawerOpen(Gravity.START)) { container.closeDrawer(Gravity.START); }
        else container.openDrawer(Gravity.START);
    }

    void showLogout() {
        // The dialog is shown only after initDialogs has created it, only when it is not already
        // on screen, and only while the activity is not finishing, so no window is opened on an
        // activity that is going away.
        if (logoutDialog != null && !logoutDialog.isShowing() && !((Activity)context).isFinishing()) logoutDialog.show();
    }

    @SuppressWarnings("Convert2MethodRef")
    void initDialogs() {
        // Both dialogs only forward the user's choice to homeModel; this presenter does not handle
        // their results.
        logoutDialog = new LogoutDialog(context, () -> homeModel.logoutUser());
        startFundRaisingDialog = new StartFundRaisingDialog(context, fundRaisingOption -> homeModel.onFundRaise(fundRaisingOption));
    }

    void loadNavMenu(RecyclerView navMenuList) {
        navMenuList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        navMenuList.setHasFixedSize(true);
        // The menu matches the login state at the time of this call, so the drawer keeps its old
        // rows after a login or logout until this method runs again.
        ArrayList<NavigationItem> navItems = getMenu();
        NavMenuAdapter navMenuAdapter = new NavMenuAdapter(context, navItems);
        navMenuList.setAdapter(navMenuAdapter);

        navMenuAdapter.setListener(navViewHolder -> {
            // The tap is handled 200 ms later, and the position is read when the delayed task
            // runs. If the row has gone by then, getAdapterPosition gives -1, which matches no
            // case in onNavSelected, so nothing happens.
            new Handler().postDelayed(() -> onNavSelected(navViewHolder.getAdapterPosition()), 200);
        });
    }

    /**
     * The case numbers are row indices and must stay in step with getMenu for the same login
     * state. For example, when logged out, row 2 is the overview and leads to
     * showLogin("fragment_overview"), while when logged in, row 2 is donate and opens that page.
     */
    private void onNavSelected(int selectedPos) {
        if (isLoggedIn()) {
            switch (selectedPos) {
                case 0: // overview
                    homeModel.setAndShowFragment("fragment_overview");
                    break;

                case 1: // FUND RAISE
                    homeModel.setAndShowFragment("");
                    showFundRaiseDialog();
                    break;

                case 2: // DONATE NOW
                    homeModel.setAndShowFragment("fragment_donate_now");
                    break;

                case 3: // MY COMMENTS
                    homeModel.setAndShowFragment("fragment_my_comments");
                    break;

                case 4: // BLOGS
                    homeModel.setAndShowFragment("fragment_blogs");
                    break;

                case 5: // SETTINGS
                    homeModel.setAndShowFragment("fragment_settings");
                    break;

                case 6: // SUPPORT
                    homeModel.setAndShowFragment("fragment_support");
                    break;

                case 7: // LOGOUT
                    // Logout here goes straight to the model; the confirmation dialog is only
                    // shown through showLogout.
                    homeModel.onLogOut();
                    break;

            }
        } else {
            // There is no logout row when logged out, so there is no case 7. Rows for pages that
            // need an account call showLogin with the requested destination's key; donate, blogs
            // and support open directly.
            switch (selectedPos) {
                case 0: // Donate Now
                    homeModel.setAndShowFragment("fragment_donate_now");
                    break;

                case 1: // FUND RAISE
                    homeModel.showLogin("show_fund_raise");
                    break;


                case 2: // overview
                    homeModel.showLogin("fragment_overview");
                    break;

                case 3: // MY COMMENTS
                    homeModel.showLogin("fragment_my_comments");
                    break;

                case 4: // BLOGS
                    homeModel.setAndShowFragment("fragment_blogs");
                    break;

                case 5: // SETTINGS
                    homeModel.showLogin("fragment_settings");
                    break;

                case 6: // SUPPORT
                    homeModel.setAndShowFragment("fragment_support");
                    break;

            }
        }
    }

    /**
     * Returns eight rows when logged in and seven when not. The logged-out list swaps the first
     * and third rows and drops logout. The logout row uses the logout icon in both icon slots
     * where the others use an arrow.
     */
    private ArrayList<NavigationItem> getMenu() {
        ArrayList<NavigationItem> navItems = new ArrayList<>();
        if (isLoggedIn()) {
            navItems.add(new NavigationItem(context.getString(R.string.menu_overview), R.drawable.overview_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.menu_fund_raise), R.drawable.fundraise_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.menu_donate_now), R.drawable.donate_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.menu_my_comments), R.drawable.mycomment_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.blogs), R.drawable.blog_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.title_settings), R.drawable.settings_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.support), R.drawable.support_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.menu_logout), R.drawable.logout_white_icon, R.drawable.logout_white_icon));
        } else {
            navItems.add(new NavigationItem(context.getString(R.string.menu_donate_now), R.drawable.donate_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.menu_fund_raise), R.drawable.fundraise_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.menu_overview), R.drawable.overview_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.menu_my_comments), R.drawable.mycomment_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.blogs), R.drawable.blog_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.title_settings), R.drawable.settings_white_icon, R.drawable.next_arrow_icon));
            navItems.add(new NavigationItem(context.getString(R.string.support), R.drawable.support_white_icon, R.drawable.next_arrow_icon));
        }

        return navItems;
    }

    /**
     * The categories are read again from storage each time the dialog opens, so it shows the
     * latest stored list; the data passed may be null.
     */
    void showFundRaiseDialog() {
        if (startFundRaisingDialog != null && !startFundRaisingDialog.isShowing()) {
            startFundRaisingDialog.setFundRaisingData(getFundRaisingData());
            startFundRaisingDialog.show();
        }
    }

    /**
     * Reads the JSON string stored under "category_type" and parses it into a list. Gson returns
     * null for a null string, so nothing stored gives null. Malformed JSON throws here, because
     * nothing catches it.
     */
    private List<ResponseBody.CategoriesList> getFundRaisingData() {
        String fundRaisingData;
        if (dataStorage != null) {
            fundRaisingData = dataStorage.getArrayListString("category_type");
        } else return null;

        List<ResponseBody.CategoriesList> categories;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CategoriesList objects rather than generic maps.
        Type type = new TypeToken<List<ResponseBody.CategoriesList>>(){}.getType();
        categories = gson.fromJson(fundRaisingData, type);
        if (categories != null) return categories;
        else return null;
    }

    /**
     * dataStorage must be non-null here, as every caller uses this method without a null check.
     */
    private boolean isLoggedIn() { return dataStorage.getBoolean("is_logged"); }

    /**
     * Only refreshes while logged in. The page at the position is looked up, since the page order
     * is the one from when the pager was built: the overview and my comments are refreshed; other
     * pages do nothing.
     */
    void refreshFragments(int selectedPosition) {
        if (isLoggedIn()) {
            // Pages are matched by identity, not by index. If the pager was built while logged out
            // (donate 0, overview 1) and the user then logs in, position 1 still finds
            // overViewFragment and refreshes it.
            Fragment fragment = customPagerAdapter.getItem(selectedPosition);
            if (fragment == overViewFragment) {
                if (overViewFragment.getRefreshListener() != null) overViewFragment.refreshViews();
            } else if (fragment == myCommentsFragment) {
                if (myCommentsFragment.getRefreshListener() != null) myCommentsFragment.refreshViews();
            }
        }
    }

    void loadProfile() {
        // The profile loads only while the overview is attached; before loadFragments, or after
        // the fragment is detached, this call does nothing.
        if (overViewFragment != null && overViewFragment.isAdded()) overViewFragment.laodProfile();
    }

}
