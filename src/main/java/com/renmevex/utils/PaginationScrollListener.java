/*
 * Subclasses report whether a page is loading and whether the last page is reached; on each scroll
 * the listener checks both and whether the last row is visible, and only then asks for more.
 */
package com.renmevex.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Calls loadMoreItems when a list scrolls to its last row and more pages can be loaded. */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The flags are checked first so scroll events during a load do not fire again; for
        // example 20 items with last visible position 19 triggers a load, and the subclass must
        // report isLoading true from then on.
        if (!isLoading() && !isLastPage() && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1)
            loadMoreItems();
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
