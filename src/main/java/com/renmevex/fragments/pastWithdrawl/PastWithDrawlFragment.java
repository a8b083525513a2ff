/*
 * Shows the past withdrawals for one fundraiser. The fundraiser data arrives as JSON in the
 * arguments, the presenter requests the list through the network helper, and the reply comes back
 * through onSuccess or onFail. The presenter turns a successful reply into an adapter and calls
 * setAdapter, which switches between the list, the empty-state layout and the progress bar. The
 * presenter must exist before any load, so it is built in onCreate, before onViewCreated or
 * refresh can run.
 */
package com.renmevex.fragments.pastWithdrawl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.fragments.pastWithdrawl.adapters.WithDrawlAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class PastWithDrawlFragment extends BaseFragment implements PastWithDrawlModel {

    private PastWithDrawlPresenter presenter;
    /**
     * Fundraiser data decoded from the "res_data" argument. It stays null when no arguments were
     * given, and then no load is ever started.
     */
    private ResponseBody.ResData resData;
    @BindView(R.id.no_withdrawals_tv)
    LinearLayout noWithdrawalsTv;

    @BindView(R.id.withdrawals_rv)
    RecyclerView withdrawalsRv;

    @BindView(R.id.pb_loader)
    ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment passes itself as the model, so the presenter's results come back to
        // setAdapter.
        presenter = new PastWithDrawlPresenter(getActivity(), retrofitHelper, dataStorage, this);
        if (getArguments() != null) {
            String jsonData = getArguments().getString("res_data");
            resData = gson.fromJson(jsonData, ResponseBody.ResData.class);
            AppHelper.printLog("resData set for past withdrawls");
        }
    }

    @Nullable
    @Override
    protected View onMakeView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_withdrawls_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(resData != null) {
            progressBar.setVisibility(View.VISIBLE);
            // The loader stays visible until setAdapter or onFail hides it.
            presenter.loadWithDrawls(resData);
        }
    }

    @Override
    public void setAdapter(WithDrawlAdapter adapter) {
        progressBar.setVisibility(View.GONE);
        // A null adapter means the reply held no withdrawals, so only the empty-state layout is
        // shown.
        if (adapter == null) {
            noWithdrawalsTv.setVisibility(View.VISIBLE);
            withdrawalsRv.setVisibility(View.GONE);
            return;
        }
        // The item count decides which of the two views shows; for example, zero items shows the
        // empty layout and hides the list.
        noWithdrawalsTv.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        withdrawalsRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        withdrawalsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        withdrawalsRv.setAdapter(adapter);
        animateRecyclerView(withdrawalsRv);
    }

    @Override
    public void onSettlementClick(ResponseBody.ResData resData) {

    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        presenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int status, String message) {
        super.onFail(status, message);
        progressBar.setVisibility(View.GONE);
        withdrawalsRv.setVisibility(View.GONE);
        noWithdrawalsTv.setVisibility(View.VISIBLE);
    }

    /**
     * Repeats the initial load and shows the loader again; it does nothing without fundraiser
     * data.
     */
    public void refresh() {
        if (resData != null) {
            progressBar.setVisibility(View.VISIBLE);
            presenter.loadWithDrawls(resData);
        }
    }
}
