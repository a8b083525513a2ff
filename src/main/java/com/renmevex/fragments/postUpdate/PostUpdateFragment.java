/*
 * Shows the updates list for one fundraiser and lets the user post, edit, view and delete updates.
 * onCreate reads the fundraiser record from the "res_data" argument as JSON and builds a
 * PostUpdatePresenter around it, and onViewCreated then asks that presenter to load the list.
 * Network results arrive through the BaseFragment onSuccess and onFail hooks and go back to the
 * presenter. The presenter calls into this class through PostUpdateModel to set the adapter, open
 * dialogs or reload. The presenter must exist before the view is created, which is why it is built
 * in onCreate.
 */
package com.renmevex.fragments.postUpdate;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.fragments.postUpdate.adapters.PostAnUpdateAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class PostUpdateFragment extends BaseFragment implements PostUpdateModel{

    private PostUpdatePresenter postUpdatePresenter;

    @BindView(R.id.post_update_layout)
    MaterialRippleLayout postUpdateLayout;
    @BindView(R.id.no_updates_layout)
    LinearLayout noUpdatesLayout;
    @BindView(R.id.updates_rv)
    RecyclerView updatesRv;
    /**
     * Fundraiser record taken from the arguments. It stays null when no arguments were given, and
     * then neither onViewCreated nor onUpdates loads a list.
     */
    private ResponseBody.ResData resData;

    /**
     * A tap on the post layout opens the entry dialog with null, meaning a new update rather than
     * an edit of an existing one.
     */
    @OnClick(R.id.post_update_layout)
    public void postAnUpdate() {
        postUpdatePresenter.showUpdateEntryDialog(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String resDataString = getArguments().getString("res_data");
            resData = gson.fromJson(resDataString, ResponseBody.ResData.class);
            AppHelper.printLog("resData set for past PostUpdateFragment");
        }
        // The presenter is built even when resData is null, and it uses the activity as its
        // context for dialogs and the adapter.
        postUpdatePresenter = new PostUpdatePresenter(getActivity(), retrofitHelper, dataStorage, resData,this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is started here, once the bound views exist, so that setAdapter can later
        // reach updatesRv and noUpdatesLayout.
        if (resData != null) {
            postUpdatePresenter.loadUpdates(resData);
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        // Every successful response is routed to the presenter, which decides by request URL
        // whether it was a list, post or delete call.
        postUpdatePresenter.parseResponse(response);
    }

    @Override
    public void onFail(int errorCode, String error) {
        super.onFail(errorCode, error);
        // Any failure shows the empty state, whichever request failed, so a failed post or delete
        // also hides the current list.
        setAdapter(null);
    }

    @Override
    public void setAdapter(PostAnUpdateAdapter postAnUpdateAdapter) {
        if (postAnUpdateAdapter != null) {
            // A new LinearLayoutManager is set on every call, including each reload after a post
            // or delete.
            updatesRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            updatesRv.setAdapter(postAnUpdateAdapter);
            // With a 3-item adapter, the empty layout is GONE, the list is VISIBLE and the
            // animation runs. With 0 items, the empty layout shows, the list is hidden and nothing
            // animates.
            noUpdatesLayout.setVisibility(postAnUpdateAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            updatesRv.setVisibility(postAnUpdateAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            if (postAnUpdateAdapter.getItemCount() > 0) animateRecyclerView(updatesRv);
        } else {
            noUpdatesLayout.setVisibility(View.VISIBLE);
            updatesRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewUpdate(ResponseBody.ResData resData) {
        AppHelper.showErrorToast(getContext(), "View: " + resData.getUpdateTitle());
    }

    @Override
    public void onEditUpdate(ResponseBody.ResData resData) {
        postUpdatePresenter.showUpdateEntryDialog(resData);
    }

    @Override
    public void onDeleteUpdate(ResponseBody.ResData resData) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage("Are you sure, you want to delete this update?");
        // Yes deletes the tapped item's update id, but the fundraiser id comes from this
        // fragment's own record, not from the item.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialogInterface, i) -> postUpdatePresenter.deleteUpdate(resData, this.resData.getFundraiserId()));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialog.setCancelable(true);
        if (!alertDialog.isShowing()) alertDialog.show();
    }

    @Override
    public void onUpdates() {
        if (resData != null) {
            postUpdatePresenter.loadUpdates(resData);
        }
    }

    @Override
    public void showDeletedDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage("Update has been deleted successfully!");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialogInterface, i) -> dialogInterface.dismiss());
        // Not cancelable, so the user must press the button to close it.
        alertDialog.setCancelable(false);
        if (!alertDialog.isShowing()) alertDialog.show();
    }
}
