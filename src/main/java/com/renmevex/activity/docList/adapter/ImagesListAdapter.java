/*
 * RecyclerView adapter that shows one image per path in the given list, inflating a row layout for
 * each holder and loading each path through AppHelper's Glide helper. A click on a row's image
 * sends that row's path to the callback supplied at construction. The list is stored by reference,
 * so the item count follows the same list object that was passed in.
 */
package com.renmevex.activity.docList.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmevex.R;
import com.renmevex.utils.AppHelper;

import java.util.ArrayList;

public class ImagesListAdapter extends RecyclerView.Adapter<ImagesListAdapter.Images>{

    private Context context;
    private ArrayList<String> imagesList;

    private ImageListCallback imageListCallback;

    public interface ImageListCallback {
        void onImgClick(String selectedImgPath);
    }

    public ImagesListAdapter(Context context, ArrayList<String> imagesList, ImageListCallback imageListCallback) {
        this.context = context;
        this.imagesList= imagesList;
        this.imageListCallback= imageListCallback;
    }

    @Override
    public Images onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Images(LayoutInflater.from(context).inflate(R.layout.item_layout_images, parent, false));
    }

    @Override
    public void onBindViewHolder(Images holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    class Images extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        Images(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(int position) {
            String selectedImgPath= imagesList.get(position);

            // Null entries skip loading but still get a click listener, which then reports null.
            // The listener is set again on every bind, so a recycled holder reports the path of
            // its current row.
            if (selectedImgPath != null) {
                AppHelper.loadImageWithGlide(context, imageView, selectedImgPath);
            }

            imageView.setOnClickListener(view -> imageListCallback.onImgClick(selectedImgPath));
        }
    }
}
