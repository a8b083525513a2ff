/*
 * Callback through which the presenter hands the fetched beneficiary list to the withdrawal
 * fragment.
 */
package com.renmevex.fragments.requestWithdrawl;

import com.renmevex.network.pojos.ResponseBody;

import java.util.List;

public interface RequestWithDrawlModel {

	void setBeneficiaryList(List<ResponseBody.ResData> beneficiaryList);
}
