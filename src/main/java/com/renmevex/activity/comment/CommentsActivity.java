/*
 * Shows the comment list for one post. onCreate parses a JSON extra into a ResData, takes its
 * fundraiser id and, when that id is not empty, asks CommentsPresenter to load comments. The reply
 * comes back through onSuccess or onFail, both overridden from BaseActivity. A success goes to the
 * presenter, which builds a CommentsAdapter and hands it back through the CommentsModel callback
 * setAdapter. A failure calls setAdapter(null). setAdapter alone decides whether the list or the
 * empty-state view is visible.
 */
package com.renmevex.activity.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.activity.comment.adapters.CommentsAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseActivity;
import com.renmevex.views.CircleImageView;

import retrofit2.Response;

public class CommentsActivity extends BaseActivity implements CommentsModel {

    @BindView(R.id.comments_footer)
    LinearLayout commentsFooter;
    @BindView(R.id.post_comments_btn)
    MaterialRippleLayout postCommentsBtn;
    @BindView(R.id.comments_post_progress)
    ProgressBar commentsPostProgress;
    @BindView(R.id.comments_ed)
    EditText commentsEd;
    @BindView(R.id.sender_img_iv)
    CircleImageView senderImgIv;
    @BindView(R.id.comments_rv)
    RecyclerView commentsRv;
    @BindView(R.id.no_comments_tv)
    LinearLayout noCommentsTv;
    @BindView(R.id.tool_notify_iv)
    ImageView toolNotifyIv;
    @BindView(R.id.tool_tv)
    TextView toolTv;

    private CommentsPresenter commentsPresenter;
    /**
     * Stays empty unless onCreate finds a parsed post, and an empty id means no load request is
     * made at all.
     */
    private String postId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_item);
        // The activity is passed twice, once as the Context and once as the CommentsModel that
        // receives the built adapter; dataStorage and retrofitHelper come from BaseActivity.
        commentsPresenter = new CommentsPresenter(this, dataStorage, retrofitHelper, this);

        toolTv.setText(getString(R.string.comments));
        toolNotifyIv.setVisibility(View.GONE);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String resDataStr = bundle.getString("res_data");
                // A missing "res_data" string parses to null, so postId stays empty and no
                // comments are requested.
                ResponseBody.ResData post = gson.fromJson(resDataStr, ResponseBody.ResData.class);
                if (post != null)
                    postId = post.getFundraiserId();
            }
        }
        if (!TextUtils.isEmpty(postId))
            commentsPresenter.loadComments(postId);
    }


    @OnClick(R.id.tool_back_iv)
    public void onBack() {
        onBackPressed();
    }


    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        // The base class handles the response first, then the presenter turns its body into an
        // adapter.
        commentsPresenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
        // A failed request is shown the same way as an empty result, through the no-comments view.
        setAdapter(null);
    }


    @Override
    public void setAdapter(CommentsAdapter adapter) {
        // Null means nothing to show, so the old adapter is dropped and only the empty-state view
        // stays visible.
        if (adapter == null) {
            noCommentsTv.setVisibility(View.VISIBLE);
            commentsRv.setAdapter(null);
            commentsRv.setVisibility(View.GONE);
            return;
        }
        commentsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentsRv.setAdapter(adapter);
        // An adapter with zero items still shows the empty-state view; for example, an empty list
        // gives noCommentsTv VISIBLE and commentsRv GONE, and the animation runs only when there
        // is at least one row.
        noCommentsTv.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        commentsRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        if (adapter.getItemCount() > 0)
            animateRecyclerView(commentsRv);
    }


}
