/*
 * Connects NotificationActivity to its layout in the ButterKnife style. The constructor looks up
 * the four views by id, stores them in the activity's fields and wires the back button to onBack.
 * unbind reverses this by nulling those fields and removing the click listener. It may be called
 * only once, because the first call clears target.
 */
package com.renmevex.activity.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    /**
     * Keeps the back button so unbind can detach its listener later.
     */
    private View view2131362441;

    @UiThread
    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout has no view with that id or the view is of another
        // type, so a renamed id fails here instead of later.
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.notificationsRv = Utils.findRequiredViewAsType(source, R.id.notifications_rv, "field 'notificationsRv'", RecyclerView.class);
        target.noNotificationsTv = Utils.findRequiredViewAsType(source, R.id.no_notifications_tv, "field 'noNotificationsTv'", LinearLayout.class);
        target.toolNotifyIv = Utils.findRequiredViewAsType(source, R.id.tool_notify_iv, "field 'toolNotifyIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tool_back_iv, "method 'onBack'");
        view2131362441 = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
        // one has been handled, so onBack is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTv = null;
        target.notificationsRv = null;
        target.noNotificationsTv = null;
        target.toolNotifyIv = null;

        // Removing the listener releases the anonymous class, which holds a reference to the
        // activity.
        view2131362441.setOnClickListener(null);
        view2131362441 = null;
    }
}
