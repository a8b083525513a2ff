/*
 * Connects HomeActivity's annotated fields and click methods to the views under a given layout
 * root. The constructor looks up each required view by id, casts it to the field's type and stores
 * it on the target. For clickable ids it attaches a DebouncingOnClickListener that forwards to the
 * matching activity method. The four clickable views are also kept here so that unbind can detach
 * their listeners; unbind then clears every bound field and may run only once.
 */
package com.renmevex.activity.home;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;
import com.renmevex.views.CircleImageView;
import com.renmevex.views.NoSwipeViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners.
     */
    private View view2131362442;
    private View view2131362221;
    private View view2131362222;
    private View view2131362441;

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method description when the id is
        // absent from the layout, so a missing view surfaces at bind time.
        view = Utils.findRequiredView(source, R.id.homeToolbarIssueFoundIv, "field 'toolbarNotificationIv' and method 'onNotificationClick'");
        target.toolbarNotificationIv = Utils.castView(view, R.id.homeToolbarIssueFoundIv, "field 'toolbarNotificationIv'", ImageView.class);
        view2131362442 = view;
        // The debouncing listener filters rapid repeated taps before calling onNotificationClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotificationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navCloseIv, "field 'navCloseIv' and method 'onNavClose'");
        target.navCloseIv = Utils.castView(view, R.id.navCloseIv, "field 'navCloseIv'", ImageView.class);
        view2131362221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavClose();
            }
        });
        // Views without click handlers are found and cast in one step.
        target.profileIv = Utils.findRequiredViewAsType(source, R.id.profileIv, "field 'profileIv'", CircleImageView.class);
        target.profileNameTv = Utils.findRequiredViewAsType(source, R.id.profileNameTv, "field 'profileNameTv'", TextView.class);
        target.profileInitialTv = Utils.findRequiredViewAsType(source, R.id.profileInitialTv, "field 'profileInitialTv'", TextView.class);
        target.profileAddrTv = Utils.findRequiredViewAsType(source, R.id.profileAddrTv, "field 'profileAddrTv'", TextView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.navMenuLv = Utils.findRequiredViewAsType(source, R.id.navMenuLv, "field 'navMenuLv'", RecyclerView.class);
        target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'homeViewPager'", NoSwipeViewPager.class);
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.homeToolbarRightTv, "field 'toolbarTv'", TextView.class);
        target.profileInitialContainer = Utils.findRequiredViewAsType(source, R.id.profileInitialContainer, "field 'profileInitialContainer'", RelativeLayout.class);
        // This id and navClickIv carry only click handlers; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.navProfEditIv, "method 'onNavProfEdit'");
        view2131362222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavProfEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.navClickIv, "method 'onNavClick'");
        view2131362441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavClick();
            }
        });
    }

    /**
     * Throws on a second call, because target is nulled first and the null is detected next time.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarNotificationIv = null;
        target.navCloseIv = null;
        target.profileIv = null;
        target.profileNameTv = null;
        target.profileInitialTv = null;
        target.profileAddrTv = null;
        target.drawer = null;
        target.navMenuLv = null;
        target.homeViewPager = null;
        target.toolbarTv = null;
        target.profileInitialContainer = null;

        // Removing the listeners stops these views from reaching the activity through the handler
        // closures.
        view2131362442.setOnClickListener(null);
        view2131362442 = null;
        view2131362221.setOnClickListener(null);
        view2131362221 = null;
        view2131362222.setOnClickListener(null);
        view2131362222 = null;
        view2131362441.setOnClickListener(null);
        view2131362441 = null;
    }
}
