/*
 * Builds the donate screen's three pages, urgent, by need and by category, into a view pager
 * linked to a tab strip, and replays a page's animation when it is selected. The page fragments
 * are fields, so they persist between initView calls while the presenter lives. The order pages
 * are added fixes their indices 0, 1 and 2, which both the fragment tag lookups and the selection
 * switch depend on.
 */
package com.renmevex.fragments.donate;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.renmevex.R;
import com.renmevex.adapters.ViewPagerAdapter;
import com.renmevex.fragments.byNeed.ByNeedFragment;
import com.renmevex.fragments.category.CategoryFragment;
import com.renmevex.fragments.urgent.UrgentFragment;

public class DonatePresenter {
    private Context context;
    private DonateModel donateModel;

    private UrgentFragment urgentFragment;
    private ByNeedFragment byNeedFragment;
    private CategoryFragment categoryFragment;

    DonatePresenter(Context context, DonateModel donateModel) {
        this.context = context;
        this.donateModel = donateModel;
    }

    public void initView(TabLayout donateTab, ViewPager donateViewPager, FragmentManager childFragmentManager) {
        // Page fragments are created only on the first call and reused afterwards, so a rebuilt
        // view gets the same instances. After a recreation the pages the child manager restored
        // (under the pager's tags) are taken instead, as the pager shows those.
        String tag = "android:switcher:" + donateViewPager.getId() + ":";
        if (urgentFragment == null)
            urgentFragment = (UrgentFragment) childFragmentManager.findFragmentByTag(tag + 0);
        if (urgentFragment == null)
            urgentFragment = new UrgentFragment();
        if (byNeedFragment == null)
            byNeedFragment = (ByNeedFragment) childFragmentManager.findFragmentByTag(tag + 1);
        if (byNeedFragment == null)
            byNeedFragment = new ByNeedFragment();
        if (categoryFragment == null)
            categoryFragment = (CategoryFragment) childFragmentManager.findFragmentByTag(tag + 2);
        if (categoryFragment == null)
            categoryFragment = new CategoryFragment();
        // A new adapter on every call, filled with the same three fragments in a fixed order.
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(childFragmentManager);
        mAdapter.addFrag(urgentFragment, context.getString(R.string.urgent_caps));
        mAdapter.addFrag(byNeedFragment, context.getString(R.string.str_by_need));
        mAdapter.addFrag(categoryFragment, context.getString(R.string.str_by_category));
        donateViewPager.setAdapter(mAdapter);
        // Linked after the adapter is set, so the tabs get the three page titles.
        donateTab.setupWithViewPager(donateViewPager);
        // A limit of 3 exceeds the two neighbours any page has, so none of the three pages is
        // destroyed while swiping.
        donateViewPager.setOffscreenPageLimit(3);
        donateViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the add order above; selecting a page again plays its animation
                // again.
                switch (position) {
                    case 0:
                        //Urgent Fragment Call
                        if (urgentFragment != null) {
                            urgentFragment.animateViews();
                        }
                        break;
                    case 1:
                        //By Need Fragment Call
                        if (byNeedFragment != null) {
                            byNeedFragment.animateViews();
                        }
                        break;
                    case 2:
                        //Category Fragment Call
                        if (categoryFragment != null) {
                            categoryFragment.animateViews();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
