/*
 * Binds a list of bank account records to RecyclerView rows, one inflated row per record. Each row
 * shows the holder name, the account number after AppHelper.getAstreikedNumber, the branch, the
 * bank name and a status whose colour depends on its value. The delete icon hands the row's record
 * to the BankAccountCallback given at construction. The icon is hidden when the adapter is built
 * for a details page. The list is held by reference, so each bind reads the caller's list as it is
 * at that moment.
 */
package com.renmevex.activity.bankAccount.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.List;

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.BankAccount> {

    private Context context;
    private List<ResponseBody.ResData> items;
    private BankAccountCallback callback;
    /**
     * When true, rows hide the delete icon; it is set once, by the constructor.
     */
    private boolean isDetailsPage = false;

    public BankAccountAdapter(Context context, List<ResponseBody.ResData> items,
                              boolean isDetails, BankAccountCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.isDetailsPage = isDetails;
    }

    @Override
    public BankAccount onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankAccount(LayoutInflater.from(context)
                .inflate(R.layout.bank_account_lsit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BankAccount holder, int position) {
        holder.bindViews(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public interface BankAccountCallback {
        void onDelete(ResponseBody.ResData resData);
    }

    /**
     * Row holder that looks its views up once in the constructor, so bindViews only has to set
     * values.
     */
    class BankAccount extends RecyclerView.ViewHolder {

        private TextView nameTv, bankNameTv, accNumTv, placeTv, cardStatusTv;
        private ImageView deleteIv;

        BankAccount(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.listItemAccName);
            accNumTv = itemView.findViewById(R.id.listItemAccNum);
            bankNameTv = itemView.findViewById(R.id.listItemBankName);
            placeTv = itemView.findViewById(R.id.listItemBankPlace);
            deleteIv = itemView.findViewById(R.id.listItemDeleteImg);
            cardStatusTv = itemView.findViewById(R.id.bank_account_card_status_txt);
        }

        /**
         * Reads the record at position from the adapter's list on every bind, so a recycled row
         * always shows its current record.
         */
        void bindViews(int position) {
            ResponseBody.ResData resData = items.get(position);
            nameTv.setText(resData.getBenBankAccHolderName());
            accNumTv.setText(AppHelper.getAstreikedNumber(resData.getBenBankIbanAcc()));
            placeTv.setText(resData.getBenBankBranch());
            bankNameTv.setText(resData.getBenBankName());

            // With a null status the status text is cleared, so a reused row shows no earlier one.
            if (resData.getBenStatus() != null) {
                cardStatusTv.setText(resData.getBenStatus());
                // The match ignores case: "Awaiting" and "AWAITING" both get the pending colour
                // and "rejected" gets the denied colour. Any other non-null status, such as
                // "approved" or an unknown word, gets the approved colour.
                if(resData.getBenStatus().equalsIgnoreCase("awaiting")){
                    cardStatusTv.setTextColor(ContextCompat.getColor(context, R.color.status_pending));
                }else if(resData.getBenStatus().equalsIgnoreCase("rejected")){
                    cardStatusTv.setTextColor(ContextCompat.getColor(context, R.color.status_denied));
                }else{
                    cardStatusTv.setTextColor(ContextCompat.getColor(context, R.color.status_approved));
                }
            } else
                cardStatusTv.setText(null);


            deleteIv.setVisibility(isDetailsPage ? View.GONE : View.VISIBLE);
            // The listener is replaced on each bind and captures that bind's record, so a recycled
            // row passes the record it currently shows.
            deleteIv.setOnClickListener(v -> callback.onDelete(resData));
        }
    }
}
