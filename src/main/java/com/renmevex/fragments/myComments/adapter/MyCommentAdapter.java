/*
 * Holds the comment rows and an optional footer for a paged RecyclerView. The footer is a blank
 * ResData kept as the list's last element while isLoadingAdded is true, so getItemCount counts it
 * and getItemViewType gives its position the LOADING type. The footer shows either a spinner or,
 * once showRetry sets retryPageLoad, an error text with a retry button whose click calls back to
 * the owner to reload. Callers add rows with addAll and add or remove the footer around each page.
 */
package com.renmevex.fragments.myComments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Comments in display order, with the footer placeholder at the end while one is added.
     */
    private List<ResponseBody.ResData> resDataList;

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private boolean isLoadingAdded = false;
    /**
     * When true, the footer shows the error layout instead of the spinner.
     */
    private boolean retryPageLoad = false;

    /**
     * Kept across calls; showRetry only replaces it with a non-null message.
     */
    private String errorMsg;
    private MyCommentAdapterCallback callback;

    public MyCommentAdapter(Context context, MyCommentAdapterCallback callback) {
        this.context = context;
        this.resDataList = new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                viewHolder = new ItemVH(LayoutInflater.from(context).inflate(R.layout.item_my_comment, parent, false));
                break;
            case LOADING:
                viewHolder = new LoadingVH(LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ItemVH itemVH = (ItemVH) holder;
                itemVH.bindViews(position);
                break;
            case LOADING:
                LoadingVH loadingVH = (LoadingVH) holder;
                loadingVH.bindViews(position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while isLoadingAdded; with 10
        // comments and a footer the size is 11, position 10 is LOADING and positions 0 to 9 are
        // ITEM.
        return (position == resDataList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        // The footer placeholder is counted, so one page of 10 with a footer reports 11.
        return resDataList == null ? 0 : resDataList.size();
    }

    public ResponseBody.ResData getItem(int position) {
        if (resDataList != null && resDataList.size() > 0) return resDataList.get(position);
        else return null;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // A blank element stands in for the footer so positions and counts include it.
        resDataList.add(new ResponseBody.ResData());
        notifyItemInserted(resDataList.size() - 1);
    }

    /**
     * The flags are cleared first, so a later footer starts with its spinner. On an empty list
     * getItem returns null and nothing is removed; otherwise the last element is dropped.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        retryPageLoad = false;

        int position = resDataList.size() - 1;
        ResponseBody.ResData result = getItem(position);

        if (result != null) {
            resDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addAll(List<ResponseBody.ResData> resultList) {
        // New rows go after whatever is last, so the presenter removes the footer first to keep it
        // at the end.
        this.resDataList.addAll(resultList);
        notifyDataSetChanged();
    }

    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        // Rebinds only the last row, which is the footer when one is present.
        notifyItemChanged(resDataList.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    protected class ItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.commentIv)
        ImageView commentIv;
        @BindView(R.id.titleTv)
        TextView titleTv;

        ItemVH(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }

        public void bindViews(int position) {
            // Footer positions never reach here, so post is a real comment. A null field clears its
            // view.
            ResponseBody.ResData post = resDataList.get(position);

            if (post.getFundraiserImage() != null) {
                // The stored image name is appended to a fixed upload path; ic_load is the
                // placeholder while it loads.
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_load))
                        .load("https://app.example/uploads/fundraiser/original/" + post.getFundraiserImage())
                        .into(commentIv);
            } else Glide.with(context).clear(commentIv);

            if (post.getFundraiserTitle() != null) titleTv.setText(post.getFundraiserTitle());
            else titleTv.setText(null);

            if (post.getCommentContent() != null) commentTv.setText(post.getCommentContent());
            else commentTv.setText(null);
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.retryBtn)
        ImageButton mRetryBtn;
        @BindView(R.id.errorTxt)
        TextView mErrorTxt;
        @BindView(R.id.errorLayout)
        LinearLayout mErrorLayout;

        LoadingVH(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
            // Both the button and the whole error layout trigger a retry.
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        /**
         * Switches the footer back to its progress state and asks for the page again.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.retryBtn:
                case R.id.errorLayout:
                    // Switching to the spinner first keeps the footer showing progress while the
                    // reload runs.
                    showRetry(false, null);
                    callback.retryPageLoad();
                    break;
            }
        }

        public void bindViews(int position) {
            if (retryPageLoad) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);

                // If no message was ever stored, the unknown-error string is shown.
                mErrorTxt.setText((errorMsg != null) ? errorMsg : context.getString(R.string.error_msg_unknown));
            } else {
                mErrorLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The presenter supplies this; its version marks a load in progress and requests the page
     * again.
     */
    public interface MyCommentAdapterCallback {
        void retryPageLoad();
    }
}
