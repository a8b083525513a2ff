/*
 * Updates panel for a fundraiser where a logged-in user can ask for updates through a dialog or
 * open the list of updates. The presenter is made in onCreate and gets the fundraiser data when
 * the view is created. The ask button shows the dialog, and a successful request comes back
 * through onSuccess, which lets the presenter confirm it. setData must run before the view is
 * created, because that is when the dialog captures the fundraiser.
 */
package com.renmevex.activity.urgent.fragments.updates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.updatesList.UpdatesListActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class UpdatesFragment extends BaseFragment implements UpdatesModel {


    private UpdatesPresenter updatesPresenter;
    private ResponseBody.ResData resData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed as the context, and showDialog later casts it to Activity.
        updatesPresenter = new UpdatesPresenter(getActivity(), dataStorage, retrofitHelper, this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.updates_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog keeps the resData passed here, so a setData call after this point does not
        // change the fundraiser the request goes to.
        updatesPresenter.initDialog(resData);
    }

    @OnClick(R.id.ask_btn)
    public void onUpdateAskClick() {
        if (isLoggedIn())
            updatesPresenter.showDialog();
        else
            AppHelper.showErrorToast(getActivity(), getString(R.string.login_for_updates));
    }

    /**
     * The updates list screen gets the fundraiser data as JSON under the "res_data" key.
     */
    @OnClick(R.id.view_updates_btn)
    public void onViewUpdates() {
        Bundle bundle = new Bundle();
        bundle.putString("res_data", gson.toJson(resData));
        next_Page(getActivity(), UpdatesListActivity.class, bundle);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        // Each successful response, after base handling, makes the presenter show the submitted
        // toast.
        updatesPresenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int statusCode, String message) {
        super.onFail(statusCode, message);
    }

    public void setData(ResponseBody.ResData resData) {
        this.resData = resData;
    }
}
