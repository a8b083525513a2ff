/*
 * Callbacks through which the presenter drives the screen: install a list or the empty state, open
 * an item, and contact the manager.
 */
package com.renmevex.fragments.underReview;

import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface UnderReviewModel {
    void setAdapter(UnderReviewAdapter underReviewAdapter);
    void onItemClicked(ResponseBody.ResData resData);
    void onCall();
    void onEmail(ResponseBody.ResData resData);

}
