/*
 * Holds the network and dialog logic for the fundraiser updates screen, with PostUpdateModel as
 * its view. It sends list, post and delete requests through RetrofitHelper. Results come back
 * through the fragment's onSuccess into parseResponse, which picks a handler by the request URL
 * text. A list result builds a PostAnUpdateAdapter whose row callbacks forward to the model, while
 * a post response or a successful delete makes the model reload. One entry dialog is created in
 * the constructor and reused for both new and edited updates.
 */
package com.renmevex.fragments.postUpdate;

import android.content.Context;

import com.renmevex.dialogs.PostAnUpdateDialog;
import com.renmevex.fragments.postUpdate.adapters.PostAnUpdateAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class PostUpdatePresenter {

    private PostAnUpdateDialog postAnUpdateDialog;
    private Context context;
    private RetrofitHelper retrofitHelper;
    private PostUpdateModel model;
    /**
     * Fundraiser record of the screen, and its fundraiser id is sent with every post.
     */
    private ResponseBody.ResData resData;
    private DataStorage dataStorage;

    PostUpdatePresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage,
                        ResponseBody.ResData resData, PostUpdateModel model) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.resData = resData;
        this.model = model;
        initDialogs();
    }

    private void initDialogs() {
        // The dialog's submit hands back the item being edited along with the entered title and
        // description.
        postAnUpdateDialog = new PostAnUpdateDialog(context, (update, titleText, descText) -> submitPost(update, titleText, descText));
    }

    private void submitPost(ResponseBody.ResData resData, String title, String description) {
        if (retrofitHelper != null) {
            // When the dialog hands back an item, its update id is sent, so the post acts as an
            // edit. When it hands back null, the id is empty and the post is a new update.
            String updateId = resData != null ? resData.getUpdateId() : "";
            // The user id is read from DataStorage under the key "user_id".
            retrofitHelper.callApi(retrofitHelper.getApiClient().postUpdates(updateId,
                    dataStorage.getString("user_id"), this.resData.getFundraiserId(), title, description));
        }
    }


    /**
     * Uses the fundraiser id of the argument, not of the stored field.
     */
    void loadUpdates(ResponseBody.ResData resData) {
        if (retrofitHelper != null) {
            retrofitHelper.callApi(retrofitHelper.getApiClient().getUpdatesList(resData.getFundraiserId()));
        }
    }

    void parseResponse(Response<ResponseBody> response) {
        // The checks run in this order and the first match wins. A URL containing none of the
        // three texts is ignored.
        if (String.valueOf(response.raw().request().url()).contains("post_updates"))
            updatePostResponse(response);
        else if (String.valueOf(response.raw().request().url()).contains("fundraiser_updates_list"))
            parseUpdatesList(response);
        else if (String.valueOf(response.raw().request().url()).contains("delete_updates"))
            checkForDelete(response);
    }

    private void checkForDelete(Response<ResponseBody> response) {
        // Only status "1" counts as success. Any other status or a missing body gives neither a
        // dialog nor a reload.
        if (response.body() != null && "1".equals(response.body().getStatus())) {
            model.showDeletedDialog();
            model.onUpdates();
        }
    }

    private void updatePostResponse(Response<ResponseBody> response) {
        // Any post response reloads the list, whatever its status.
        model.onUpdates();
    }

    private void parseUpdatesList(Response<ResponseBody> response) {
        // A null response does nothing at all, while a missing body or missing data shows the
        // empty state.
        if (response != null) {
            ResponseBody responseBody = response.body();
            if (responseBody != null && responseBody.getResData() != null) {
                List<ResponseBody.ResData> list = responseBody.getResData();
                if (list != null) {
                    PostAnUpdateAdapter postAnUpdateAdapter = new PostAnUpdateAdapter(context, list, new PostAnUpdateAdapter.PostUpdateCallback() {
                        @Override
                        public void onView(ResponseBody.ResData resData) {
                            model.onViewUpdate(resData);
                        }

                        @Override
                        public void onEdit(ResponseBody.ResData resData) {
                            model.onEditUpdate(resData);
                        }

                        @Override
                        public void onDelete(ResponseBody.ResData resData) {
                            model.onDeleteUpdate(resData);
                        }
                    });
                    model.setAdapter(postAnUpdateAdapter);
                } else {
                    model.setAdapter(null);
                }
            } else {
                model.setAdapter(null);
            }
        }
    }

    void showUpdateEntryDialog(ResponseBody.ResData resData) {
        // If the dialog is already showing, the call is ignored, so its current text is not
        // replaced.
        if (postAnUpdateDialog != null && !postAnUpdateDialog.isShowing()) {
            postAnUpdateDialog.setText(resData);
            postAnUpdateDialog.show();
        }
    }

    /**
     * The id argument is the fundraiser id supplied by the caller, and the update id comes from
     * the item.
     */
    void deleteUpdate(ResponseBody.ResData resData, String id) {
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().deleteUpdates(resData.getUpdateId(),
                    dataStorage.getString("user_id"), id));
    }

}
