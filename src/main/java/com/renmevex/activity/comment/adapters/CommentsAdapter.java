/*
 * Supplies RecyclerView rows for a list of ResData entries; each row is inflated from one layout
 * and filled by its holder's bindViews. The isUpdate flag picks how a row is filled. As an update,
 * the author name comes from the shared resData and the content and time come from update fields.
 * As a plain comment, every text comes from comment fields. Each row forwards taps on its card to
 * the CommentsCallback with that row's own entry. The adapter keeps the list reference it was
 * given and reads items by position.
 */
package com.renmevex.activity.comment.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.views.CircleImageView;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.Comments> {


    private Context context;
    private List<ResponseBody.ResData> items;
    /**
     * When true, rows show update fields and the author from resData; when false, resData is never
     * read.
     */
    private boolean isUpdate;
    private ResponseBody.ResData resData;
    private CommentsCallback callback;

    public CommentsAdapter(Context context, List<ResponseBody.ResData> items, boolean isUpdate, ResponseBody.ResData resData, CommentsCallback callback) {
        this.context = context;
        this.items = items;
        this.isUpdate = isUpdate;
        this.callback = callback;
        this.resData = resData;
    }

    @Override
    public Comments onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Comments(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(Comments holder, int position) {
        holder.bindViews(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which leads the activity to show its empty-state view.
        return items == null ? 0 : items.size();
    }


    class Comments extends RecyclerView.ViewHolder {

        @BindView(R.id.commented_by_tv)
        TextView commentedByTv;
        @BindView(R.id.comment_content_tv)
        TextView commentContentTv;
        @BindView(R.id.comment_time_tv)
        TextView commentTimeTv;
        @BindView(R.id.commented_img_iv)
        CircleImageView commentedImgIv;
        @BindView(R.id.comment_cv)
        CardView commentCv;
        @BindView(R.id.comment_img_tv)
        TextView commentImgTv;
        @BindView(R.id.comment_img_txt_container)
        RelativeLayout commentImgTxtContainer;

        Comments(View itemView) {
            super(itemView);
            // Fills the bound fields once per holder, and a recycled holder reuses them for later
            // positions.
            ButterKnife.bind(this, itemView);
        }

        void bindViews(int pos) {
            // pos comes from onBindViewHolder, so it lies in 0 to getItemCount() minus 1.
            ResponseBody.ResData comment = items.get(pos);
            if (isUpdate) {
                if (resData != null && resData.getUserName() != null)
                    commentedByTv.setText(String.format("Updated by %s", resData.getUserName()));
                // Hidden first and shown again below only when the entry has a commenter name, so
                // a recycled row never keeps the initial of a previous item.
                commentImgTxtContainer.setVisibility(View.GONE);
                commentedImgIv.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.highway).into(commentedImgIv);

                // A null field clears its view, so a recycled row shows nothing of the last item.
                commentContentTv.setText(comment.getUpdateContent());
                if (comment.getUpdateAdded() != null)
                    commentTimeTv.setText(AppHelper.getTimeAgo(Long.parseLong(comment.getUpdateAdded())));
                else commentTimeTv.setText(null);

                if (comment.getCommentName() != null) {
                    commentImgTxtContainer.setVisibility(View.VISIBLE);
                    // The circle's text is the initial derived from the commenter's name.
                    commentImgTv.setText(AppHelper.getFirstCharOfString(comment.getCommentName()));
                }
                // Each listener captures its own entry, and rebinding a recycled card replaces the
                // earlier listener.
                commentCv.setOnClickListener(v -> callback.onCommentClick(comment));
            } else {
                // Unlike the update branch, name, content and time come from comment fields and
                // the initial is always shown.
                commentedByTv.setText(comment.getCommentName());
                commentContentTv.setText(comment.getCommentContent());
                if (comment.getCommentAdded() != null)
                    commentTimeTv.setText(AppHelper.getTimeAgo(Long.parseLong(comment.getCommentAdded())));
                else commentTimeTv.setText(null);

                commentImgTxtContainer.setVisibility(View.VISIBLE);
                commentImgTv.setText(AppHelper.getFirstCharOfString(comment.getCommentName()));
                commentCv.setOnClickListener(v -> callback.onCommentClick(comment));
            }
        }
    }

    /**
     * Implemented by the caller to react to a card tap, receiving that row's entry.
     */
    public interface CommentsCallback {
        void onCommentClick(ResponseBody.ResData data);
    }
}
