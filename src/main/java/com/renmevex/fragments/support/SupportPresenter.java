/*
 * Stores the context and SupportModel passed in by SupportFragment and defines no further
 * behavior.
 */
package com.renmevex.fragments.support;

import android.content.Context;

public class SupportPresenter {
    private Context context;
    private SupportModel model;

    public SupportPresenter(Context context, SupportModel model) {
        this.context = context;
        this.model = model;
    }
}
