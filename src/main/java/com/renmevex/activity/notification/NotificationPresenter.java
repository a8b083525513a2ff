/*
 * Requests the stored user's notifications and turns a successful reply into a NotificationAdapter
 * that it hands to the model. The reply does not come to this class directly; the activity's
 * onSuccess forwards it to onApiSuccess.
 */
package com.renmevex.activity.notification;

import android.content.Context;

import com.renmevex.activity.notification.adapters.NotificationAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class NotificationPresenter {

    private Context context;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private NotificationModel model;

    NotificationPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, NotificationModel model) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.model = model;
    }

    void getNotifications() {
        // With no retrofitHelper no request is made and the screen stays as updateUi left it; the
        // user id is read from dataStorage under "user_id".
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().getNotifications(dataStorage.getString("user_id")));
    }

    void onApiSuccess(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A missing body or list returns without touching the view, while an empty list still
        // builds an adapter whose zero count makes setAdapter show the placeholder.
        if (body == null || body.getResData() == null) {
            return;
        }
        List<ResponseBody.ResData> resData = body.getResData();
        // Taps on a card are routed back to the model's onNotificationClick through a method
        // reference.
        if (resData != null)
            model.setAdapter(new NotificationAdapter(context, resData, model::onNotificationClick));
        else {
            model.setAdapter(null);
        }
    }
}
