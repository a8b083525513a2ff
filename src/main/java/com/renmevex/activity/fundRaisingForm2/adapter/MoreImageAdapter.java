/*
 * Feeds a RecyclerView with image tiles backed by a caller-owned list of path strings, with one
 * inflated card per index. Binding picks, per index, between two tiles. A filled tile is loaded
 * through AppHelper's Glide helper and has a visible delete button. An add tile sends image clicks
 * to the callback. Removing and adding entries is left to MoreImagesCallback; the adapter only
 * reports the tapped position or the add request.
 */
package com.renmevex.activity.fundRaisingForm2.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renmevex.R;
import com.renmevex.utils.AppHelper;

import java.util.ArrayList;

/**
 * Shows one tile per entry in imagePaths; a null entry is an empty slot drawn as an "add image"
 * tile.
 */
public class MoreImageAdapter extends RecyclerView.Adapter<MoreImageAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<String> imagePaths;
    private MoreImagesCallback moreImagesCallback;

    /**
     * Keeps the caller's list by reference rather than a copy, so entries the caller changes or
     * adds appear once the RecyclerView rebinds.
     */
    public MoreImageAdapter(Context context, ArrayList<String> imagePaths, MoreImagesCallback moreImagesCallback) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.moreImagesCallback = moreImagesCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.cardview_more_images, parent,false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Null slots count too: a list holding one path and one null gives two tiles, the second
        // drawn as the add tile.
        return imagePaths.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView moreImages,deleteIv;

        MyViewHolder(View itemView) {
            super(itemView);

            moreImages = itemView.findViewById(R.id.moreImages);
            deleteIv = itemView.findViewById(R.id.itemImageDeleteIv);
        }

        public void bind(int position){

            // Each branch sets the delete button's visibility explicitly, because a recycled
            // holder keeps whatever state its previous tile left.
            if(imagePaths!=null && imagePaths.get(position)!=null){
                AppHelper.loadImageWithGlide(context,moreImages,imagePaths.get(position));

                AppHelper.printLog("Images : "+imagePaths.get(position));
                imagePaths.contains("http");

                deleteIv.setVisibility(View.VISIBLE);
                // A holder reused from the placeholder tile drops its add-image listener.
                moreImages.setOnClickListener(null);
                deleteIv.setOnClickListener(view->{
                    // Reports the position captured at bind time; the callback decides how the
                    // entry is removed.
                    moreImagesCallback.onDeleteClick(position);
                });

            }
            else{
                // Empty slot: show the "add image" placeholder
                deleteIv.setVisibility(View.GONE);
                moreImages.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_add_grey));
                moreImages.setOnClickListener(view->{
                    moreImagesCallback.onImagesClicked();
                });
            }
        }
    }
    public interface MoreImagesCallback {
        void onDeleteClick(int pos);
        void onImagesClicked();
    }
}
