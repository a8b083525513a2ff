/*
 * Callbacks from CategoryListPresenter to the screen that shows the list.
 */
package com.renmevex.activity.categoryList;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmevex.fragments.donate.Adapter.UrgentListAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface CategoryListModel {

    /**
     * A null adapter tells the screen that nothing could be loaded.
     */
    void setAdapter(UrgentListAdapter adapter);

    void onItemClicked(ImageView itemImg, LinearLayout itemLayout,
                       CardView itemCard, ResponseBody.ResData resData);
}
