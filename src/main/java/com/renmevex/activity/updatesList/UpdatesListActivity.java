/*
 * Lists the updates for one fundraiser, reusing the comment screen's layout with a changed title
 * and the notification icon hidden. The caller passes a ResData as JSON under "res_data". It is
 * parsed and given to the presenter, which requests that fundraiser's updates. The presenter's
 * adapter returns through setAdapter, and a failure sends null there. setAdapter then shows either
 * the list or the empty-state layout.
 */
package com.renmevex.activity.updatesList;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.comment.adapters.CommentsAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;

import retrofit2.Response;

public class UpdatesListActivity extends BaseActivity implements UpdatesListModel {

    @BindView(R.id.toolNotifyIv) ImageView toolNotifyIv;
    @BindView(R.id.toolTv) TextView toolTv;
    @BindView(R.id.updatesRv) RecyclerView updatesRv;
    /**
     * Bound to the empty-state layout noUpdatesLl, which is shown whenever there is nothing to
     * list.
     */
    @BindView(R.id.noUpdatesLl) LinearLayout noUpdatesTv;

    private UpdatesListPresenter updatesListPresenter;

    private String postId = "";
    private ResponseBody.ResData resData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment);
        toolTv.setText(getString(R.string.updates));
        toolNotifyIv.setVisibility(View.GONE);

        updatesListPresenter = new UpdatesListPresenter(this, retrofitHelper, dataStorage, this);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String data = bundle.getString("res_data");
                // If "res_data" is missing, Gson returns null for the null string. No request is
                // then made and the layout stays as inflated.
                resData = gson.fromJson(data, ResponseBody.ResData.class);
            }
        }

        if (resData != null)
            updatesListPresenter.loadUpdates(resData);

    }

    @OnClick(R.id.backIv)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        updatesListPresenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        // A failed request shows the empty state instead of the list.
        setAdapter(null);
    }

    @Override
    public void onItemClicked(ResponseBody.ResData resData) {
        AppHelper.showErrorToast(this, "Clicked: " + resData.getUpdateContent());
    }

    @Override
    public void setAdapter(CommentsAdapter adapter) {
        // null means no data: the list is detached and hidden, and the empty state is shown.
        if (adapter == null) {
            noUpdatesTv.setVisibility(View.VISIBLE);
            updatesRv.setAdapter(null);
            updatesRv.setVisibility(View.GONE);
        } else {
            updatesRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            updatesRv.setAdapter(adapter);
            // An adapter with zero items also shows the empty state. The list animates only when
            // it has items.
            noUpdatesTv.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            updatesRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            if (adapter.getItemCount() > 0)
                animateRecyclerView(updatesRv);
        }
    }

}
