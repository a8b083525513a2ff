/*
 * Callbacks from the updates presenter to its screen: an item was clicked, or here is the adapter
 * to show, where null means there is nothing to list.
 */
package com.renmevex.activity.updatesList;

import com.renmevex.activity.comment.adapters.CommentsAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface UpdatesListModel {
    void onItemClicked(ResponseBody.ResData resData);
    void setAdapter(CommentsAdapter adapter);
}
