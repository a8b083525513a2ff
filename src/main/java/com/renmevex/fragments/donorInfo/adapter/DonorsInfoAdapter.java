/*
 * Lists donor transaction records in a RecyclerView. Each row shows the reference id, name, email,
 * formatted date and amount. A tap on a row's card passes that row's record to the callback. The
 * list is used as given, and a null list counts as empty.
 */
package com.renmevex.fragments.donorInfo.adapter;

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
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.List;

public class DonorsInfoAdapter extends RecyclerView.Adapter<DonorsInfoAdapter.DonorsItem> {
    private Context context;
    private List<ResponseBody.ResData> items;
    private DonorsInfoCallback callback;

    public DonorsInfoAdapter(Context context, List<ResponseBody.ResData> items,
                             DonorsInfoCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public DonorsItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching applies the parent's layout params and
        // leaves attaching to the RecyclerView.
        return new DonorsItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.donor_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(DonorsItem holder, int position) {
        // The holder reads the record at this position itself from the adapter's list.
        holder.bindViews(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class DonorsItem extends RecyclerView.ViewHolder {
        @BindView(R.id.donor_name_tv)
        TextView donorNameTv;
        @BindView(R.id.donot_id_tv)
        TextView donotIdTv;
        @BindView(R.id.donor_email_tv)
        TextView donorEmailTv;
        @BindView(R.id.donated_date_tv)
        TextView donatedDateTv;
        @BindView(R.id.donated_amt_tv)
        TextView donatedAmtTv;
        @BindView(R.id.donate_item_cv)
        CardView donotItemCv;

        DonorsItem(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, which throws if a
            // view id is absent.
            ButterKnife.bind(this, itemView);
        }

        void bindViews(int position) {
            ResponseBody.ResData resData = items.get(position);

            // A null field clears its view, so a recycled card shows nothing of the last record.
            donotIdTv.setText(resData.getTransactionRefId());
            donorNameTv.setText(resData.getTransactionUserName());
            donorEmailTv.setText(resData.getTransactionUserEmail());
            if (resData.getTransactionDate() != null) {
                // The date must be a decimal millisecond string: "1500000000000" parses to a long,
                // while any non-numeric text throws NumberFormatException.
                long millis = Long.parseLong(resData.getTransactionDate());
                donatedDateTv.setText(AppHelper.getDateFromMillis(millis));
            } else donatedDateTv.setText(null);
            // The amount is shown after the rupee_sign string resource, so an amount of "500" is
            // displayed as that sign followed by 500.
            if (resData.getTransactionAmount() != null)
                donatedAmtTv.setText(String.format("%s%s", context.getString(R.string.rupee_sign),
                        resData.getTransactionAmount()));
            else donatedAmtTv.setText(null);

            // Each bind replaces the card's listener with one that captures the current record, so
            // a recycled card reports the record it now shows.
            donotItemCv.setOnClickListener(view -> callback.onDonorClicked(resData));
        }
    }

    /**
     * Implemented by the refund presenter, which forwards clicks to its model.
     */
    public interface DonorsInfoCallback {
        void onDonorClicked(ResponseBody.ResData resData);
    }
}
