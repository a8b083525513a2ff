/*
 * Shows a bottom, full-width, non-cancelable dialog where the user picks one beneficiary card from
 * a pager and sees the amount left to withdraw after fees. After building it, callers pass the
 * beneficiaries and the record with amounts and fee rates to setItems, which builds the cards,
 * computes pendingAmt and clears the selection. A card tap stores cardItem; confirm hands the
 * record, that card and pendingAmt as text to the callback only when the card's status is
 * "approved", in any letter case.
 */
package com.renmevex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.adapters.slideAndFocusCardView.CardFragmentPagerAdapter;
import com.renmevex.adapters.slideAndFocusCardView.CardItem;
import com.renmevex.adapters.slideAndFocusCardView.CardItemAdapter;
import com.renmevex.adapters.slideAndFocusCardView.ShadowTransformer;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.List;
import java.util.Locale;

public class MakeWithDrawlDialog extends Dialog {
    private FragmentManager fragmentManager;
    private CardItemAdapter cardItemAdapter = null;
    private List<ResponseBody.ResData> beneficiaryList = null;
    private ResponseBody.ResData resData;
    /**
     * The card last tapped since the latest setItems, or null; confirm refuses to go on while it
     * is null.
     */
    private CardItem cardItem;
    /**
     * The fee fields start at 0 and are worked out again on each call to setItems.
     */
    float feeAmt = 0.0f, payGatAmt = 0.0f, gstAmt = 0.0f, amountRemain;
    /**
     * Remainder after all three fees, set by setItems and sent through String.valueOf, so 704
     * arrives as "704.0".
     */
    float pendingAmt;
    private Context context;

    @BindView(R.id.card_view_pager)
    ViewPager cardViewPager;

    @BindView(R.id.with_drawl_amt_tv)
    TextView withDrawlAmtTv;

    @BindView(R.id.confirm_btn)
    MaterialRippleLayout confirmBtn;

    @BindView(R.id.close_iv)
    ImageView closeIv;

    public MakeWithDrawlDialog(Context context, FragmentManager fragmentManager, final MakeWithDrawlCallback makeWithDrawlCallback) {
        super(context, R.style.castom_dialog_theme);
        this.context = context;
        this.fragmentManager = fragmentManager;
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_make_with_drawl_dilog, null);
        ButterKnife.bind(this, layout);

        closeIv.setOnClickListener(view -> dismiss());

        confirmBtn.setOnClickListener(view -> {
            if(cardItem==null){
                AppHelper.showErrorToast(context, context.getString(R.string.please_click_card_and_ok));
            }else if(cardItem.getCardStatus().equalsIgnoreCase("approved")) {
                dismiss();
                makeWithDrawlCallback.onConfirmClicked(resData, cardItem,String.valueOf(pendingAmt));
            }else {
                AppHelper.showErrorToast(context, context.getString(R.string.beneficiary_is_pending_for_approval));
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(layout);
        // Copying the current attributes keeps the theme's other window settings; only width,
        // height and gravity are replaced to pin the dialog full-width to the bottom.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        setCancelable(false);
    }

    public void setItems(List<ResponseBody.ResData> items, ResponseBody.ResData resData) {
        this.resData = resData;
        beneficiaryList = items;
        // A card tapped in an earlier list is not carried over to this one.
        cardItem = null;
        // cardItemAdapter is assigned before any card can be tapped, so the listener can use it.
        // On a tap, updateViews gets the chosen card, then the adapter is removed and set again so
        // the pager rebuilds its pages; restoring the saved position keeps the user on the same
        // card instead of jumping to the first.
        cardItemAdapter = new CardItemAdapter(selectedCard -> {
            cardItemAdapter.updateViews(selectedCard);
            int currentPosition = cardViewPager.getCurrentItem();
            cardViewPager.setAdapter(null);
            cardViewPager.setAdapter(cardItemAdapter);
            cardViewPager.setCurrentItem(currentPosition);
            cardItem = selectedCard;
        });

        // A null or empty list adds no cards, so no card can be tapped and confirm keeps showing
        // its toast.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                cardItemAdapter.addCardItem(new CardItem(items.get(i).getBenId(), items.get(i).getBenBankAccHolderName(), items.get(i).getBenBankName(), AppHelper.getAstreikedNumber(items.get(i).getBenBankIbanAcc()), items.get(i).getBenBankBranch(), items.get(i).getBenStatus(), false));
            }
        }

        cardViewPager.setAdapter(cardItemAdapter);
        new CardFragmentPagerAdapter(fragmentManager, AppHelper.dpToPixels(context, 2));
        ShadowTransformer fragmentCardShadowTransformer = new ShadowTransformer(cardViewPager, cardItemAdapter);
        fragmentCardShadowTransformer.enableScaling(true);
        cardViewPager.setPageTransformer(false, fragmentCardShadowTransformer);
        // With the limit equal to the card count, every card page stays alive while paging.
        cardViewPager.setOffscreenPageLimit(cardItemAdapter.getCount());

        // A null or non-numeric amount, or a null resData, throws into the catch; the text then
        // keeps what it showed, and pendingAmt keeps its previous value, 0 on the first call.
        try {
            if (withDrawlAmtTv != null) {
                // Remaining = reached minus pending settlement and withdrawn total. Each fee is a
                // percentage of that remainder. Example: 1000 - 200 - 0 = 800. Fees of 5, 2 and 5
                // give 40 + 16 + 40 = 96, so 704 is shown as the currency prefix plus "704.00".
                amountRemain = Float.parseFloat(resData.getReachedAmount()) - Float.parseFloat(resData.getSettlementPending())
                        - Float.parseFloat(resData.getTotalWithDrawn());
                // A null fee is skipped and counts as 0.
                feeAmt = payGatAmt = gstAmt = 0;
                if(resData.getRenmeVexFee()!=null){
                    feeAmt = Float.parseFloat(resData.getRenmeVexFee()) / 100 * amountRemain;
                }
                if(resData.getGatewayFee()!=null){
                    payGatAmt = Float.parseFloat(resData.getGatewayFee()) / 100 * amountRemain;
                }
                if(resData.getGstFee()!=null){
                    gstAmt = Float.parseFloat(resData.getGstFee()) / 100 * amountRemain;
                }
                pendingAmt = amountRemain - (feeAmt + payGatAmt + gstAmt);
                // Two decimals in the default locale, so some locales show a comma; pendingAmt
                // itself is not rounded.
                withDrawlAmtTv.setText(String.format(Locale.getDefault(), "%s%.2f", context.getString(R.string.aed_), pendingAmt));
            }
        }catch (Exception e){
            e.printStackTrace();
            AppHelper.printLog("Error in conversion of float values");
        }
    }

    public interface MakeWithDrawlCallback {
        void onConfirmClicked(ResponseBody.ResData resData, CardItem cardItem,String pendingAmt);
    }
}
