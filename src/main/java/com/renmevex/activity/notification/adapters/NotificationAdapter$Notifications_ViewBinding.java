/*
 * Binds one notification row's card and its text and date views from the inflated item view.
 * unbind nulls those three fields and throws if it is called a second time.
 */
package com.renmevex.activity.notification.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class NotificationAdapter$Notifications_ViewBinding implements Unbinder {
    private NotificationAdapter.Notifications target;

    @UiThread
    public NotificationAdapter$Notifications_ViewBinding(NotificationAdapter.Notifications target, View source) {
        this.target = target;

        // Each lookup throws if the item view lacks the id or the view has a different type.
        target.notificationCv = Utils.findRequiredViewAsType(source, R.id.notification_cv, "field 'notificationCv'", CardView.class);
        target.notifyTextTv = Utils.findRequiredViewAsType(source, R.id.notify_text_tv, "field 'notifyTextTv'", TextView.class);
        target.notifyDateTv = Utils.findRequiredViewAsType(source, R.id.notify_date_tv, "field 'notifyDateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationAdapter.Notifications target = this.target;
        // target is cleared on the first unbind, so any later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationCv = null;
        target.notifyTextTv = null;
        target.notifyDateTv = null;
    }
}
