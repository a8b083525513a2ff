/*
 * Shows each withdrawal record as a card with its final amount prefixed by the rupee string, its
 * status and its added date. onCreateViewHolder inflates a card whose views are bound into a
 * WithDrawlItem, and onBindViewHolder has the holder read its record from the shared items list by
 * position. Tapping a card passes that record to the callback given at construction.
 */
package com.renmevex.fragments.pastWithdrawl.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.AppHelper;

import java.util.List;

public class WithDrawlAdapter extends RecyclerView.Adapter<WithDrawlAdapter.WithDrawlItem> {

    private List<ResData> items;
    private Context context;
    private WithDrawlCallback callback;

    public WithDrawlAdapter(Context context, List<ResData> items, WithDrawlCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public WithDrawlItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.withdrawal_card_layout, parent, false);
        return new WithDrawlItem(view);
    }

    @Override
    public void onBindViewHolder(WithDrawlItem holder, int position) {
        holder.bindViews(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return items == null ? 0 : items.size();
    }


    public interface WithDrawlCallback {
        void onItemClick(ResData item);
    }

    class WithDrawlItem extends RecyclerView.ViewHolder {

        @BindView(R.id.amount_tv)
        TextView amountTv;

        @BindView(R.id.status_tv)
        TextView statusTv;

        @BindView(R.id.date_tv)
        TextView dateTv;

        @BindView(R.id.withdrawal_cv)
        CardView withDrawlCv;

        WithDrawlItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindViews(int position) {
            ResData item = items.get(position);
            // For example, a final amount "500" shows as the rupee string followed by a space and
            // 500.
            amountTv.setText(String.format("%s %s", context.getString(R.string.rupee), item.getSettlementFinalAmount()));
            statusTv.setText(item.getSettlementStatus());
            // The added time is stored as a string of milliseconds; Long.parseLong throws if it is
            // not a plain decimal number.
            dateTv.setText(AppHelper.getDateFromMillis(Long.parseLong(item.getSettlementAdded())));
            // The listener is set on every bind, so a reused card reports the record it currently
            // shows.
            withDrawlCv.setOnClickListener(v -> callback.onItemClick(item));
        }
    }
}
