package com.renmevex.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that screens reset with scrollTo and lock with a touch listener.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
