/*
 * Shows a withdrawal summary for an amount record passed in as JSON arguments, works out the fees
 * and the available balance, and fetches the user's beneficiaries so a withdrawal dialog can be
 * opened. onCreate builds the presenter and parses the "res_data" argument. onViewCreated then
 * fills the views from that record and asks the presenter to load beneficiaries. Responses reach
 * onSuccess, which forwards them to the presenter. The presenter calls back setBeneficiaryList,
 * and a tap on the withdrawal layout hands that list and the record to the host activity.
 */
package com.renmevex.fragments.requestWithdrawl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.activity.feedHunger.FeedTheHungerActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class RequestWithDrawlFragment extends BaseFragment implements RequestWithDrawlModel {

	@BindView(R.id.reachedAmtTv)
	TextView reachedAmtTv;
	@BindView(R.id.pendingSettlementTv)
	TextView pendingSettlementTv;
	@BindView(R.id.renmeVexFeeTv)
	TextView renmeVexFeeTv;
	@BindView(R.id.gatewayFeeTv)
	TextView gatewayFeeTv;
	@BindView(R.id.gstFeeTv)
	TextView gstFeeTv;
	@BindView(R.id.withDrawnTv)
	TextView withDrawnTv;
	@BindView(R.id.availableTv)
	TextView availableTv;
	@BindView(R.id.makeWithDrawlLayout)
	MaterialRippleLayout makeWithDrawlLayout;
	@BindView(R.id.noFundsLayout)
	MaterialRippleLayout noFundsLayout;

	private RequestWithDrawlPresenter requestWithDrawlPresenter;
	/**
	 * Null until the presenter delivers a beneficiary response, so a tap before then passes null
	 * to the dialog.
	 */
	private List<ResponseBody.ResData> beneficiaryList;
	/**
	 * Parsed in onCreate from the "res_data" argument and null when no arguments were supplied, in
	 * which case updateUi and refresh leave the views untouched.
	 */
	private ResponseBody.ResData resData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate so it exists before onViewCreated calls loadCardDetails; dataStorage
		// and retrofitHelper are fields inherited from BaseFragment.
		requestWithDrawlPresenter = new RequestWithDrawlPresenter(getActivity(),
				dataStorage, retrofitHelper, this);
		if (getArguments() != null) {
			String res_data = getArguments().getString("res_data");
			resData = gson.fromJson(res_data, ResponseBody.ResData.class);
			AppHelper.printLog("resData set for past with drawls");
		}
	}

	@Override
	protected View onMakeView(LayoutInflater inflater, ViewGroup container,
							  Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_withdrawls_with_draw, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The views are bound by this point, so updateUi can write to them; the beneficiary
		// request is sent only after the fill.
		updateUi(resData);
		requestWithDrawlPresenter.loadCardDetails();
	}

	private void updateUi(ResponseBody.ResData resData) {
		if (resData != null) {
			// A missing reached, pending or withdrawn amount, or any unparsable value, throws into
			// the catch below. The fee and available views then keep their current text.
			try {
				if (resData.getReachedAmount() != null)
					reachedAmtTv.setText(String.format("%s %s", getString(R.string.rupee), resData.getReachedAmount()));
				if (resData.getSettlementPending() != null)
					pendingSettlementTv.setText(String.format("- %s%s", getString(R.string.rupee), resData.getSettlementPending()));
				if (resData.getTotalWithDrawn() != null)
					withDrawnTv.setText(String.format("- %s%s", getString(R.string.rupee), resData.getTotalWithDrawn()));
				// fees are percentages of the reached amount minus the pending settlement and the
				// amount already withdrawn
				float total = Float.parseFloat(resData.getReachedAmount()) - Float.parseFloat(resData.getSettlementPending())
						- Float.parseFloat(resData.getTotalWithDrawn());
				// Example: reached 1000, pending 200 and withdrawn 100 give a total of 700. Fees of
				// 5, 2 and 1 percent give 35, 14 and 7, so available is 644.
				float referralFee = 0;
				float gatewayFee = 0;
				float gstFee = 0;
				// A missing fee stays at 0, so its view keeps its current text and nothing is
				// subtracted for it from available.
				if (resData.getRenmeVexFee() != null) {
					referralFee = (Float.parseFloat(resData.getRenmeVexFee()) / 100) * total;
					// The default locale decides the decimal separator, so 35.5 may show as
					// "35,50" on some devices.
					renmeVexFeeTv.setText(String.format(Locale.getDefault(), "- %s%.2f", getString(R.string.rupee), referralFee));
				}
				if (resData.getGatewayFee() != null) {
					gatewayFee = (Float.parseFloat(resData.getGatewayFee()) / 100) * total;
					gatewayFeeTv.setText(String.format(Locale.getDefault(), "- %s%.2f", getString(R.string.rupee), gatewayFee));
				}

				if (resData.getGstFee() != null) {
					gstFee = (Float.parseFloat(resData.getGstFee()) / 100) * total;
					gstFeeTv.setText(String.format(Locale.getDefault(), "- %s%.2f", getString(R.string.rupee), gstFee));
				}
				float available = total - (referralFee + gatewayFee + gstFee);
				availableTv.setText(String.format(Locale.getDefault(), "%s%.2f", getString(R.string.rupee), available));
				// Only an exact zero swaps the withdraw action for the no-funds layout; a negative
				// result or a small nonzero value such as 0.001 still shows the withdraw action.
				makeWithDrawlLayout.setVisibility(available == 0 ? View.GONE : View.VISIBLE);
				noFundsLayout.setVisibility(available == 0 ? View.VISIBLE : View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				AppHelper.printLog("Error in conversion of float values");
			}
		}
	}

	@Override
	public void onSuccess(Response<ResponseBody> response) {
		super.onSuccess(response);
		// The base class handles the response first; the presenter then decides by URL whether it
		// carries beneficiaries.
		requestWithDrawlPresenter.onApiSuccess(response);
	}

	@OnClick(R.id.makeWithDrawlLayout)
	public void onWithDrawlClick() {
		// The hosting activity must be a FeedTheHungerActivity, or this cast throws
		// ClassCastException.
		if (getActivity() != null) {
			((FeedTheHungerActivity) getActivity()).showWithDrawlDialog(beneficiaryList, resData);
		}
	}

	@Override
	public void setBeneficiaryList(List<ResponseBody.ResData> beneficiaryList) {
		this.beneficiaryList = beneficiaryList;
	}

	/**
	 * Redraws from the stored record only; neither the record nor the beneficiaries are fetched
	 * again.
	 */
	public void refresh() {
		if (resData != null) {
			updateUi(resData);
		}
	}
}
