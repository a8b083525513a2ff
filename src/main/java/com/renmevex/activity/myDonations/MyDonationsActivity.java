/*
 * Shows the signed-in user's donations in a paged list, or an empty-state layout when there are
 * none or no user is signed in. The activity passes itself to a MyDonationsPresenter as both
 * Context and MyDonationsModel, and forwards each network success and failure to it. The presenter
 * answers by calling setAdapter, with its adapter or with null when nothing can be shown.
 */
package com.renmevex.activity.myDonations;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.activity.myDonations.adapter.DonationAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseActivity;

import retrofit2.Response;

public class MyDonationsActivity extends BaseActivity implements MyDonationsModel {

    @BindView(R.id.no_donations_tv_layout)
    LinearLayout noDonationsLayout;
    @BindView(R.id.my_donations_rv)
    RecyclerView donationsRv;

    @BindView(R.id.toolbar_notify)
    ImageView notifyIv;
    @BindView(R.id.toolbar_back)
    ImageView toolBackIv;
    @BindView(R.id.toolbar_tv)
    TextView toolTv;
    private MyDonationsPresenter donationsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_donations_activity);

        // retrofitHelper and dataStorage are inherited from BaseActivity, and the presenter keeps
        // them to request each page.
        donationsPresenter = new MyDonationsPresenter(this, retrofitHelper, dataStorage, this);
        if (isLoggedIn())
            donationsPresenter.initRecyclerAndLoadFirstPage(donationsRv);
        else
            setAdapter(null);

        updateUi();
    }

    /**
     * Function for initialising the ui elements
     */
    private void updateUi() {
        toolTv.setText(getString(R.string.mydonations_tv));
        notifyIv.setVisibility(View.GONE);

        toolBackIv.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // The base class handles the response first, and then the presenter updates its paging
        // state and the list.
        super.onSuccess(response);
        donationsPresenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int requestCode, String msg) {
        super.onFail(requestCode, msg);
        donationsPresenter.onApiFail();
    }

    @Override
    public void setAdapter(DonationAdapter adapter) {
        // The presenter passes null both before login and when its adapter holds no rows, and
        // either way the empty layout replaces the list.
        if (adapter == null) {
            noDonationsLayout.setVisibility(View.VISIBLE);
            donationsRv.setVisibility(View.GONE);
        } else {
            donationsRv.setAdapter(adapter);
            donationsRv.setVisibility(View.VISIBLE);
            noDonationsLayout.setVisibility(View.GONE);
            // The loading footer counts as a row here, so a list with only the footer is still
            // animated.
            if (adapter.getItemCount() > 0)
                animateRecyclerView(donationsRv);
        }
    }
}
