package com.renmevex.fragments.postUpdate;

import com.renmevex.fragments.postUpdate.adapters.PostAnUpdateAdapter;
import com.renmevex.network.pojos.ResponseBody;

/**
 * Callbacks the presenter uses to drive the fragment's UI.
 */
public interface PostUpdateModel {
    void setAdapter(PostAnUpdateAdapter postAnUpdateAdapter);

    void onViewUpdate(ResponseBody.ResData resData);

    void onEditUpdate(ResponseBody.ResData resData);

    void onDeleteUpdate(ResponseBody.ResData resData);

    /**
     * Signals that a post or a delete finished so the list can be reloaded.
     */
    void onUpdates();

    void showDeletedDialog();
}
