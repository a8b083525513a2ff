/*
 * Shows a fundraiser's comments in a list and hands loading, replying and response parsing to a
 * CommentPresenter. onCreate decodes the fundraiser data from the "res_data" JSON argument and
 * builds the presenter with it. onViewCreated then asks the presenter to load the comments.
 * Network results arrive through onSuccess and onFail, and both end in a setAdapter call, which
 * switches between the list and the no-data layout.
 */
package com.renmevex.fragments.comments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.fragments.comments.adapters.FundCommentsAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class CommentFragment extends BaseFragment implements CommentModel {

    private CommentPresenter commentPresenter;
    /**
     * Fundraiser data decoded from the arguments. It stays null when no arguments were given, and
     * then no comments are loaded.
     */
    private ResponseBody.ResData resData;

    @BindView(R.id.comments_rv)
    RecyclerView commentsRv;
    @BindView(R.id.no_data_layout)
    LinearLayout noCommentsLayout;

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comments_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (resData != null) {
            // Runs after onCreate, so the presenter already exists. It is skipped when no
            // fundraiser data was passed.
            commentPresenter.loadComments(resData.getFundraiserId());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String res = getArguments().getString("res_data");
            // gson, dataStorage and retrofitHelper are not declared in this class, so they come
            // from BaseFragment.
            resData = gson.fromJson(res, ResponseBody.ResData.class);
            AppHelper.printLog("resData set for past withdrawls");
        }

        // Passing this fragment as the CommentModel lets the presenter push each new adapter back
        // into setAdapter.
        commentPresenter = new CommentPresenter(getActivity(), dataStorage, retrofitHelper, resData, this);

    }

    @Override
    public void onSuccess(Response<com.renmevex.network.pojos.ResponseBody> response) {
        super.onSuccess(response);
        // The presenter uses the request URL to tell a comment list response from a reply
        // response.
        commentPresenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int statusCode, String message) {
        super.onFail(statusCode, message);
        // Any failed call falls back to the no-data layout and hides the list.
        setAdapter(null);
    }

    @Override
    public void setAdapter(FundCommentsAdapter fundCommentsAdapter) {
        if (fundCommentsAdapter == null) {
            noCommentsLayout.setVisibility(View.VISIBLE);
            commentsRv.setVisibility(View.GONE);
            return;
        }

        commentsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        commentsRv.setAdapter(fundCommentsAdapter);
        // Example: with 0 items the no-data layout shows, the list hides and the animation is
        // skipped. With 3 items it is the reverse, and the list animates.
        noCommentsLayout.setVisibility(fundCommentsAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        commentsRv.setVisibility(fundCommentsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        if (fundCommentsAdapter.getItemCount() > 0) {
            animateRecyclerView(commentsRv);
        }
    }
}
