/*
 * Plain ViewPager subclass with only the constructor that layouts need to inflate it.
 */
package com.renmevex.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the intro pages.
 */
public class IntroViewPager extends ViewPager {

    public IntroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
