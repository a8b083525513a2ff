package com.renmevex.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages added under keys, in the order added.
 */
public class CustomPagerAdapter extends FragmentPagerAdapter {

    private final List<String> keys = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public CustomPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(String key, Fragment fragment) {
        keys.add(key);
        fragments.add(fragment);
    }

    /** The pager position of the page added under key, or -1 if there is none. */
    public int getFragment(String key) {
        return keys.indexOf(key);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
