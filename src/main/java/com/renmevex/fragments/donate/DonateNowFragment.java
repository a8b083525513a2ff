/*
 * Hosts the donate screen, a tab strip over a view pager. The presenter is made in onCreate with
 * the activity and this fragment, and onMakeView inflates the layout. Once the view exists, the
 * tab strip, pager and child fragment manager go to the presenter, which fills the pager.
 */
package com.renmevex.fragments.donate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.utils.BaseFragment;

public class DonateNowFragment extends BaseFragment implements DonateModel {

    @BindView(R.id.donate_tab)
    TabLayout donateTab;

    @BindView(R.id.donate_view_pager)
    ViewPager donateViewPager;

    private DonatePresenter donatePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance, so the page fragments it keeps outlive a rebuilt view.
        donatePresenter = new DonatePresenter(getActivity(), this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_donate_now, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound tab and pager fields must be set by now, since the presenter uses them
        // directly; the child manager nests the pages under this fragment.
        donatePresenter.initView(donateTab, donateViewPager, getChildFragmentManager());
    }
}
