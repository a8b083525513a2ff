/*
 * Builds the two donor tabs for a fundraiser record: a success page at position 0 and a refund
 * page at position 1. It serializes the record into a shared bundle as the children's arguments.
 * It reuses or restores the children, adds them to a new adapter, and attaches the adapter to the
 * pager and tab strip. A page listener replays a page's list animation when that page is selected.
 */
package com.renmevex.fragments.donorInfo;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.renmevex.R;
import com.renmevex.adapters.ViewPagerAdapter;
import com.renmevex.fragments.donorInfo.refundDonor.RefundDonorFragment;
import com.renmevex.fragments.donorInfo.successDonor.SuccessDonorFragment;
import com.renmevex.network.pojos.ResponseBody;

class DonorInfoPresenter {
    private Context context;
    private DonorInfoModel model;
    private Gson gson = new Gson();
    /**
     * One bundle instance serves as the arguments of both children, so both receive the same
     * "res_data" string.
     */
    private Bundle bundle = new Bundle();

    private SuccessDonorFragment successDonorFragment;
    private RefundDonorFragment refundDonorFragment;

    public DonorInfoPresenter(Context context, DonorInfoModel model) {
        this.context = context;
        this.model = model;
    }

    void initDonorsView(TabLayout donorTabs, ViewPager donorsViewPager, FragmentManager fragManager,
                        ResponseBody.ResData resData) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(fragManager);
        // Each call writes "res_data" again, replacing the previous value in the same bundle.
        bundle.putString("res_data", gson.toJson(resData));

        // Children are created once per presenter. A later call reuses them with their existing
        // arguments. After a recreation the children the manager restored (under the pager's
        // tags) are taken instead, as the pager shows those.
        String tag = "android:switcher:" + donorsViewPager.getId() + ":";
        if (successDonorFragment == null)
            successDonorFragment = (SuccessDonorFragment) fragManager.findFragmentByTag(tag + 0);
        if (refundDonorFragment == null)
            refundDonorFragment = (RefundDonorFragment) fragManager.findFragmentByTag(tag + 1);
        if (successDonorFragment == null) {
            successDonorFragment = new SuccessDonorFragment();
            successDonorFragment.setArguments(bundle);
        }
        if (refundDonorFragment == null) {
            refundDonorFragment = new RefundDonorFragment();
            refundDonorFragment.setArguments(bundle);
        }

        // The order of addFrag sets the positions: success is 0 and refund is 1. These match the
        // tag suffixes used for lookup and the cases in onPageSelected.
        adapter.addFrag(successDonorFragment, context.getString(R.string.donor_status_success));
        adapter.addFrag(refundDonorFragment, context.getString(R.string.donor_status_refund));

        // The adapter is set before setupWithViewPager so the tab strip builds its tabs from the
        // adapter's pages and titles.
        donorsViewPager.setAdapter(adapter);
        donorTabs.setupWithViewPager(donorsViewPager);
        // With only two pages, any limit of 1 or more keeps both children's views alive while the
        // other page is shown.
        donorsViewPager.setOffscreenPageLimit(5);
        donorsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 fall through without effect. The null checks guard
                // the fields even though this method sets both.
                switch (position) {
                    case 0:
                        if (successDonorFragment != null)
                            successDonorFragment.animateViews();
                        break;
                    case 1:
                        if (refundDonorFragment != null)
                            refundDonorFragment.animateViews();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
