/*
 * Shows a paged list of fundraisers, with an optional last row that is either a spinner or a retry
 * message. That row is an empty ResData placeholder appended to the same list, flagged by
 * isLoadingAdded, and retryPageLoad chooses which face it shows. The caller adds a page with
 * addAll, calls addLoadingFooter while more pages remain, and calls removeLoadingFooter before
 * adding the next page, since addAll appends after whatever is last. On a failed load,
 * showRetry(true, msg) turns the footer into an error; tapping it resets it to the spinner and
 * calls retryPageLoad on the callback.
 */
package com.renmevex.fragments.donate.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class UrgentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ResponseBody.ResData> resDataList;
    private String errorMsg;
    private boolean isLoadingAdded = false;
    private boolean retryPageLoad = false;
    private UrgentListCallback urgentListCallback;

    public UrgentListAdapter(Context context, UrgentListCallback urgentListCallback) {
        this.context = context;
        resDataList = new ArrayList<>();
        this.urgentListCallback = urgentListCallback;
    }

    // View type 0 is a regular item, 1 is the loading footer
    @Override
    public int getItemViewType(int position) {
        // With 10 items plus the footer the size is 11, so only position 10 is type 1, and only
        // while the flag is set.
        return (position == resDataList.size() - 1 && isLoadingAdded) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ItemVH(LayoutInflater.from(context).inflate(R.layout.urgent_item_layout, parent, false));
            case 1:
                return new LoadingVH(LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false));
        }
        // getItemViewType only returns 0 or 1, so this line is reached for no view type it
        // produces.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((ItemVH) holder).bind(position);
                break;
            case 1:
                ((LoadingVH) holder).bind(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return resDataList == null ? 0 : resDataList.size();
    }

    public void addAll(List<ResponseBody.ResData> resultList) {
        resDataList.addAll(resultList);
        notifyDataSetChanged();
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // The retry state goes with the footer, so a later footer starts with its spinner.
        retryPageLoad = false;
        // On an empty list the position is -1 and getItem returns null, so nothing is removed;
        // otherwise the last element, the placeholder, is dropped.
        int position = resDataList.size() - 1;
        ResponseBody.ResData result = getItem(position);
        if (result != null) {
            resDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public ResponseBody.ResData getItem(int position) {
        // Returns null only for an empty list; an index outside a non-empty list still throws from
        // get.
        return resDataList != null && resDataList.size() > 0 ? resDataList.get(position) : null;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The placeholder takes up the footer's position, so getItemCount counts it.
        resDataList.add(new ResponseBody.ResData());
        notifyItemInserted(resDataList.size() - 1);
    }

    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        // Only the last row, the footer, is rebound; the rebind runs on a later layout pass, so a
        // message stored just below is still the one shown, and a null message keeps the earlier
        // one.
        notifyItemChanged(resDataList.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    protected class ItemVH extends RecyclerView.ViewHolder {
        private CardView itemCv;
        private ImageView imageIv;
        private TextView titleTv, descTv, lastUpdatedTv, totalSupportTv, raisedAmtTv, goalAmtTv;
        private ProgressBar progress;
        private LinearLayout statLayout;

        ItemVH(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            imageIv = itemView.findViewById(R.id.image);
            itemCv = itemView.findViewById(R.id.cv_item);
            statLayout = itemView.findViewById(R.id.stat_layout);
            descTv = itemView.findViewById(R.id.desc_tv);
            progress = itemView.findViewById(R.id.progress_bar);
            totalSupportTv = itemView.findViewById(R.id.supportersTv);
            raisedAmtTv = itemView.findViewById(R.id.raised_amt_tv);
            goalAmtTv = itemView.findViewById(R.id.goal_amt_tv);
            lastUpdatedTv = itemView.findViewById(R.id.last_updated_tv);
        }

        /**
         * The fields are all strings; the update time, goal and raised amount must parse as
         * numbers or binding throws NumberFormatException.
         */
        public void bind(int position) {
            ResponseBody.ResData resData = resDataList.get(position);
            titleTv.setText(resData.getFundraiserTitle());
            descTv.setText(Html.fromHtml(resData.getFundraiserMetaDescription()));
            lastUpdatedTv.setText(AppHelper.getTimeAgo(Long.parseLong(resData.getFundraiserUpdated())));
            goalAmtTv.setText(resData.getFundraiserAmount());
            raisedAmtTv.setText(resData.getReachedAmount());
            totalSupportTv.setText(resData.getSupportersCount());
            float finalAmt = Float.parseFloat(resData.getFundraiserAmount());
            float reachedAmt = Float.parseFloat(resData.getReachedAmount());
            // A goal of 5000 with 1250 raised gives 25; a goal of 0 gives Infinity, or NaN with
            // nothing raised, which the int cast makes Integer.MAX_VALUE or 0.
            float divFinal = reachedAmt / finalAmt * 100;
            progress.setProgress((int) divFinal);
            AppHelper.loadImageWithGlide(context, imageIv, "https://fundraiser-app.example/uploads/fundraiser/original/" + resData.getFundraiserImage());
            // The click hands the card's image, stat layout and card views together with the item
            // to the callback.
            itemCv.setOnClickListener(view -> urgentListCallback.onClick(imageIv, statLayout, itemCv, resData));
        }
    }

    /**
     * Footer row; its state comes from the adapter's retryPageLoad and errorMsg rather than from
     * the item at its position.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.progress_bar)
        ProgressBar mProgressBar;
        @BindView(R.id.btn_retry)
        ImageButton mRetryBtn;
        @BindView(R.id.txt_error)
        TextView mErrorTxt;
        @BindView(R.id.err_view)
        LinearLayout mErrorLayout;

        LoadingVH(View itemView) {
            super(itemView);
            // The @BindView fields are filled here, before the listeners below use them.
            ButterKnife.bind(this, itemView);
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The retry button and the whole error area both start a retry.
            switch (view.getId()) {
                case R.id.btn_retry:
                case R.id.err_view:
                    // Back to the spinner, and the page is asked again.
                    showRetry(false, null);
                    urgentListCallback.retryPageLoad();
                    break;
            }
        }

        public void bind(int position) {
            // With no stored message the footer falls back to the no_internet string.
            if (retryPageLoad) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mErrorTxt.setText(errorMsg != null ?
                        errorMsg :
                        context.getString(R.string.no_internet));
            } else {
                mErrorLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * onClick opens a fundraiser; retryPageLoad asks for the failed page again.
     */
    public interface UrgentListCallback {
        void onClick(ImageView imageIv, LinearLayout statLayout, CardView itemCv, ResponseBody.ResData resData);

        void retryPageLoad();
    }
}
