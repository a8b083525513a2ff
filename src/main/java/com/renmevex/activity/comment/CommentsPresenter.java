/*
 * Turns a post id into a comments request and the reply into a list adapter. loadComments only
 * starts the call through RetrofitHelper. The reply reaches onApiSuccess only when the hosting
 * screen forwards it, and the resulting adapter goes back through the CommentsModel.
 */
package com.renmevex.activity.comment;

import android.content.Context;

import com.renmevex.activity.comment.adapters.CommentsAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class CommentsPresenter {

    private Context context;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private CommentsModel model;

    CommentsPresenter(Context context, DataStorage dataStorage, RetrofitHelper retrofitHelper, CommentsModel commentsModel) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.model = commentsModel;
    }

    /**
     * Load Comments
     */
    void loadComments(String postId) {
        // With no helper the call is skipped silently, and the view never receives setAdapter.
        if (retrofitHelper != null) {
            AppHelper.printLog("Loading comments for: " + postId);
            retrofitHelper.callApi(retrofitHelper.getApiClient().getComments(postId,"",""));
        }
    }


    void onApiSuccess(Response<ResponseBody> response) {
        ResponseBody resp = response.body();
        // An empty body or a missing list leaves the view as it was rather than clearing it.
        if (resp == null || resp.getResData() == null)
            return;
        List<ResponseBody.ResData> comments = resp.getResData();
        if (comments == null)
            model.setAdapter(null);
        else {
            // false and null select the plain comment layout, and a tap on a card shows a toast
            // naming the commenter.
            CommentsAdapter adapter = new CommentsAdapter(context, comments, false, null, data -> AppHelper.showToast(context, "Comment by " + data.getCommentName() + " clicked"));
            model.setAdapter(adapter);
        }
    }
}
