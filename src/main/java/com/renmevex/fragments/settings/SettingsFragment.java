/*
 * Settings screen where one tap opens the bank account screen and another asks the presenter to
 * show the change-password dialog. The presenter is built in onCreate, before any tap can reach
 * it. Responses arriving in onSuccess are passed to the presenter so it can confirm the password
 * change.
 */
package com.renmevex.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.bankAccount.bankAccountActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class SettingsFragment extends BaseFragment implements SettingsModel {

    @BindView(R.id.changePasswordLayout)
    LinearLayout changePasswordLayout;

    private SettingsPresenter presenter;

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is the context for the dialog that the presenter creates at once in its
        // constructor, and for its toasts.
        presenter = new SettingsPresenter(getActivity(), dataStorage, retrofitHelper, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.bankLayout)
    public void onBankClicked() {
        next_Page(getActivity(), bankAccountActivity.class);
    }

    @OnClick(R.id.changePasswordLayout)
    public void onChangePassword() {
        presenter.showChangePassword();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        // The presenter does not inspect the response, so any response arriving here produces the
        // password-updated toast.
        presenter.onApiSuccess(response);
    }
}
