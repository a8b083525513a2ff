package com.renmevex.adapters.slideAndFocusCardView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Fragment-based counterpart of CardItemAdapter. Its only caller builds it with no cards, so it
 * has no pages.
 */
public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        throw new IndexOutOfBoundsException("No card at " + position);
    }

    @Override
    public int getCount() {
        return 0;
    }
}
