/*
 * Lists the signed-in user's fundraisers that are in Draft status, using UnderReviewAdapter with
 * its flag set. The presenter loads them once the view exists. onSuccess hands the reply to the
 * presenter, while onFail goes straight to setAdapter(null). Picking a draft serialises it to JSON
 * under "res_data" and opens FundRaisingActivity with it.
 */
package com.renmevex.fragments.draft;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.activity.fundRaisingForm1.FundRaisingActivity;
import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class DraftFragment extends BaseFragment implements DraftModel {

    @BindView(R.id.noDraftLayout)
    LinearLayout noDraftLayout;

    @BindView(R.id.draftRv)
    RecyclerView draftRv;

    private DraftPresenter draftPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built here so that it exists before onViewCreated starts loading.
        draftPresenter = new DraftPresenter(getActivity(), retrofitHelper, dataStorage, this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.draft_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading waits for the view because the result is applied to the bound views.
        draftPresenter.loadDrafts();
    }

    @Override
    public void onSuccess(Response<ResponseBody> successResponse) {
        super.onSuccess(successResponse);

        draftPresenter.onApiSuccess(successResponse);
    }

    @Override
    public void onFail(int failCode, String failMsg) {
        super.onFail(failCode, failMsg);

        // Any failure shows the empty-draft layout instead of the list.
        setAdapter(null);
    }

    public void animateViews() {
        animateRecyclerView(draftRv);
    }

    @Override
    public void setAdapter(UnderReviewAdapter underReviewAdapter) {
        if (underReviewAdapter == null) {
            draftRv.setAdapter(null);
            draftRv.setVisibility(View.GONE);
            noDraftLayout.setVisibility(View.VISIBLE);
        } else {
            draftRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            draftRv.setAdapter(underReviewAdapter);

            draftRv.setVisibility(underReviewAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            noDraftLayout.setVisibility(underReviewAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

            if (underReviewAdapter.getItemCount() > 0) {
                animateRecyclerView(draftRv);
            }
        }
    }

    @Override
    public void updateUi() {

    }

    @Override
    public void onItemClicked(ResponseBody.ResData data) {

        Bundle bundle = new Bundle();
        // The draft is stored as Gson JSON under "res_data", the same key and format that
        // SuccessDonorFragment parses its arguments from.
        bundle.putString("res_data", gson.toJson(data));
        next_Page(getActivity(), FundRaisingActivity.class, bundle);
    }
}
