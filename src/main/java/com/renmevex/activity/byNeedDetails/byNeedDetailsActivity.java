/*
 * Shows one need, passed in as JSON under the "by_need" extra: its title, its content after
 * AppHelper.getStringFromHtml, and an image loaded from the needs uploads path. Donating goes
 * through byNeedDetailsPresenter, whose dialog calls onProceed with the entered amount. onProceed
 * then opens PaymentActivity with the need's id and title. Sharing builds a link from the need's
 * URL field. onCreate must create the presenter and set up its dialogs before a donate click can
 * show anything.
 */
package com.renmevex.activity.byNeedDetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.activity.payment.PaymentActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;

public class byNeedDetailsActivity extends BaseActivity implements byNeedDetailsModel {

    @BindView(R.id.by_need_details_desc_tv)
    TextView byNeedDescTv;

    @BindView(R.id.by_need_details_title_tv)
    TextView byNeedTitleTv;

    @BindView(R.id.by_need_details_img_iv)
    ImageView byNeedImgIv;

    @BindView(R.id.toolbar_title_tv)
    TextView toolTv;

    @BindView(R.id.toolbar_notify_img)
    ImageView toolNotifyIv;

    @BindView(R.id.by_need_details_donate_now_btn)
    MaterialRippleLayout donateNowBtn;

    @BindView(R.id.by_need_details_share_btn)
    MaterialRippleLayout shareBtn;

    @OnClick(R.id.toolbar_back_img)
    public void onBAck() {
        onBackPressed();
    }

    @OnClick(R.id.by_need_details_donate_now_btn)
    public void donateNow() {
        // Without parsed need data the dialog is never shown, so onProceed, which reads
        // byNeedData, is only reached when that data is set.
        if (byNeedData != null)
            presenter.showDonateNowDialog();
    }

    @OnClick(R.id.by_need_details_share_btn)
    public void onShareClick() {
        // The share link is the fixed needs base URL followed by the need's URL field, if there is one.
        String url = byNeedData == null || TextUtils.isEmpty(byNeedData.getNeedUrl()) ? null
                : "https://charity.example/needs/" + byNeedData.getNeedUrl();
        if (!TextUtils.isEmpty(url)) {
            AppHelper.showTextShareIntent(this, url);
        }
    }

    private byNeedDetailsPresenter presenter;
    /**
     * Stays null when the extra is missing or empty; the donate and share handlers check for this.
     */
    private ResponseBody.ResData byNeedData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_need_details);

        presenter = new byNeedDetailsPresenter(this, this);

        if (getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            if (data != null) {
                String byNeedStr = data.getString("by_need");
                if (!TextUtils.isEmpty(byNeedStr)) {
                    byNeedData = gson.fromJson(byNeedStr, ResponseBody.ResData.class);
                }
            }
        }

        if (byNeedData != null) {
            updateUi(byNeedData);
        }

        // Runs whether or not data was parsed, so the dialog exists even when the screen is empty.
        presenter.initDialogs();

    }

    private void updateUi(ResponseBody.ResData byNeedData) {
        byNeedTitleTv.setText(byNeedData.getNeedTitle());
        byNeedDescTv.setText(AppHelper.getStringFromHtml(byNeedData.getNeedContent()));
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.drawer_back);
        // The image URL is the fixed uploads path plus the need's image field; the placeholder
        // drawable shows until the load finishes.
        Glide.with(this).setDefaultRequestOptions(requestOptions)
                .load("https://charity.example/uploads/needs/" + byNeedData.getNeedImage())
                .into(byNeedImgIv);
        toolTv.setText(getString(R.string.by_need));
        toolNotifyIv.setVisibility(View.GONE);
    }

    @Override
    public void onProceed(String amount) {
        Bundle data = new Bundle();
        data.putString("amount", amount);
        // PaymentActivity receives the amount, the fixed kind "needs", the need id under
        // "fundraiser_id" and the need title under "desc".
        data.putString("Payment_for", "needs");
        data.putString("fundraiser_id", byNeedData.getNeedId());
        data.putString("desc", byNeedData.getNeedTitle());
        next_Page( byNeedDetailsActivity.this, PaymentActivity.class, data);
    }
}
