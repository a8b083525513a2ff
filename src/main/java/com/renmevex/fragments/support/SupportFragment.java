/*
 * A support screen that shows the app version and opens the FAQ, contact, terms, about and privacy
 * pages in CustomWebActivity. Each click handler fills a shared bundle with a title string and a
 * page address, then calls the inherited next_Page. The ViewBinding class wires the handlers to
 * the layout rows through their @OnClick ids.
 */
package com.renmevex.fragments.support;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.webViewActivity.CustomWebActivity;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import java.util.Objects;

public class SupportFragment extends BaseFragment implements SupportModel {

    @BindView(R.id.app_version_tv)
    TextView appVersionTv;
    private SupportPresenter presenter;
    /**
     * One bundle is reused by every handler. Each click overwrites both the "title" and "weburl"
     * keys before navigating, so no value from an earlier click is sent.
     */
    private Bundle bundle = new Bundle();

    @Nullable
    @Override
    protected View onMakeView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SupportPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws NullPointerException if the fragment has no activity when the view
        // is created.
        appVersionTv.setText(AppHelper.getVersionCodeOfApp(Objects.requireNonNull(getActivity())));
    }

    @OnClick(R.id.faq_lay)
    public void onFaqClick() {
        // The title comes from string resources, so it follows the device language.
        bundle.putString("title", getString(R.string.support_faq));
        bundle.putString("weburl", "https://app.example/m/faq");
        // next_Page receives the current activity, the target class and the filled bundle.
        next_Page(getActivity(), CustomWebActivity.class, bundle);
    }

    @OnClick(R.id.contact_lay)
    public void onContactClick() {
        bundle.putString("title", getString(R.string.support_contact));
        bundle.putString("weburl", "https://app.example/m/contact-us");
        next_Page(getActivity(), CustomWebActivity.class, bundle);
    }

    @OnClick(R.id.term_lay)
    public void onTermsClick() {
        bundle.putString("title", getString(R.string.terms_label));
        bundle.putString("weburl", "https://app.example/m/terms-and-conditions");
        next_Page(getActivity(), CustomWebActivity.class, bundle);
    }

    @OnClick(R.id.about_lay)
    public void onAboutClick() {
        bundle.putString("title", getString(R.string.support_about));
        bundle.putString("weburl", "https://app.example/m/about-us");
        next_Page(getActivity(), CustomWebActivity.class, bundle);
    }

    @OnClick(R.id.privacy_lay)
    public void onPrivacyPolicyClick() {
        bundle.putString("title", getString(R.string.privacy_label));
        bundle.putString("weburl", "https://app.example/m/privacy-policy");
        next_Page(getActivity(), CustomWebActivity.class, bundle);
    }
}
