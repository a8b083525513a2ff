/*
 * Shows a list of fundraiser updates, one card per item with the title, added time, status, and
 * edit, view and delete buttons. The list and a PostUpdateCallback are given at construction. Each
 * bound row reads its item by position and sends button taps to the callback with that item.
 */
package com.renmevex.fragments.postUpdate.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.List;

public class PostAnUpdateAdapter extends RecyclerView.Adapter<PostAnUpdateAdapter.UpdateItem> {

    private Context context;
    /**
     * May be null, and getItemCount then reports zero.
     */
    private List<ResponseBody.ResData> items;
    private PostUpdateCallback postUpdateCallback;

    public PostAnUpdateAdapter(Context context, List<ResponseBody.ResData> items, PostUpdateCallback postUpdateCallback) {
        this.context = context;
        this.items = items;
        this.postUpdateCallback = postUpdateCallback;
    }


    @Override
    public UpdateItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
        return new UpdateItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_updates, parent, false));
    }

    @Override
    public void onBindViewHolder(UpdateItem holder, int position) {
        // All binding is left to the holder, which reads the adapter's list, context and callback.
        holder.bindViews(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface PostUpdateCallback {
        void onView(ResponseBody.ResData resData);

        void onEdit(ResponseBody.ResData resData);

        void onDelete(ResponseBody.ResData resData);
    }


    /**
     * An inner, non-static class so it can reach items, context and postUpdateCallback.
     */
    class UpdateItem extends RecyclerView.ViewHolder {

        @BindView(R.id.update_item_cv)
        CardView updateItemCv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.edit_iv)
        MaterialRippleLayout editIv;
        @BindView(R.id.view_iv)
        MaterialRippleLayout viewIv;
        @BindView(R.id.delete_iv)
        MaterialRippleLayout deleteIv;

        UpdateItem(View itemView) {
            super(itemView);
            // Fills the annotated fields through the UpdateItem view binding.
            ButterKnife.bind(this, itemView);
        }

        void bindViews(int position) {
            // The item is read on every bind, so a recycled holder shows whatever item is now at
            // this position.
            ResponseBody.ResData resData = items.get(position);
            titleTv.setText(resData.getUpdateTitle());
            // updateAdded is parsed as milliseconds, and null or non-numeric text throws
            // NumberFormatException.
            timeTv.setText(AppHelper.getDateFromMillis(Long.parseLong(resData.getUpdateAdded())));
            statusTv.setText(resData.getUpdateStatus());
            // A null status throws NullPointerException in the switch. Only "Awaiting" and
            // "Approved" get their own colour; any other takes the plain colour of the time text.
            switch (resData.getUpdateStatus()) {
                case "Awaiting":
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.chart_outflow));
                    break;
                case "Approved":
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.ft_completed));
                    break;
                default:
                    statusTv.setTextColor(timeTv.getTextColors());
            }
            // Listeners are replaced on each bind so a recycled row acts on its current item
            // rather than the one it showed before.
            editIv.setOnClickListener(view -> postUpdateCallback.onEdit(resData));
            viewIv.setOnClickListener(view -> postUpdateCallback.onView(resData));
            deleteIv.setOnClickListener(view -> postUpdateCallback.onDelete(resData));
        }
    }
}
