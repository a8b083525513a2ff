/*
 * Shows the donors of one fundraiser whose donations have the "Completed" status, with an
 * empty-state layout and a progress bar as fallbacks. onCreate parses the fundraiser from the JSON
 * "res_data" argument and builds the presenter. Once the view exists, the presenter starts the
 * request. The inherited onSuccess and onFail callbacks route the outcome back, and the presenter
 * answers through setAdapter.
 */
package com.renmevex.fragments.donorInfo.successDonor;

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

public class SuccessDonorFragment extends BaseFragment implements successDonorModel{

    @BindView(R.id.noSuccessDonors)
    LinearLayout noSuccessDonors;

    @BindView(R.id.successDonorRv)
    RecyclerView successDonorRv;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Fundraiser parsed with Gson from the "res_data" argument; it stays null when the fragment
     * has no arguments.
     */
    private ResponseBody.ResData resData;

    private successDonorPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This fragment is passed as the model, so the presenter's results come back through
        // setAdapter and onDonorClick.
        presenter=new successDonorPresenter(getActivity(),retrofitHelper,dataStorage,this);

        if (getArguments() != null) {
            String json = getArguments().getString("res_data");
            resData = gson.fromJson(json, ResponseBody.ResData.class);
            AppHelper.printLog("resData set for past SuccessDonorFragment");
        }
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.donor_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only here, because the reply ends in setAdapter, which needs the bound
        // views to exist.
        presenter.loadSuccessDonors(resData);
    }

    @Override
    public void onSuccess(Response<ResponseBody> successResponse) {
        super.onSuccess(successResponse);

        // The presenter reads the donor list from the body and calls setAdapter with an adapter,
        // or with null.
        presenter.onApiSuccess(successResponse);
    }



    @Override
    public void onFail(int failCode, String failMsg) {
        super.onFail(failCode, failMsg);
        // A failed request is shown the same way as an empty result.
        setAdapter(null);
    }

    public void animateViews() {
        animateRecyclerView(successDonorRv);
    }

    @Override
    public void setAdapter(DonorsInfoAdapter donorsInfoAdapter) {

        progressBar.setVisibility(View.GONE);

        if(donorsInfoAdapter!=null) {
            successDonorRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            successDonorRv.setAdapter(donorsInfoAdapter);

            successDonorRv.setVisibility(donorsInfoAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            noSuccessDonors.setVisibility(donorsInfoAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

            if (donorsInfoAdapter.getItemCount() > 0) {
                animateViews();
            }
        }else{
            successDonorRv.setVisibility(View.GONE);
            successDonorRv.setAdapter(null);
            noSuccessDonors.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDonorClick(ResponseBody.ResData data) {
        // Only logs the transaction reference of the clicked donation.
        AppHelper.printLog("Donor item clicked: " + data.getTransactionRefId());
    }
}
