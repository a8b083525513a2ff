/*
 * Turns a subclass's view-holder callbacks into a PagerAdapter that reuses holders. toPagerAdapter
 * creates a pool and an adapter that reads it. instantiateItem takes a holder from the pool or
 * creates one, then binds it and adds its view. destroyItem removes the view, calls the recycle
 * hook and returns the holder to the pool. Each toPagerAdapter call has its own pool.
 */
package com.example.mylibrary.imageslider;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * Pages for AutoLoopPager, built from view holders that are reused once a page is dropped.
 */
public abstract class RecycleAdapter<VH extends RecycleAdapter.ViewHolder> {

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    protected abstract int getCount();

    protected abstract void onRecycleViewHolder(VH holder);

    protected abstract VH onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, int position);

    PagerAdapter toPagerAdapter() {
        // Holders of pages that have been dropped, waiting for reuse.
        ArrayDeque<VH> pool = new ArrayDeque<>();
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return RecycleAdapter.this.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Creates a holder only when none is waiting, so at most as many holders exist as
                // pages the pager has held at once.
                VH holder = pool.isEmpty() ? onCreateViewHolder(container) : pool.pop();
                onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                // The holder is the page key; isViewFromObject matches it back to its view.
                return holder;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void destroyItem(ViewGroup container, int position, Object object) {
                VH holder = (VH) object;
                container.removeView(holder.itemView);
                // The recycle hook runs after the view has left the container and before the
                // holder can be reused.
                onRecycleViewHolder(holder);
                pool.push(holder);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Compares by identity with the holder's own view.
                return ((ViewHolder) object).itemView == view;
            }
        };
    }
}
