/*
 * Comment panel for a fundraiser that lets a logged-in user post a comment through a dialog and
 * opens the full comment list. The presenter is made in onCreate and its dialog in onViewCreated.
 * Text typed in the dialog comes back through onCommentReceived, which hands it to the presenter
 * to post. The network result arrives in onSuccess and is forwarded to the presenter. setData must
 * supply resData before a comment can be posted.
 */
package com.renmevex.activity.urgent.fragments.commentsFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.activity.comment.CommentsActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class CommentsOnFundFragment extends BaseFragment implements CommentsOnFundModel {

    @BindView(R.id.post_comment_btn)
    MaterialRippleLayout postCommentBtn;
    @BindView(R.id.view_comment_btn)
    MaterialRippleLayout viewCommentBtn;
    private ResponseBody.ResData resData;
    private CommentsOnFundPresenter commentsOnFundPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed as the context, and showCommentDialog later casts it to Activity.
        commentsOnFundPresenter = new CommentsOnFundPresenter(getActivity(), dataStorage, retrofitHelper,
                this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comments_on_fund_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is built here, so showCommentDialog does nothing if a tap comes before the
        // view exists.
        commentsOnFundPresenter.initDialogs();
    }

    @OnClick(R.id.post_comment_btn)
    public void onPostComments() {
        if (isLoggedIn())
            commentsOnFundPresenter.showCommentDialog();
        else
            AppHelper.showErrorToast(getActivity(), getString(R.string.plz_login_first));
    }


    @OnClick(R.id.view_comment_btn)
    public void onViewComments() {
        Bundle bundle = new Bundle();
        // The comment list screen gets the fundraiser data as JSON under the "res_data" key.
        bundle.putString("res_data", gson.toJson(resData));
        next_Page(getActivity(), CommentsActivity.class, bundle);
    }

    public void setData(ResponseBody.ResData resData) {
        this.resData = resData;
    }

    @Override
    public void onCommentReceived(String comment) {
        // The comment is dropped without notice when resData was never set or the text is empty.
        if (resData != null && !TextUtils.isEmpty(comment) && commentsOnFundPresenter != null) {
            commentsOnFundPresenter.tryToPostComment(resData, comment);
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        // Each successful response is passed to the presenter after the base class has handled it.
        commentsOnFundPresenter.onCommentSuccess(response);
    }
}
