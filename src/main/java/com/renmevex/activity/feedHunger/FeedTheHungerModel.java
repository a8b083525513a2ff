/*
 * Callbacks through which the presenter pushes fundraiser figures to its view and asks it to hide
 * the keyboard.
 */
package com.renmevex.activity.feedHunger;

import com.renmevex.network.pojos.ResponseBody;

public interface FeedTheHungerModel {
    void updateViews(String raised, String reached, String withDrawl, String viewCount, String totalToday, String supportersToday, ResponseBody.ResData resData);
    void hideKeyBoard();
}
