/*
 * Butter Knife binding for FeedTheHungerActivity. The constructor fills each bound view field from
 * the layout by id and wires the back view's click to onBack. unbind clears those fields and the
 * click listener. findRequiredViewAsType throws when a view is missing or has the wrong type, so
 * the layout must contain every listed id.
 */
package com.renmevex.activity.feedHunger;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;
import com.renmevex.views.CustomNestedScrollView;

public class FeedTheHungerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FeedTheHungerActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131362441;

  public FeedTheHungerActivity_ViewBinding(final FeedTheHungerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.raisedTv = Utils.findRequiredViewAsType(source, R.id.raised_tv, "field 'raisedTv'", TextView.class);
    target.reachedTv = Utils.findRequiredViewAsType(source, R.id.reached_tv, "field 'reachedTv'", TextView.class);
    target.withDrawnTv = Utils.findRequiredViewAsType(source, R.id.withdrawn_tv, "field 'withDrawnTv'", TextView.class);
    target.visitTv = Utils.findRequiredViewAsType(source, R.id.visit_tv, "field 'visitTv'", TextView.class);
    target.todayDonationsTv = Utils.findRequiredViewAsType(source, R.id.today_donations_tv, "field 'todayDonationsTv'", TextView.class);
    target.totalDonationsTv = Utils.findRequiredViewAsType(source, R.id.total_donations_tv, "field 'totalDonationsTv'", TextView.class);
    target.feedTab = Utils.findRequiredViewAsType(source, R.id.feed_tab, "field 'feedTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.customNestedScrollView = Utils.findRequiredViewAsType(source, R.id.custom_nested_scroll_view, "field 'customNestedScrollView'", CustomNestedScrollView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", CoordinatorLayout.class);
    target.notificationIv = Utils.findRequiredViewAsType(source, R.id.notification_iv, "field 'notificationIv'", ImageView.class);
    // The back view is not stored on the activity; it only receives the click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view2131362441 = view;
    // DebouncingOnClickListener drops repeat clicks delivered in quick succession, so onBack is
    // not triggered twice by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FeedTheHungerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTv = null;
    target.raisedTv = null;
    target.reachedTv = null;
    target.withDrawnTv = null;
    target.visitTv = null;
    target.todayDonationsTv = null;
    target.totalDonationsTv = null;
    target.feedTab = null;
    target.viewPager = null;
    target.customNestedScrollView = null;
    target.appBarLayout = null;
    target.collapsingToolBar = null;
    target.parentLayout = null;
    target.notificationIv = null;

    // Removing the listener drops the view's reference to the activity held by the click lambda.
    view2131362441.setOnClickListener(null);
    view2131362441 = null;
  }
}
