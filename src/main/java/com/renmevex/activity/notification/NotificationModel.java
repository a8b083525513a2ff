/*
 * Callback contract the notification presenter uses to hand the screen an adapter and forward card
 * taps.
 */
package com.renmevex.activity.notification;

import com.renmevex.activity.notification.adapters.NotificationAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface NotificationModel {

    void onNotificationClick(ResponseBody.ResData item);

    void setAdapter(NotificationAdapter adapter);
}
