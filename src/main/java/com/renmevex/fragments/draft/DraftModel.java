/*
 * Presenter callbacks: a draft adapter or null, a signal that no user is stored, and the edit
 * click on a draft.
 */
package com.renmevex.fragments.draft;

import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface DraftModel {

    void setAdapter(UnderReviewAdapter underReviewAdapter);

    void updateUi();

    void onItemClicked(ResponseBody.ResData data);
}
