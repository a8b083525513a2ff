/*
 * First page after login, showing the user's counts and three child-fragment lists. onViewCreated
 * wires the click handlers, then loads the profile and adds the lists. laodProfile shows the
 * stored name and, when logged in, requests the counts. The reply arrives in onSuccess, which
 * fills the two count views. refreshViews runs both steps again and recreates the list fragments'
 * views. Each step checks for a view first, since replies and refresh calls can arrive after the
 * view is gone.
 */
package com.renmevex.fragments.overview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevex.R;
import com.renmevex.activity.moreList.MoreListActivity;
import com.renmevex.activity.myDonations.MyDonationsActivity;
import com.renmevex.fragments.draft.DraftFragment;
import com.renmevex.fragments.started.StartedFragment;
import com.renmevex.fragments.underReview.UnderReviewFragment;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseFragment;
import com.renmevex.utils.RefreshListener;

import retrofit2.Response;

/**
 * The logged-in first page: the user's donation and fundraiser counts, and the started, draft and
 * under-review lists (child fragments), each with a "more" link to its full list.
 */
public class OverViewFragment extends BaseFragment {

    /**
     * Containers of the started, draft and under-review lists; the arrays in onViewCreated use the
     * same order.
     */
    private static final int[] LISTS = {R.id.started_container, R.id.draft_container, R.id.under_review_container};

    private RefreshListener refreshListener;

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the donations screen when the donations area is tapped.
        view.findViewById(R.id.my_donations_layout).setOnClickListener(v -> next_Page(getActivity(), MyDonationsActivity.class));
        // current_item tells MoreListActivity which list to show.
        String[] items = {"0", "1", "2"};
        int[] moreIds = {R.id.started_more_tv, R.id.draft_more_tv, R.id.under_review_more_tv};
        for (int i = 0; i < moreIds.length; i++) {
            // A new Bundle each pass, so each link's lambda keeps its own index.
            Bundle bundle = new Bundle();
            bundle.putString("current_item", items[i]);
            view.findViewById(moreIds[i]).setOnClickListener(v -> next_Page(getActivity(), MoreListActivity.class, bundle));
        }
        laodProfile();
        showLists(false);
    }

    /** Shows the stored name and asks the server for the user's counts. */
    public void laodProfile() {
        // Returns early when there is no view, because the lines below write into it.
        if (getView() == null) return;
        ((TextView) getView().findViewById(R.id.overview_name_tv)).setText(dataStorage.getString("user_name"));
        // Only logged-in users ask the server; the reply is handled in onSuccess.
        if (isLoggedIn())
            retrofitHelper.callApiWithOutProgress(retrofitHelper.getApiClient()
                    .getListsCount(dataStorage.getString("user_id"), "1", "1"));
    }

    /** Reloads the counts and the three lists. */
    public void refreshViews() {
        laodProfile();
        showLists(true);
    }

    /** Adds the list fragments once logged in; with reload, recreates their views so they ask again. */
    private void showLists(boolean reload) {
        // Nothing happens when there is no view or no login.
        if (getView() == null || !isLoggedIn()) return;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // All three lists are added in one transaction, so the first container being empty means
        // none have been added.
        if (fm.findFragmentById(LISTS[0]) == null) {
            transaction.add(LISTS[0], new StartedFragment())
                    .add(LISTS[1], new DraftFragment())
                    .add(LISTS[2], new UnderReviewFragment());
        } else if (reload) {
            for (int id : LISTS) {
                Fragment list = fm.findFragmentById(id);
                // Detaching and attaching in one transaction recreates each list's view, so it
                // loads its data again.
                transaction.detach(list).attach(list);
            }
        }
        // Commits even after the state has been saved, where commit would throw; such a change can
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        ResponseBody body = response.body();
        // Missing body, missing data or an empty list leaves the counts unchanged.
        if (getView() == null || body == null || body.getResData() == null || body.getResData().isEmpty()) return;
        ResponseBody.ResData counts = body.getResData().get(0);
        setCount(R.id.my_donations_count_tv, counts.getMyDonationCount());
        setCount(R.id.my_fundraisers_count_tv, counts.getMyFundraisersCount());
    }

    /**
     * A null or empty count shows as "0".
     */
    private void setCount(int id, String count) {
        ((TextView) getView().findViewById(id)).setText(TextUtils.isEmpty(count) ? "0" : count);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public RefreshListener getRefreshListener() {
        return refreshListener;
    }
}
