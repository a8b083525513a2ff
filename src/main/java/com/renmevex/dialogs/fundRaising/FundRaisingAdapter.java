/*
 * Feeds a list of categories into a RecyclerView, one cell per entry, showing the entry's type as
 * the title next to an image. Each holder binds its views when it is built. onBindViewHolder
 * passes the position to bindViews, which reads the shared list and sets a click listener that
 * reports the category type through the callback. The list is kept by reference, so changes the
 * owner makes appear after a notify call.
 */
package com.renmevex.dialogs.fundRaising;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.List;

public class FundRaisingAdapter extends RecyclerView.Adapter<FundRaisingAdapter.FundRaiser> {
    private List<ResponseBody.CategoriesList> items;
    private Context context;
    private FundRaiserCallback fundRaiserCallback;

    public FundRaisingAdapter(Context context, List<ResponseBody.CategoriesList> items, FundRaiserCallback callback) {
        this.context = context;
        this.items = items;
        this.fundRaiserCallback = callback;
    }

    @Override
    public FundRaiser onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FundRaiser(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.event_layout_start_fundrasing, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FundRaiser fundRaiser, int position) {
        fundRaiser.bindViews(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero cells.
        if (items == null) return 0;
        return items.size();
    }

    class FundRaiser extends RecyclerView.ViewHolder {
        @BindView(R.id.fundRaiserItemLayout)
        MaterialRippleLayout fundRaiserItemLayout;

        @BindView(R.id.fundRaiserImgIv)
        ImageView fundRaiserImgIv;

        @BindView(R.id.fundRaiserTitleTv)
        TextView fundRaiserTitleTv;

        FundRaiser(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindViews(int position) {
            ResponseBody.CategoriesList item = items.get(position);

            fundRaiserTitleTv.setText(item.getCategoryType());
            // The listener is replaced on every bind, so a recycled holder reports the type of the
            // item it now shows.
            fundRaiserItemLayout.setOnClickListener(view -> {
                fundRaiserCallback.onRaiserClicked(item.getCategoryType());
            });

            // Matching ignores case, so "NGO" and "Ngo" both pick the ngo drawable. The type must
            // be non-null, because equalsIgnoreCase is called on it.
            if(item.getCategoryType().equalsIgnoreCase("personal")){
                fundRaiserImgIv.setImageResource(R.drawable.person);
            } else if(item.getCategoryType().equalsIgnoreCase("ngo")){
                fundRaiserImgIv.setImageResource(R.drawable.ngo);
            }else if(item.getCategoryType().equalsIgnoreCase("creative")){
                fundRaiserImgIv.setImageResource(R.drawable.creative);
            }else{
                // Any other type loads its picture over the network, appending the item's image
                // name to a fixed upload path.
                AppHelper.loadImageWithGlide(context,fundRaiserImgIv,"https://fundapp.example/uploads/categories/type/"+item.getCategoryImage());
            }

            AppHelper.printLog("FundRaiser: "+item.getCategoryType()+"\t"+item.getCategoryImage());
        }
    }

    public interface FundRaiserCallback {
        void onRaiserClicked(String type);
    }
}
