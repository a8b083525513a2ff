package com.renmevex.utils;

/** Asks a page to reload its data. */
public interface RefreshListener {
    void onRefresh();
}
