/*
 * Shows donation categories in a RecyclerView, one card per category with its title and an image.
 * The image comes from the server's category uploads path through Glide, or is the app logo when
 * the category has no image name. Tapping a card hands that row's category to the
 * CategoriesCallback given to the constructor. The adapter keeps the list it is given as its own
 * data.
 */
package com.renmevex.fragments.donate.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;

import java.util.List;

public class CategoyAdapter extends RecyclerView.Adapter<CategoyAdapter.MyViewHolder> {

    private List<ResponseBody.CategoriesList> categoryModels;
    private Context context;
    private CategoriesCallback categoriesCallback;

    public CategoyAdapter(Context context, List<ResponseBody.CategoriesList> modelArrayList, CategoriesCallback categoriesCallback) {
        this.categoryModels = modelArrayList;
        this.context = context;
        this.categoriesCallback = categoriesCallback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_category,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.titleTv.setText(categoryModels.get(position).getCategoryTitle());
        // The listener keeps the position it was bound with and reads the list again at click
        // time, so it reports whatever item sits at that index then.
        holder.catItem.setOnClickListener(view -> categoriesCallback.onCatClicked(categoryModels.get(position)));
        // TextUtils.isEmpty is true for both null and "", so either gives the logo; both branches
        // write to the image view, so a reused card never keeps the previous category's picture.
        if (!TextUtils.isEmpty(categoryModels.get(position).getCategoryImage())) {
            Glide.with(context)
                    .load("https://fundraiser-app.example/uploads/categories/" + categoryModels.get(position).getCategoryImage())
                    .into(holder.imgIv);
        } else {
            holder.imgIv.setImageResource(R.drawable.logo);
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or this call throws.
        return categoryModels.size();
    }

    /**
     * Implemented by the screen that owns the list, to react to a tapped category.
     */
    public interface CategoriesCallback {
        void onCatClicked(ResponseBody.CategoriesList categoriesList);
    }

    /**
     * Looks up the title, image and card views once per inflated row, so binding only sets their
     * contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgIv;
        private TextView titleTv;
        private CardView catItem;

        MyViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            imgIv = itemView.findViewById(R.id.image);
            catItem = itemView.findViewById(R.id.cat_item);
        }
    }
}
