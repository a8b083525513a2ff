/*
 * Callbacks the presenter uses to hand the view an adapter for each list type, or null for an
 * empty list, and to forward row clicks and the manager dialog's email and call actions.
 */
package com.renmevex.activity.moreList;

import com.renmevex.fragments.started.adapter.StartedAdapter;
import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.pojos.ResponseBody.ResData;

public interface MoreListModel {

    void setStartedAdapter(StartedAdapter startedAdapter);

    void setUnderReviewAdapter(UnderReviewAdapter underReviewAdapter);

    void onUrgentItemClick(ResData resData);

    void setDraftAdapter(UnderReviewAdapter underReviewAdapter);

    void onStartedItemClick(ResData resData);

    void onEmail(ResData resData);

    void onCall();
}
