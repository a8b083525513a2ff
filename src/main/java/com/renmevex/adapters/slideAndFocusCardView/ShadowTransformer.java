/*
 * PageTransformer that lifts and optionally enlarges the page nearest the centre. A page's focus
 * runs from 1 at the centre down to 0 one page away. Elevation and scale grow with focus.
 */
package com.renmevex.adapters.slideAndFocusCardView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Raises the card in focus above its neighbours and, with scaling on, enlarges it.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private boolean scaling;

    /**
     * The arguments are not kept.
     */
    public ShadowTransformer(ViewPager viewPager, CardItemAdapter adapter) {
    }

    public void enableScaling(boolean enable) {
        scaling = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        // position 0 gives focus 1, position -0.25 gives 0.75, and one page away or more gives 0.
        float focus = 1 - Math.min(1f, Math.abs(position));
        if (scaling) {
            // Up to 1.1 times size at full focus.
            page.setScaleX(1 + 0.1f * focus);
            page.setScaleY(1 + 0.1f * focus);
        }
        if (page instanceof CardView) {
            ((CardView) page).setCardElevation(CardItemAdapter.BASE_ELEVATION * (1 + 7 * focus));
        }
    }
}
