/*
 * Connects UrgentDetailsActivity's @BindView fields and @OnClick methods to the inflated layout.
 * The constructor looks up each view by id, casts it into the matching activity field, and
 * attaches debouncing click listeners that call tool_notify, donateNow, share and onBack. The four
 * clickable views are kept in fields so unbind can detach their listeners and clear the activity's
 * references. Every lookup goes through findRequiredView, so a layout lacking any of these ids
 * fails at bind time rather than at first use. unbind may run only once per instance.
 */
package com.renmevex.activity.urgent;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.imageslider.AutoLoopPager;
import com.facebook.R;
import com.renmevex.views.CustomNestedScrollView;
import com.renmevex.views.WrapContentViewPager;

public class UrgentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; after that, a second unbind finds null and throws.
     */
    private UrgentDetailsActivity target;

    /**
     * Each of these four fields holds one clickable view, so that unbind can remove its listener.
     */
    private View view2131361989;
    private View view2131362371;
    private View view2131362442;
    private View view2131362441;

    public UrgentDetailsActivity_ViewBinding(final UrgentDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.tool_title_tv, "field 'toolbarTv'", TextView.class);
        target.autoLoopPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'autoLoopPager'", AutoLoopPager.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_container, "field 'viewPager'", WrapContentViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.statLayout = Utils.findRequiredViewAsType(source, R.id.stat_layout, "field 'statLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.totalSupportsTv = Utils.findRequiredViewAsType(source, R.id.total_supports_tv, "field 'totalSupportsTv'", TextView.class);
        target.raisedAmtTv = Utils.findRequiredViewAsType(source, R.id.raised_amt_tv, "field 'raisedAmtTv'", TextView.class);
        target.goalAmtTv = Utils.findRequiredViewAsType(source, R.id.goal_amt_tv, "field 'goalAmtTv'", TextView.class);
        target.customNestedScrollView = Utils.findRequiredViewAsType(source, R.id.customNestedScrollView, "field 'customNestedScrollView'", CustomNestedScrollView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.collapsingToolBar, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
        target.detailsFooter = Utils.findRequiredViewAsType(source, R.id.details_footer, "field 'detailsFooter'", LinearLayout.class);
        // The navigate icon is both a field and a click target, so one lookup serves both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.tool_navigate_iv, "field 'toolNotifyIv' and method 'tool_notify'");
        target.toolNotifyIv = Utils.castView(view, R.id.tool_navigate_iv, "field 'toolNotifyIv'", ImageView.class);
        view2131362442 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tool_notify();
            }
        });
        // The activity's donateNow binding. It gets a listener only, with no field.
        view = Utils.findRequiredView(source, R.id.donate_now_btn, "method 'donateNow'");
        view2131361989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.donateNow();
            }
        });
        // share is tied to the whole share_layout container.
        view = Utils.findRequiredView(source, R.id.share_layout, "method 'share'");
        view2131362371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_back_iv, "method 'onBack'");
        view2131362441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        UrgentDetailsActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTv = null;
        target.autoLoopPager = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.statLayout = null;
        target.progressBar = null;
        target.totalSupportsTv = null;
        target.raisedAmtTv = null;
        target.goalAmtTv = null;
        target.customNestedScrollView = null;
        target.appBarLayout = null;
        target.collapsingToolBar = null;
        target.detailsFooter = null;
        target.toolNotifyIv = null;

        // Removing the listeners drops each anonymous listener's hold on the activity through
        // target.
        view2131362442.setOnClickListener(null);
        view2131362442 = null;
        view2131361989.setOnClickListener(null);
        view2131361989 = null;
        view2131362371.setOnClickListener(null);
        view2131362371 = null;
        view2131362441.setOnClickListener(null);
        view2131362441 = null;
    }
}
