/*
 * Handles comment posting for the fragment. It builds the comment dialog, shows it on request, and
 * sends the comment to the API together with the user id, name and email read from DataStorage.
 * The dialog's text goes to model.onCommentReceived, which calls tryToPostComment back here, so
 * initDialogs must run before showCommentDialog.
 */
package com.renmevex.activity.urgent.fragments.commentsFragment;

import android.app.Activity;
import android.content.Context;

import com.renmevex.dialogs.PostCommentDialog;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import retrofit2.Response;

public class CommentsOnFundPresenter {
    private Context context;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    private CommentsOnFundModel model;
    private PostCommentDialog postCommentDialog;

    CommentsOnFundPresenter(Context context, DataStorage dataStorage,
                            RetrofitHelper retrofitHelper, CommentsOnFundModel model) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.model = model;
    }

    public void initDialogs() {
        // The dialog's text is sent through the model rather than posted directly, so the fragment
        // can check resData and empty text first.
        postCommentDialog = new PostCommentDialog(context, comment -> model.onCommentReceived(comment));

    }

    void tryToPostComment(ResponseBody.ResData resData, String comment) {
        AppHelper.hideKeyboard(context);
        AppHelper.printLog("Posting comment");
        // Without a RetrofitHelper the comment is dropped after the keyboard is hidden.
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().postComments(resData.getFundraiserId(),
                    "", dataStorage.getString("user_id"), dataStorage.getString("user_name"),
                    dataStorage.getString("user_email"), comment));
    }

    void showCommentDialog() {
        // The context must be an Activity or this cast throws; the dialog is not shown again while
        // it is open or while the activity is finishing.
        if (postCommentDialog != null && !postCommentDialog.isShowing() && !((Activity) context).isFinishing()) {
            postCommentDialog.show();
        }
    }

    void onCommentSuccess(Response<ResponseBody> response) {
    }
}
