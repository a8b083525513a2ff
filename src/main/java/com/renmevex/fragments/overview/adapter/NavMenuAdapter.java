package com.renmevex.fragments.overview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevex.R;
import com.renmevex.model.NavigationItem;

import java.util.ArrayList;

/**
 * This class creates recycler view for the navigation menu.
 */

public class NavMenuAdapter extends RecyclerView.Adapter<NavMenuAdapter.MyViewHolder>  {

    ArrayList<NavigationItem> items = new ArrayList<>();
    private Context context;

    /**
     * Keeps the given list itself, not a copy, so the caller's changes show after a notify call.
     * The list must not be null, because getItemCount reads its size.
     */
    public NavMenuAdapter(Context context, ArrayList<NavigationItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Called when RecyclerView needs a new {@link NavMenuAdapter.MyViewHolder} of the given type to represent
     * an item.
     */
    @Override
    public NavMenuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.nav_menu_list_row, parent, false);
        return new NavMenuAdapter.MyViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    @Override
    public void onBindViewHolder(NavMenuAdapter.MyViewHolder holder, int position) {
        NavigationItem item = items.get(position);
        bind(item, position, holder);
    }

    /**
     * Helper method to bind items with view
     */
    private void bind(NavigationItem item, int position, NavMenuAdapter.MyViewHolder holder) {

        // A null entry is skipped and the row is left as it is. A null text leaves the title
        // untouched.
        if (item != null) {
            if (item.getmText() != null) {
                holder.nav_menu_title.setText(item.getmText());
            }
            holder.nav_menu_icon.setImageResource(item.getDrawable());

        }
    }

    /**
     * Count the items of data set
     * @return count
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds one row's title and icon views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nav_menu_title;
        private ImageView nav_menu_icon;

        /**
         * Finds the row views and forwards row clicks to the listener.
         */
        public MyViewHolder(View view) {
            super(view);

            nav_menu_icon = view.findViewById(R.id.nav_menu_item);
            nav_menu_title = view.findViewById(R.id.nav_menu_title);

            // The listener field is read at click time, so setListener also works for rows created
            // earlier. With no listener set, clicks are ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(MyViewHolder.this);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(NavMenuAdapter.MyViewHolder holder);
    }

    public void setListener(NavMenuAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;
}
