/*
 * RecyclerView adapter that shows one card per ResData item. Each holder inflates
 * single_notification and binds its views through the generated binding class. On bind it fills
 * the formatted date and the HTML-rendered message and routes taps on the card to the callback
 * with that row's item. getItemCount treats a null list as empty.
 */
package com.renmevex.activity.notification.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Notifications> {

    private Context context;
    private List<ResponseBody.ResData> items;
    private NotificationAdapter.NotificationCallback callback;

    public NotificationAdapter(Context context, List<ResponseBody.ResData> items, NotificationCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Notifications onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_notification, parent, false);
        return new NotificationAdapter.Notifications(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Notifications holder, int position) {
        holder.bindViews(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setAdapter in the activity shows the placeholder.
        return items == null ? 0 : items.size();
    }

    public interface NotificationCallback {
        void onNotificationClick(ResponseBody.ResData item);
    }

    class Notifications extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_cv)
        CardView notificationCv;
        @BindView(R.id.notify_text_tv)
        TextView notifyTextTv;
        @BindView(R.id.notify_date_tv)
        TextView notifyDateTv;

        Notifications(View itemView) {
            super(itemView);
            // Fills the three annotated fields; they are null until this line runs.
            ButterKnife.bind(this, itemView);
        }

        void bindViews(int position) {
            ResponseBody.ResData item = items.get(position);
            // getNotifyDate must be a numeric string of milliseconds, since a null or non-numeric
            // value makes Long.parseLong throw NumberFormatException while the row is bound.
            notifyDateTv.setText(AppHelper.getDateFromMillis(Long.parseLong(item.getNotifyDate())));
            // The message is parsed as HTML, so tags in it become formatting instead of literal
            // text.
            notifyTextTv.setText(Html.fromHtml(item.getNotifyMessage()));
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows and not the one it showed before.
            notificationCv.setOnClickListener(v -> callback.onNotificationClick(item));

        }
    }
}
