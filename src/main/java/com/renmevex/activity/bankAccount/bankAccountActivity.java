/*
 * Shows the user's saved bank beneficiaries in a list, with an empty-state layout when there are
 * none, and opens the add-account screen from a button. bankAccountPresenter does the network
 * work. onSuccess passes each reply to it, and it answers through setAdapter, the single
 * bankAccountModel method. A failed call falls back to the empty layout.
 */
package com.renmevex.activity.bankAccount;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.addNewAccount.AddNewAccountActivity;
import com.renmevex.activity.bankAccount.adapter.BankAccountAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseActivity;

import retrofit2.Response;

public class bankAccountActivity extends BaseActivity implements bankAccountModel {

    @BindView(R.id.accountRv)
    RecyclerView accountRv;
    @BindView(R.id.noAccLayout)
    LinearLayout noAccLayout;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.notificationIv)
    ImageView notificationIv;
    private bankAccountPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_account_activity);
        // The activity serves both as the context and as the model the presenter reports back to.
        presenter = new bankAccountPresenter(this, dataStorage, retrofitHelper, this);
        updateUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on each return too, so an account added meanwhile shows; results arrive through onSuccess.
        presenter.loadBankAccounts();
    }

    private void updateUi() {
        notificationIv.setVisibility(View.GONE);
        toolbarTv.setText(getString(R.string.bank_account));
        backIv.setOnClickListener(view -> finish());
    }

    @OnClick(R.id.addNewAccBtn)
    public void onAddNewAcc() {
        addNewAccount();
    }

    @Override
    public void setAdapter(BankAccountAdapter adapter) {
        // A null adapter means there is nothing to show, as after onFail, so only the empty layout
        // is made visible.
        if (adapter == null) {
            accountRv.setVisibility(View.GONE);
            noAccLayout.setVisibility(View.VISIBLE);
            return;
        }
        accountRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        accountRv.setAdapter(adapter);
        // An adapter with zero items also gives the empty layout, and the list is animated only
        // when it has rows.
        accountRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        noAccLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (adapter.getItemCount() > 0)
            animateRecyclerView(accountRv);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        presenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int code, String msg) {
        // Whatever the failure code, the list is replaced by the empty layout.
        super.onFail(code, msg);
        setAdapter(null);
    }

    public void addNewAccount() {
        next_Page(this, AddNewAccountActivity.class);
    }
}
