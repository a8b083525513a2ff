/*
 * Callbacks that ByNeedPresenter uses on ByNeedFragment: setAdapter takes a ready adapter, or null
 * for the empty state, and onItemClick forwards a tapped row.
 */
package com.renmevex.fragments.byNeed;

import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.renmevex.fragments.byNeed.adapters.ByNeedAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface ByNeedModel {
    void setAdapter(ByNeedAdapter byNeedAdapter);

    void onItemClick(ImageView imageView, CardView cardView, ResponseBody.ResData needData);
}
