/*
 * Callbacks UrgentPresenter makes on its view: open a tapped row, show an adapter or, for null,
 * the empty layout, and reload with a filter from a page.
 */
package com.renmevex.fragments.urgent;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmevex.fragments.donate.Adapter.UrgentListAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface UrgentModel {
    void onItemClicked(ImageView imageView, LinearLayout linearLayout, CardView cardView, ResponseBody.ResData currentUrgent);

    void setAdapter(UrgentListAdapter adapter);

    void loadWithFiler(String filterData, int pageToLoad);
}
