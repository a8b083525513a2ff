/*
 * Shows the user's fundraiser list in a RecyclerView, or an empty-state layout when there is
 * nothing to show. onCreate builds a StartedPresenter and onViewCreated asks it to fetch. The
 * inherited onSuccess callback is forwarded to the presenter, which answers through setAdapter. A
 * failure also ends in setAdapter(null), so an error and an empty list look the same. Tapping a
 * row comes back through onItemClicked and opens FeedTheHungerActivity.
 */
package com.renmevex.fragments.started;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.activity.feedHunger.FeedTheHungerActivity;
import com.renmevex.fragments.started.adapter.StartedAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class StartedFragment extends BaseFragment implements StartedModel {

    @BindView(R.id.start_rv)
    RecyclerView startRv;
    @BindView(R.id.no_started_layout)
    LinearLayout noStartedLayout;

    private StartedPresenter startedPresenter;
    private boolean isNeedToShowMore = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate from the inherited retrofitHelper and dataStorage, with this
        // fragment passed as the StartedModel the presenter reports to.
        startedPresenter = new StartedPresenter(getActivity(), retrofitHelper, dataStorage, this);
    }

    @Nullable
    @Override
    protected View onMakeView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_started, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts only once the view exists, because its result ends in setAdapter, which
        // writes to startRv and noStartedLayout.
        startedPresenter.getStartedList();
    }

    @Override
    public void onItemClicked(@NonNull ResData resData) {
        Bundle bundle = new Bundle();
        // The tapped row is passed as JSON under "res_data", built with the inherited gson, for
        // the next activity to read.
        bundle.putString("res_data", gson.toJson(resData));
        next_Page(getActivity(), FeedTheHungerActivity.class, bundle);
    }

    @Override
    public void setAdapter(StartedAdapter startedAdapter) {
        if (startedAdapter == null) {
            isNeedToShowMore = false;
            startRv.setAdapter(null);
            startRv.setVisibility(View.GONE);
            noStartedLayout.setVisibility(View.VISIBLE);
        } else {
            // A new vertical layout manager is set on every call, so each arriving adapter starts
            // from a fresh list layout.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            startRv.setLayoutManager(linearLayoutManager);
            startRv.setAdapter(startedAdapter);
            // Visibility follows the item count. With 0 items the list is hidden, the empty layout
            // is shown and no animation runs.
            startRv.setVisibility(startedAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            noStartedLayout.setVisibility(startedAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
            if (startedAdapter.getItemCount() > 0) {
                animateRecyclerView(startRv);
            }
            // True from 3 items upward: 2 items gives false, 3 gives true. The null branch sets
            // false.
            isNeedToShowMore = startedAdapter.getItemCount() >= 3;
        }
    }

    public void animateViews() {
        animateRecyclerView(startRv);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        startedPresenter.onApiSuccess(response);

    }

    @Override
    public void onFail(int responseCode, @NonNull String errorMessage) {
        super.onFail(responseCode, errorMessage);
        setAdapter(null);
    }

    public boolean isNeedToShowMore() {
        return isNeedToShowMore;
    }
}
