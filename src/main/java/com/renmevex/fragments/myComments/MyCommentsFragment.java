/*
 * Shows a paged list of comments fetched for the stored user id, or an empty-state layout when
 * there are none or nobody is logged in. On creation it builds a MyCommentsPresenter and hands it
 * this fragment as the MyCommentsModel. Once the view exists, updateUi has the presenter set up
 * the list and request page 1. API results arriving through onSuccess and onFail go on to the
 * presenter, which reports back through setAdapter to switch between the list and the empty
 * layout. refreshViews and a RefreshListener let outside code start the load again.
 */
package com.renmevex.fragments.myComments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.fragments.myComments.adapter.MyCommentAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseFragment;
import com.renmevex.utils.RefreshListener;

import retrofit2.Response;

public class MyCommentsFragment extends BaseFragment implements MyCommentsModel {

    @BindView(R.id.commentsRv)
    RecyclerView commentsRv;
    @BindView(R.id.noCommentsLayout)
    LinearLayout noCommentsLayout;

    private MyCommentsPresenter presenter;

    private RefreshListener refreshListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made before the view exists, so it lasts as long as the fragment; it
        // keeps this fragment as its model.
        presenter = new MyCommentsPresenter(getActivity(), retrofitHelper, dataStorage, this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_comments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateUi();
    }

    private void updateUi() {
        // Logged in, a new adapter is built and page 1 requested, so each call drops any comments
        // already shown; logged out, the presenter is not used and the empty layout is shown.
        if (isLoggedIn()) {
            presenter.initRecyclerAndLoadFirstPage(commentsRv);
        } else {
            setAdapter(null);
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        presenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int responseCode, String failureMessage) {
        super.onFail(responseCode, failureMessage);
        presenter.onApiFail();
    }

    @Override
    public void setAdapter(MyCommentAdapter myCommentAdapter) {
        // A null adapter means there is nothing to show, as when nobody is logged in or page 1
        // failed.
        if (myCommentAdapter == null) {
            noCommentsLayout.setVisibility(View.VISIBLE);
            commentsRv.setVisibility(View.GONE);
        } else {
            // The count includes the footer row, so 10 comments with a footer give 11 and the list
            // shows; an empty first page leaves 0 and the empty layout.
            commentsRv.setVisibility(myCommentAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            noCommentsLayout.setVisibility(myCommentAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            if (myCommentAdapter.getItemCount() > 0) {
                animateRecyclerView(commentsRv);
            }
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public RefreshListener getRefreshListener() {
        return refreshListener;
    }

    public void refreshViews() {
        updateUi();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() keeps the refresh from running when the hint arrives before the view is on
        // screen.
        if (isVisibleToUser && isVisible() && getRefreshListener() != null) {
            refreshListener.onRefresh();
        }
    }
}
