/*
 * Runs the comment screen's network flow for one fundraiser. loadComments requests the list. When
 * the fragment forwards a successful response, onApiSuccess routes it by URL: a list response
 * becomes a FundCommentsAdapter whose reply taps open the shared ReplyCommentDialog, and a reply
 * response reloads the list. The dialog's callback sends the typed text with the comment id
 * through replyComment, so each reply ends in a fresh list load.
 */
package com.renmevex.fragments.comments;

import android.content.Context;

import com.renmevex.dialogs.ReplyCommentDialog;
import com.renmevex.fragments.comments.adapters.FundCommentsAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

public class CommentPresenter {

    private Context context;
    private ReplyCommentDialog replyCommentDialog;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private ResponseBody.ResData resData;
    private CommentModel commentsModel;

    CommentPresenter(Context context, DataStorage dataStorage, RetrofitHelper retrofitHelper, ResponseBody.ResData resData, CommentModel commentsModel) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.resData = resData;
        this.commentsModel = commentsModel;
        // The single dialog is created once here and reused for every comment.
        initDialogs();
    }

    public void initDialogs() {
        replyCommentDialog = new ReplyCommentDialog(context, (data, value) -> updateCommentReply(data, value));
    }

    private void updateCommentReply(ResponseBody.ResData data, String value) {
        // Without a RetrofitHelper, both request methods do nothing.
        if (retrofitHelper == null)
            return;

        retrofitHelper.callApi(retrofitHelper.getApiClient().replyComment(data.getCommentId(), value));
    }

    void loadComments(String fundraiserId) {
        if (retrofitHelper == null)
            return;

        retrofitHelper.callApi(retrofitHelper.getApiClient().getComments(fundraiserId, "", ""));
    }

    public void onApiSuccess(Response<ResponseBody> response) {
        // "comments_list" is checked first, so a URL that contains both markers is parsed as a
        // list. URLs with neither marker are ignored.
        if (String.valueOf(response.raw().request().url()).contains("comments_list")) {
            parseCommentsList(response);
        } else if (String.valueOf(response.raw().request().url()).contains("reply_comments")) {
            parseReplyResponse(response);
        }
    }

    private void parseReplyResponse(Response<ResponseBody> response) {
        // The reply body is not read. The whole list is fetched again to show the new reply, using
        // the fundraiser id given at construction.
        loadComments(resData.getFundraiserId());
    }

    private void parseCommentsList(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (body == null || body.getResData() == null) {
            return;
        }

        List<ResponseBody.ResData> data = body.getResData();
        if (data != null) {
            // Each adapter built here replaces the previous one in the fragment.
            commentsModel.setAdapter(new FundCommentsAdapter(context, dataStorage, data, resData -> showReplyDialog(resData)));
        } else {
            commentsModel.setAdapter(null);
        }

    }

    private void showReplyDialog(ResponseBody.ResData data) {
        // A tap while the dialog is open is ignored, so the comment data is not swapped under the
        // user.
        if (replyCommentDialog == null || replyCommentDialog.isShowing())
            return;

        replyCommentDialog.setData(data);
        replyCommentDialog.show();
    }

}
