/*
 * Shows the paged fundraiser list with an empty-state layout and a filter button, and leaves
 * loading, paging and filtering to UrgentPresenter. The presenter is built in onCreate and starts
 * the first load in onViewCreated, once the bound views exist. It calls back through UrgentModel
 * to swap the list for the empty layout, open a details screen or reload with a filter. API
 * results reaching onSuccess and onFail are passed to the presenter, which folds them into the
 * adapter.
 */
package com.renmevex.fragments.urgent;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.urgent.UrgentDetailsActivity;
import com.renmevex.fragments.donate.Adapter.UrgentListAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class UrgentFragment extends BaseFragment implements UrgentModel {

    @BindView(R.id.fraguf_rv_urgent)
    RecyclerView urgentRv;
    @BindView(R.id.fraguf_layout_no_urgent)
    LinearLayout noUrgentLayout;
    @BindView(R.id.fraguf_fab_filter)
    FloatingActionButton filterFab;

    private UrgentPresenter urgentPresenter;

    public UrgentFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists; the RecyclerView is handed over only later,
        // in onViewCreated.
        urgentPresenter = new UrgentPresenter(getActivity(), retrofitHelper, dataStorage, UrgentFragment.this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_urgent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds the scroll listeners, installs the adapter and requests page 1 with no filter.
        urgentPresenter.initRecyclerAndLoadFirstPage(filterFab, urgentRv);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        urgentPresenter.onDetach();
    }


    @OnClick(R.id.fraguf_fab_filter)
    public void onFabClick() {
        urgentPresenter.showFilterDialog();
    }


    @Override
    public void onItemClicked(ImageView imageView, LinearLayout linearLayout, CardView cardView, ResponseBody.ResData currentUrgent) {
        Bundle detailsData = new Bundle();
        // With no row the bundle stays empty and the details screen gets no "res_data" entry;
        // otherwise the row travels in its JSON form.
        if (currentUrgent != null)
            detailsData.putString("res_data", gson.toJson(currentUrgent));
        next_Page(getActivity(), UrgentDetailsActivity.class, detailsData);
    }

    @Override
    public void setAdapter(UrgentListAdapter adapter) {
        // The presenter passes null after a failed page-1 load, which shows only the empty layout.
        if (adapter == null) {
            urgentRv.setVisibility(View.GONE);
            noUrgentLayout.setVisibility(View.VISIBLE);
        } else {
            // Visibility follows the item count: with 0 items the empty layout shows; with 5 the
            // list shows and its animation runs.
            urgentRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            noUrgentLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            if (adapter.getItemCount() > 0) {
                animateRecyclerView(urgentRv);
            }
        }
    }

    @Override
    public void loadWithFiler(String filterData, int pageToLoad) {
        // The filter dialog calls this with page 1, which makes the presenter reset paging and
        // swap in a new adapter.
        urgentPresenter.loadUrgentList(filterData, pageToLoad);
    }

    public void animateViews() {
        animateRecyclerView(urgentRv);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        AppHelper.printLog("onSuccess");
        urgentPresenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int responseCode, String msg) {
        super.onFail(responseCode, msg);
        AppHelper.printLog("onFail");
        urgentPresenter.onApiFailed();
    }
}
