/*
 * Presenter-to-fragment calls: a row tap, and the adapter to show, where null means the empty
 * state.
 */
package com.renmevex.fragments.started;

import android.support.annotation.NonNull;

import com.renmevex.fragments.started.adapter.StartedAdapter;
import com.renmevex.network.pojos.ResponseBody.ResData;

public interface StartedModel {
    void onItemClicked(@NonNull ResData resData);

    void setAdapter(StartedAdapter startedAdapter);
}
