/*
 * Shows three fragments, about, updates and comments, as swipeable pages of a ViewPager, each
 * titled from a string resource. onCreate builds two parallel lists, one of fragment instances and
 * one of titles, and an anonymous adapter reads both by the same page index.
 */
package com.renmevex.Test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.renmevex.R;
import com.renmevex.activity.urgent.fragments.about.AboutFragment;
import com.renmevex.activity.urgent.fragments.commentsFragment.CommentsOnFundFragment;
import com.renmevex.activity.urgent.fragments.updates.UpdatesFragment;
import com.renmevex.utils.BaseActivity;

import java.util.ArrayList;

public class test_Ui extends BaseActivity {

    private ArrayList<Fragment> fragmentList;
    private AboutFragment aboutFragment;
    private UpdatesFragment updatesFragment;
    private CommentsOnFundFragment commentsFragment;
    private ArrayList<String> fragmentNames;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testv);
        fragmentList = new ArrayList<>();
        fragmentNames = new ArrayList<>();
        if(aboutFragment == null)
        {
            aboutFragment = new AboutFragment();
        }
        if(updatesFragment == null)
        {
            updatesFragment = new UpdatesFragment();
        }
        if(commentsFragment == null)
        {
            commentsFragment = new CommentsOnFundFragment();
        }
        // Titles are added in the same order as the fragments below, and page i takes its title
        // from index i here. A reordering in one list must be matched in the other.
        fragmentNames.add(getString(R.string.about));
        fragmentNames.add(getString(R.string.updates));
        fragmentNames.add(getString(R.string.comments));
        if (fragmentList.isEmpty())
        {
            fragmentList.add(aboutFragment);
            fragmentList.add(updatesFragment);
            fragmentList.add(commentsFragment);
        }
        // FragmentPagerAdapter calls getItem only for a page whose fragment isn't already in the
        // fragment manager, and getItem returns the held instances. getCount takes the size of
        // fragmentList, so getPageTitle would go out of bounds if fragmentNames were shorter.
        FragmentPagerAdapter viewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return fragmentNames.get(position);
            }
        };
        ((ViewPager) findViewById(R.id.testv_pager)).setAdapter(viewPagerAdapter);
    }
}
