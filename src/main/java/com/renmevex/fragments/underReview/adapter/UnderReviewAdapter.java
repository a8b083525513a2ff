/*
 * RecyclerView adapter that shows each fundraiser as a row with a title, image and description,
 * plus edit and info buttons. Button clicks pass that row's record to UnderReviewCallback, and the
 * isDraft flag hides the info button on every row. The list is kept as it is passed in, so
 * getItemCount and binding follow that list.
 */
package com.renmevex.fragments.underReview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mylibrary.MaterialRippleLayout;
import com.facebook.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.List;

public class UnderReviewAdapter extends RecyclerView.Adapter<UnderReviewAdapter.ViewHolder> {
    /**
     * A tap on a whole row is reported here, and only when this listener is non-null.
     */
    private OnItemClickListener listener;
    private boolean isDraft;
    private List<ResponseBody.ResData> items;

    private Context context;
    private UnderReviewCallback underReviewCallback;

    public UnderReviewAdapter(Context context, List<ResponseBody.ResData> items, boolean isDraft, UnderReviewCallback underReviewCallback) {
        this.items = items;
        this.context = context;
        this.isDraft = isDraft;
        this.underReviewCallback = underReviewCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.under_review_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The position indexes the held list directly, so the list must not shrink without the
        // adapter being notified.
        final ResponseBody.ResData resData = items.get(position);
        viewHolder.bind(resData, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tittle_Txt;
        private MaterialRippleLayout edit, info;
        private TextView descTv;
        private ImageView img;

        /**
         * Views are looked up once per inflated row; recycled holders reuse them and only bind
         * changes their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tittle_Txt = itemView.findViewById(R.id.review_title_tv);
            edit = itemView.findViewById(R.id.review_edit_btn);
            info = itemView.findViewById(R.id.info);
            descTv = itemView.findViewById(R.id.review_desc_tv);
            img = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(v -> {
                // The row is marked selected on every tap, whether or not a listener is set.
                v.setSelected(true);
                if (UnderReviewAdapter.this.listener != null) {
                    UnderReviewAdapter.this.listener.onClickItem(ViewHolder.this);
                }
            });
        }

        /**
         * The click listeners are set again on every bind because holders are recycled. Each
         * lambda captures the record for the current position, so a reused row reports its new
         * item rather than the one it showed before. The image URL is a fixed uploads path
         * followed by the record's image name.
         */
        public void bind(ResponseBody.ResData resData, int position) {
            tittle_Txt.setText(resData.getFundraiserTitle());
            AppHelper.loadImageWithGlide(context, img, "https://fundraising.example/uploads/fundraiser/original/" + resData.getFundraiserImage());
            descTv.setText(resData.getFundraiserMetaDescription());
            if (isDraft) info.setVisibility(View.GONE);
            else info.setVisibility(View.VISIBLE);
            info.setOnClickListener(view -> {
                underReviewCallback.onManagerClick(resData);
            });
            edit.setOnClickListener(view -> {
                underReviewCallback.onEditClicked(resData);
            });
        }
    }

    /**
     * Receives per-row actions along with the record they belong to; the presenter routes edit to
     * the view and info to the manager dialog.
     */
    public interface UnderReviewCallback {
        void onEditClicked(ResponseBody.ResData resData);

        void onManagerClick(ResponseBody.ResData resData);
    }

    public interface OnItemClickListener {
        void onClickItem(ViewHolder viewHolder);
    }
}
