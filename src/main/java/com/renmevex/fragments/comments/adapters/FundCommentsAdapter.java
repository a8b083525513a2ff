/*
 * Renders a list of comment records as cards, each with the commenter's name, initial, date and
 * text. When a comment already has a reply, the card shows that reply under the stored user name
 * and hides the reply button. Otherwise, tapping the button passes that comment to
 * FundCommentsCallback, which the presenter uses to open the reply dialog. The list is kept as
 * given and read by position.
 */
package com.renmevex.fragments.comments.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import java.util.List;

public class FundCommentsAdapter extends RecyclerView.Adapter<FundCommentsAdapter.FundComments> {

    private Context context;
    private List<ResponseBody.ResData> resData;
    private DataStorage dataStorage;
    private FundCommentsCallback fundCommentsCallback;

    /**
     * The list must be non-null, because getItemCount reads its size directly.
     */
    public FundCommentsAdapter(Context context, DataStorage dataStorage, List<ResponseBody.ResData> resData, FundCommentsCallback fundCommentsCallback) {
        this.context = context;
        this.resData = resData;
        this.dataStorage = dataStorage;
        this.fundCommentsCallback = fundCommentsCallback;
    }


    @Override
    public FundComments onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FundComments(LayoutInflater.from(context).inflate(R.layout.comments_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FundComments fundComments, int position) {
        fundComments.bindViews(position);
    }

    @Override
    public int getItemCount() {
        return resData.size();
    }

    class FundComments extends RecyclerView.ViewHolder {

        @BindView(R.id.reply_comment_layout)
        LinearLayout replyCommentLayout;
        @BindView(R.id.reply_iv)
        MaterialRippleLayout replyIv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.comments_tv)
        TextView commentsTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.initial_tv)
        TextView initialTv;
        @BindView(R.id.reply_initial_tv)
        TextView replyInitialTv;
        @BindView(R.id.reply_name_tv)
        TextView replyNameTv;
        @BindView(R.id.reply_comment_tv)
        TextView replyCommentTv;
        @BindView(R.id.reply_date_tv)
        TextView replyDateTv;
        @BindView(R.id.comment_cv)
        CardView commentCv;

        FundComments(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindViews(int position) {

            ResponseBody.ResData commentData = resData.get(position);
            // commentAdded holds milliseconds as text, and a non-numeric value makes
            // Long.parseLong throw NumberFormatException. The same holds for commentRepliedOn
            // below.
            dateTv.setText(AppHelper.getDateFromMillis(Long.parseLong(commentData.getCommentAdded())));
            nameTv.setText(commentData.getCommentName());
            initialTv.setText(AppHelper.getFirstCharOfString(commentData.getCommentName()));
            commentsTv.setText(commentData.getCommentContent());
            // Both visibilities are reset on every bind because holders are recycled. Without
            // this, a row reused from a replied comment would keep the reply section visible and
            // the button hidden.
            replyIv.setVisibility(View.VISIBLE);
            replyCommentLayout.setVisibility(View.GONE);

            // The listener is replaced on each bind, so a tap always reports the comment currently
            // bound to this row.
            replyIv.setOnClickListener(v -> fundCommentsCallback.onReply(commentData));

            // An empty reply string means there is no reply yet, so the reply button stays
            // visible.
            if (!commentData.getCommentReply().equals("")) {
                // The reply is labelled with the "user_name" stored in DataStorage, not with a
                // name taken from the comment data.
                replyInitialTv.setText(AppHelper.getFirstCharOfString(dataStorage.getString("user_name")));
                replyNameTv.setText(dataStorage.getString("user_name"));
                replyCommentTv.setText(commentData.getCommentReply());
                replyDateTv.setText(AppHelper.getDateFromMillis(Long.parseLong(commentData.getCommentRepliedOn())));
                replyIv.setVisibility(View.GONE);
                replyCommentLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Implemented by the presenter to open the reply dialog for the tapped comment.
     */
    public interface FundCommentsCallback {
        void onReply(ResponseBody.ResData data);
    }
}
