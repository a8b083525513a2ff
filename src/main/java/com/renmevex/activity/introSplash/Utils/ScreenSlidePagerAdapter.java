/*
 * Supplies the intro pages to the pager. The count is given at construction, and each position
 * from 0 to 2 maps to its own IntroFragment layout.
 */
package com.renmevex.activity.introSplash.Utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renmevex.R;

/**
 * As a FragmentStatePagerAdapter it may destroy off-screen pages, keep only their saved state, and
 * call getItem again when they come back.
 */
public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
    private int numOfPages;

    /**
     * Constructor of our screen slide adapter
     */
    public ScreenSlidePagerAdapter(FragmentManager fm, int noOfPages) {
        super(fm);
        numOfPages = noOfPages;
    }

    /**
     * The number of intro pages to show.
     */
    @Override
    public int getCount() {
        return numOfPages;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 to 2 get null. IntroPresenter passes a count of 3, so the pager
        // asks only for these.
        IntroFragment introFragment = null;
        switch (position) {
            case 0:
                introFragment = IntroFragment.newInstance(R.layout.layout_intro_create_journey);
                break;
            case 1:
                introFragment = IntroFragment.newInstance(R.layout.layout_intro_join_journey);
                break;
            case 2:
                introFragment = IntroFragment.newInstance(R.layout.layout_intro_donate_to_travel);
                break;
        }
        return introFragment;
    }
}
