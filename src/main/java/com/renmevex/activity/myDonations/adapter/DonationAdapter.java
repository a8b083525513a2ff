/*
 * Feeds a RecyclerView with donation rows and an optional trailing loading row that shows either a
 * spinner or a retry message. The footer is a blank ResData appended to the same list as the real
 * rows. It counts in getItemCount and is told apart only by being the last position while
 * isLoadingAdded is true. The caller adds pages with addAll, appends the footer with
 * addLoadingFooter, drops it with removeLoadingFooter before adding the next page, and flips it to
 * retry with showRetry. A tap on retry calls back through DonationAdapterCallback.
 */
package com.renmevex.activity.myDonations.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DonationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //View Types
    private static final int ITEM = 0;
    /**
     * These are the view type ids that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    private static final int LOADING = 1;

    private Context context;
    private List<ResponseBody.ResData> resDataList;
    private DonationAdapterCallback callback;

    /**
     * Set only by a non-null argument to showRetry, so once set it persists across later failures.
     * Until then the footer falls back to the err_msg_some string.
     */
    private String errorMsg;
    private boolean isLoadingAdded = false;
    private boolean retryPageLoad = false;

    public DonationAdapter(Context context, DonationAdapterCallback callback) {
        this.context = context;
        resDataList = new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // getItemViewType yields only ITEM or LOADING, so one case always runs and the returned
        // holder is non-null.
        switch (viewType) {
            case ITEM:
                viewHolder = new DonationItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.donation_item, parent, false));
                break;
            case LOADING:
                viewHolder = new LoadingVH(LayoutInflater.from(context).inflate(R.layout.progress_item, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case ITEM:
                ((DonationItem) holder).bindViews(position);
                break;
            case LOADING:
                ((LoadingVH) holder).bind(position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 rows plus a footer the list size is 6, so position 5 is LOADING and positions 0
        // to 4 are ITEM. Without the flag the last position is an ordinary row.
        return (position == resDataList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        return resDataList == null ? 0 : resDataList.size();
    }

    public void addAll(List<ResponseBody.ResData> results) {
        resDataList.addAll(results);
        notifyDataSetChanged();
    }

    public void removeLoadingFooter() {
        // The flags are cleared before the removal, so the last position reverts to the ITEM type
        // and a later footer starts with its spinner.
        isLoadingAdded = false;
        retryPageLoad = false;

        // The footer is taken to be the last element. With an empty list getItem returns null and
        // nothing is removed.
        int position = resDataList.size() - 1;
        ResponseBody.ResData result = getItem(position);

        if (result != null) {
            resDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public ResponseBody.ResData getItem(int position) {
        if (resDataList != null && resDataList.size() > 0)
            return resDataList.get(position);
        else return null;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The blank ResData goes after the current rows, and notifyItemInserted at the new last
        // index redraws just that row.
        resDataList.add(new ResponseBody.ResData());
        notifyItemInserted(resDataList.size() - 1);
    }

    public interface DonationAdapterCallback {
        void retryPageLoad();
    }

    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        // Only the last position is redrawn, which is the footer when one is present, and its bind
        // reads retryPageLoad.
        notifyItemChanged(resDataList.size() - 1);

        // The presenter's network-failure call passes null, so it reuses whatever message an
        // earlier failed status stored.
        if (errorMsg != null)
            this.errorMsg = errorMsg;
    }

    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProgressBar mProgressBar;
        private LinearLayout mErrorLayout;
        private ImageButton mRetryBtn;
        private TextView mErrorTxt;

        LoadingVH(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);

            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:

                    // Turning retry off puts the footer back to the spinner, and the page is asked
                    // again. errorMsg is kept for the next failure.
                    showRetry(false, null);
                    callback.retryPageLoad();
                    break;
            }
        }

        public void bind(int position) {
            if (retryPageLoad) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);

                mErrorTxt.setText(errorMsg != null ? errorMsg : context.getString(R.string.err_msg_some));
            } else {
                mErrorLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for one donation row, whose views are filled by
     * DonationAdapter$DonationItem_ViewBinding through ButterKnife.bind.
     */
    public class DonationItem extends RecyclerView.ViewHolder {

        @BindView(R.id.donations_iv)
        CircleImageView donationsIv;
        @BindView(R.id.donation_title_tv)
        TextView donationTitleTv;
        @BindView(R.id.donation_by_tv)
        TextView donationForTv;
        @BindView(R.id.donation_time_tv)
        TextView donationTimeTv;
        @BindView(R.id.donation_amt_tv)
        TextView donationAmtTv;

        /**
         * These flags live on the holder and are set for "fundraiser", "needs" or "gift". With a
         * null or other transactionFor, all stay false.
         */
        private boolean isFundRaiser, isNeeds, isGift;

        DonationItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindViews(int position) {
            // The footer never reaches here, because getItemViewType gives LOADING for it while
            // isLoadingAdded is set.
            ResponseBody.ResData result = resDataList.get(position);

            // The flags are reset on each bind, since a recycled holder keeps the flags of the row
            // it showed last.
            isFundRaiser = isNeeds = isGift = false;
            if (result.getTransactionFor() != null) {
                switch (result.getTransactionFor()) {
                    case "fundraiser":
                        isFundRaiser = true;
                        isNeeds = false;
                        isGift = false;
                        break;
                    case "needs":
                        isFundRaiser = false;
                        isNeeds = true;
                        isGift = false;
                        break;
                    case "gift":
                        isFundRaiser = false;
                        isNeeds = false;
                        isGift = true;
                        break;
                }
            }

            if (result.getFundraiserTitle() != null)
                donationTitleTv.setText(result.getFundraiserTitle());

            // With amount "500" the text becomes the rs_tv string, a space, then 500.
            if (result.getTransactionAmount() != null)
                donationAmtTv.setText(String.format("%s %s", context.getString(R.string.rs_tv), result.getTransactionAmount()));

            // transactionDate must be a decimal count of milliseconds, or Long.parseLong throws
            // NumberFormatException.
            if (result.getTransactionDate() != null)
                donationTimeTv.setText(AppHelper.getDateFromMillis(Long.parseLong(result.getTransactionDate())));

            // Each transaction type picks its own image source. Fundraiser and needs images are
            // names appended to fixed upload paths, while a gift image is used as the full
            // address.
            if (isFundRaiser) {
                if (result.getFundraiserImage() != null)
                    Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bg_view))
                            .load("https://media.example/uploads/fundraiser/original/" + result.getFundraiserImage()).into(donationsIv);
                // The second line is shown only when a user name is present.
                if (result.getUserName() != null) {
                    donationForTv.setText(String.format("By %s", result.getUserName()));
                    donationForTv.setVisibility(View.VISIBLE);
                } else donationForTv.setVisibility(View.GONE);

            } else if (isNeeds) {
                // For needs, the second line always shows the fundraiser_for_tv string, and a
                // non-null need title replaces the fundraiser title set above.
                if (result.getFundraiserImage() != null)
                    Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bg_view))
                            .load("https://media.example/uploads/needs/" + result.getFundraiserImage()).into(donationsIv);
                donationForTv.setVisibility(View.VISIBLE);
                if (result.getNeedTitle() != null)
                    donationTitleTv.setText(result.getNeedTitle());
                donationForTv.setText(context.getString(R.string.fundraiser_for_tv));
            } else if (isGift) {
                if (result.getFundraiserImage() != null)
                    Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bg_view))
                            .load(result.getFundraiserImage()).into(donationsIv);

                // Gift rows always use the transfer_tv title, overriding any fundraiser title set
                // above, and hide the second line.
                donationTitleTv.setText(context.getString(R.string.transfer_tv));
                donationForTv.setVisibility(View.GONE);
            }
        }
    }
}
