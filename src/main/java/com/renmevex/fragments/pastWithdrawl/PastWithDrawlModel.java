/*
 * Callbacks through which the withdrawals presenter drives its view: installing the list adapter
 * and handling a chosen withdrawal.
 */
package com.renmevex.fragments.pastWithdrawl;

import com.renmevex.fragments.pastWithdrawl.adapters.WithDrawlAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface PastWithDrawlModel {
    void onSettlementClick(ResponseBody.ResData resData);

    void setAdapter(WithDrawlAdapter adapter);
}
