/*
 * Shows one fundraiser record's donors in two swipeable tabs. onCreate decodes the record from the
 * JSON string under "res_data" in the arguments, using the inherited gson, and builds the
 * presenter. onViewCreated then passes the bound tab strip, pager, child fragment manager and
 * record to the presenter, which builds the pages. With no arguments, resData stays null and the
 * tabs are never set up.
 */
package com.renmevex.fragments.donorInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

public class DonorInfoFragment extends BaseFragment implements DonorInfoModel {
    @BindView(R.id.donor_tabs)
    TabLayout donorTabs;
    @BindView(R.id.donors_view_pager)
    ViewPager donorsViewPager;

    private DonorInfoPresenter presenter;
    private ResponseBody.ResData resData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onViewCreated runs, which this lifecycle order ensures;
        // it holds the tab children for this fragment instance.
        presenter = new DonorInfoPresenter(getActivity(), this);

        if (getArguments() != null) {
            String resStr = getArguments().getString("res_data");
            resData = gson.fromJson(resStr, ResponseBody.ResData.class);
            AppHelper.printLog("resData set for past DonorInfoFragment");
        }
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.donors_info_rv_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is passed so the tab pages are nested under this fragment and
        // are restored with it.
        if (resData != null)
            presenter.initDonorsView(donorTabs, donorsViewPager, getChildFragmentManager(), resData);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
