package com.renmevex.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages added under keys, in the order added; each key is also the page's title.
 */
public class CustomPagerAdapter extends ViewPagerAdapter {

    private final List<String> keys = new ArrayList<>();

    public CustomPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(String key, Fragment fragment) {
        keys.add(key);
        addFrag(fragment, key);
    }

    /** The pager position of the page added under key, or -1 if there is none. */
    public int getFragmentPosition(String key) {
        return keys.indexOf(key);
    }
}
