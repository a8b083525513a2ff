/*
 * Lists items from the by-need API call in a RecyclerView, with an empty-state layout as fallback.
 * onCreate builds the presenter with the inherited retrofitHelper, and onViewCreated starts the
 * request. Results come back through the overridden onSuccess, which hands them to the presenter,
 * and onFail, which shows the empty state directly. The presenter answers by calling setAdapter
 * with an adapter or null. Tapping a row serialises its item with gson and opens
 * byNeedDetailsActivity.
 */
package com.renmevex.fragments.byNeed;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.activity.byNeedDetails.byNeedDetailsActivity;
import com.renmevex.fragments.byNeed.adapters.ByNeedAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class ByNeedFragment extends BaseFragment implements ByNeedModel {

    @BindView(R.id.byNeedRv) RecyclerView byNeedRv;
    @BindView(R.id.noByNeedLayout) LinearLayout noByNeedLayout;

    private ByNeedPresenter byNeedPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byNeedPresenter = new ByNeedPresenter(getActivity(), retrofitHelper, this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_by_need, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        byNeedPresenter.loadByNeed();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        byNeedPresenter.onApiSuccess(response);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void animateViews() {
        animateRecyclerView(byNeedRv);
    }

    @Override
    public void setAdapter(ByNeedAdapter byNeedAdapter) {
        // A new layout manager is set on each call, so a later result replaces the earlier setup
        // instead of depending on it.
        byNeedRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Null stands for no data or a failed call: the list is hidden, any previous adapter is
        // dropped and the empty layout is shown.
        if (byNeedAdapter == null) {
            byNeedRv.setVisibility(View.GONE);
            byNeedRv.setAdapter(null);
            noByNeedLayout.setVisibility(View.VISIBLE);
        } else {
            byNeedRv.setAdapter(byNeedAdapter);
            // An adapter with no items is shown the same way as null. For example, a count of 3
            // shows the list, hides the empty layout and animates; a count of 0 does the reverse
            // and skips the animation.
            byNeedRv.setVisibility(byNeedAdapter.getItemCount()>0 ? View.VISIBLE : View.GONE);
            noByNeedLayout.setVisibility(byNeedAdapter.getItemCount()>0 ? View.GONE : View.VISIBLE);
            if (byNeedAdapter.getItemCount()>0)  animateRecyclerView(byNeedRv);
        }
    }

    @Override
    public void onItemClick(ImageView imageView, CardView cardView, ResponseBody.ResData needData) {
        Bundle extra = new Bundle();
        // A null item still opens the details screen, just without the by_need extra.
        if (needData != null) {
            extra.putString("by_need", gson.toJson(needData));
        }
        next_Page(getActivity(), byNeedDetailsActivity.class, extra);
    }

    @Override
    public void onFail(int apicode,String msg) {
        super.onFail(apicode,msg);
        setAdapter(null);
    }
}
