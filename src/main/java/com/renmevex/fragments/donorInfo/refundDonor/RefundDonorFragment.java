/*
 * Lists the refunded donors of the fundraiser record passed in as JSON under "res_data". When the
 * view is created, the presenter sends the request. A successful response is turned by the
 * presenter into an adapter that comes back through setAdapter. A failure goes straight to the
 * empty state. The presenter is given the inherited retrofitHelper and dataStorage. BaseFragment's
 * onSuccess and onFail are overridden so the results reach this fragment.
 */
package com.renmevex.fragments.donorInfo.refundDonor;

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
import com.renmevex.fragments.donorInfo.adapter.DonorsInfoAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class RefundDonorFragment extends BaseFragment implements refundDonorModel {

    @BindView(R.id.no_success_donors)
    LinearLayout noSuccessDonors;
    @BindView(R.id.success_donor_rv)
    RecyclerView successDonorRv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private refundDonorPresenter presenter;
    private ResponseBody.ResData resData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new refundDonorPresenter(getActivity(), retrofitHelper, dataStorage, this);

        // Arguments with "res_data" are needed, because loadRefundDonors reads the fundraiser id
        // from resData.
        if (getArguments() != null) {
            String resStr = getArguments().getString("res_data");
            resData = gson.fromJson(resStr, ResponseBody.ResData.class);
            AppHelper.printLog("resData set for past RefundDonorFragment");
        }
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refund_donor_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent each time the view is created, and the progress bar stays shown
        // until setAdapter runs.
        presenter.loadRefundDonors(resData);
    }

    @Override
    public void onSuccess(Response<ResponseBody> apiResponse) {
        super.onSuccess(apiResponse);
        presenter.onApiSuccess(apiResponse);
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        super.onFail(errorCode, errorMsg);
        // Any failure shows the empty panel, the same as a null donor list.
        setAdapter(null);
    }

    /**
     * Also called by DonorInfoPresenter when this page is selected, so the list animates again on
     * each visit.
     */
    public void animateViews() {
        animateRecyclerView(successDonorRv);
    }

    @Override
    public void setAdapter(DonorsInfoAdapter adapter) {
        // The progress bar is hidden on every outcome, with or without an adapter.
        progressBar.setVisibility(View.GONE);
        if (adapter == null) {
            successDonorRv.setVisibility(View.GONE);
            successDonorRv.setAdapter(null);
            noSuccessDonors.setVisibility(View.VISIBLE);
        } else {
            successDonorRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            successDonorRv.setAdapter(adapter);
            // The list and the empty panel are always opposite: zero items shows only
            // no_success_donors, and one or more shows only the list.
            successDonorRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            noSuccessDonors.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            if (adapter.getItemCount() > 0)
                animateViews();
        }
    }

    @Override
    public void onDonorClick(ResponseBody.ResData resData) {
        // A tap only logs the record's transaction reference id.
        AppHelper.printLog("Donor item clicked: " + resData.getTransactionRefId());
    }
}
