/*
 * Shows a bottom-anchored list of filter labels from the filter_values string array and reports
 * the chosen one as a filter code through FilterCallback. FilterAdapter renders one row per label,
 * highlights the selected row and hands the clicked label to a FiltersClick lambda. That lambda
 * maps the label to a code and then dismisses the dialog. The adapter lives as long as the dialog,
 * so the highlighted row carries over between shows of the same instance.
 */
package com.renmevex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmevex.R;

import java.util.ArrayList;
import java.util.Arrays;

public class FilterDialog extends Dialog {

    @BindView(R.id.close_filter_iv)
    ImageView closeFilterIv;
    /**
     * Assigned in the constructor before the adapter exists, and read by the adapter's click
     * lambda whenever a row is tapped.
     */
    private FilterCallback filterCallback;
    @BindView(R.id.filer_rv)
    RecyclerView filerRv;
    private FilterAdapter filterAdapter;


    public interface FilterCallback {
        void onFilterClick(String type);
    }

    public FilterDialog(final Context context, FilterCallback callback) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_filter, null);
        ButterKnife.bind(this, view);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int displayWidth = size.x;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        this.filterCallback = callback;

        // A vertical list that is not reversed.
        filerRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Maps display labels to codes: "All" sends an empty string, "Trending" sends "Top",
        // "Urgently Fund Required" sends "Urgent", and the rest follow the cases below. A label
        // that matches no case sends nothing but still closes the dialog.
        filterAdapter = new FilterAdapter(context, new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.filter_values))), filter -> {
            switch (filter) {
                case "All":
                    filterCallback.onFilterClick("");
                    break;
                case "Trending":
                    filterCallback.onFilterClick("Top");
                    break;
                case "Urgently Fund Required":
                    filterCallback.onFilterClick("Urgent");
                    break;
                case "Tax Benefit":
                    filterCallback.onFilterClick("Tax");
                    break;
                case "Emergency":
                    filterCallback.onFilterClick("Emergency");
                    break;
                case "Ending Soon":
                    filterCallback.onFilterClick("Ending_Soon");
                    break;
            }
            dismiss();
        });
        filerRv.setAdapter(filterAdapter);
        // Highlights row 0 as the initial selection. It must come after setAdapter so the
        // notification reaches an attached list.
        filterAdapter.setSelected(0);
        closeFilterIv.setOnClickListener(v -> dismiss());
    }


    /**
     * Adapter over a fixed list of labels. selectedPosition is -1 when no row is highlighted, and
     * otherwise it is the row drawn with selected_filter_background.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterItem> {
        private Context context;
        private ArrayList<String> filtersList;
        private FiltersClick filtersClick;
        private int selectedPosition = -1;

        FilterAdapter(Context context, ArrayList<String> list, FiltersClick filterClick) {
            this.context = context;
            this.filtersList = list;
            this.filtersClick = filterClick;
        }


        /**
         * Caches the row's views once per inflated row, so binding does not search the hierarchy
         * each time.
         */
        class FilterItem extends RecyclerView.ViewHolder {
            private TextView filterText;
            private ImageView filterIndicatorIv;
            private LinearLayout itemLayout;

            FilterItem(View itemView) {
                super(itemView);

                filterText = itemView.findViewById(R.id.filter_text);
                filterIndicatorIv = itemView.findViewById(R.id.filter_indicator);
                itemLayout = itemView.findViewById(R.id.item_layout);
            }
        }

        @Override
        public FilterItem onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FilterItem(LayoutInflater.from(context).inflate(R.layout.layout_filter_item, parent, false));
        }

        @Override
        public void onBindViewHolder(FilterItem holder, int position) {
            // Each bind replaces the row's click listener and captures this bind's position. A
            // click records that position as selected, redraws every row so the old highlight
            // clears, and then reports the label.
            holder.filterText.setText(filtersList.get(position));
            holder.itemLayout.setOnClickListener(view -> {
                selectedPosition = position;
                notifyDataSetChanged();
                filtersClick.onFilerClick(filtersList.get(position));
            });
            // Both branches set the background because a recycled holder keeps the background it
            // had for its previous row.
            if (position == selectedPosition)
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.selected_filter_background));
            else
                holder.itemLayout.setBackground(null);
        }

        @Override
        public int getItemCount() {
            return filtersList.size();
        }


        /**
         * Rebinds only the given row. That is enough when nothing was highlighted before, as at
         * construction. Moving the highlight from one row to another needs the full refresh that
         * the click path does.
         */
        public void setSelected(int position) {
            selectedPosition = position;
            notifyItemChanged(position);
        }


    }

    /**
     * Click contract at the label level, used between the adapter and the dialog before the label
     * is mapped to a filter code.
     */
    public interface FiltersClick {
        void onFilerClick(String filter);
    }
}
