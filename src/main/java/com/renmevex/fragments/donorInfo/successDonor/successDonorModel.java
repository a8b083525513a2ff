/*
 * Callbacks by which the presenter hands over a donor adapter, null meaning no data, and reports
 * donor clicks.
 */
package com.renmevex.fragments.donorInfo.successDonor;

import com.renmevex.fragments.donorInfo.adapter.DonorsInfoAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface successDonorModel {


    void onDonorClick(ResponseBody.ResData data);

    void setAdapter(DonorsInfoAdapter donorsInfoAdapter);
}
