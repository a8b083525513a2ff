/*
 * The view contract the refund presenter calls to show a list adapter and to report donor clicks.
 */
package com.renmevex.fragments.donorInfo.refundDonor;

import com.renmevex.fragments.donorInfo.adapter.DonorsInfoAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface refundDonorModel {
    void onDonorClick(ResponseBody.ResData resData);

    void setAdapter(DonorsInfoAdapter adapter);
}
