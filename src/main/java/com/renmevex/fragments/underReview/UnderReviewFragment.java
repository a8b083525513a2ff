/*
 * Shows the signed-in user's fundraisers that are awaiting review, or an empty-state layout when
 * there are none. onCreate builds the presenter, and onViewCreated then starts two requests: the
 * fundraiser list and the campaign manager's contact details. Both responses come back through the
 * base class's onSuccess, which hands them to the presenter. The presenter answers by calling
 * setAdapter or by storing the manager's details. Row and dialog actions come back through the
 * UnderReviewModel methods to open the edit screen, the dialer or an email chooser.
 */
package com.renmevex.fragments.underReview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.activity.fundRaisingForm1.FundRaisingActivity;
import com.renmevex.fragments.underReview.adapter.UnderReviewAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseFragment;
import com.renmevex.utils.IntentHelper;

import retrofit2.Response;

public class UnderReviewFragment extends BaseFragment implements UnderReviewModel {


    /**
     * The two view fields are filled by UnderReviewFragment_ViewBinding from the inflated layout,
     * so they are only usable after that binding has run.
     */
    @BindView(R.id.noUnderReviewLayout)
    LinearLayout noUnderReviewLayout;
    @BindView(R.id.underReviewRv)
    RecyclerView underReviewRv;

    /**
     * Created in onCreate; onViewCreated and onSuccess both use it, so they rely on onCreate
     * having run first.
     */
    private UnderReviewPresenter underReviewPresenter;


    public void animate(RecyclerView recyclerView) {
        animateRecyclerView(recyclerView);
    }

    /**
     * A null adapter means there is nothing to show, so the list is cleared and hidden and the
     * empty layout is shown. A non-null adapter gets a fresh vertical layout manager, and its item
     * count decides which view is visible: 3 items show and animate the list, while 0 items show
     * the empty layout with no animation.
     */
    @Override
    public void setAdapter(UnderReviewAdapter adapter) {
        if (adapter == null) {
            underReviewRv.setAdapter(null);
            underReviewRv.setVisibility(View.GONE);
            noUnderReviewLayout.setVisibility(View.VISIBLE);
        } else {
            underReviewRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            underReviewRv.setAdapter(adapter);
            underReviewRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            noUnderReviewLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            if (adapter.getItemCount() > 0) animate(underReviewRv);
        }
    }

    @Override
    public void onItemClicked(ResponseBody.ResData resData) {
        Bundle bundle = new Bundle();
        // The whole record is passed to the next activity as a JSON string under the "res_data"
        // key, not as individual fields.
        bundle.putString("res_data", gson.toJson(resData));
        next_Page(getActivity(), FundRaisingActivity.class, bundle);
    }

    /**
     * The number is read from "manager_mobile", which the presenter saves when the campaign
     * manager response arrives; ACTION_DIAL only opens the dialer with the number filled in and
     * places no call.
     */
    @Override
    public void onCall() {
        if (dataStorage != null) {
            if (getContext() != null) {
                Intent fakeCallIntent = new Intent(Intent.ACTION_DIAL);
                fakeCallIntent.setData(Uri.parse("tel:" + dataStorage.getString("manager_mobile")));
                startActivity(fakeCallIntent);
            }
        }
    }

    @Override
    public void onEmail(ResponseBody.ResData resData) {
        if (dataStorage != null) {
            if (getContext() != null) {
                // The recipient comes from "manager_email", stored by the presenter, and the
                // message body ends with this fundraiser's URL value from resData.
                String emails = dataStorage.getString("manager_email");
                IntentHelper intentHelper = new IntentHelper(getContext());
                intentHelper.openEmailChooser(emails, "Fundraiser App: Query"
                        , "Hello i have a query about this fundraiser: \n https://fundraising.example/fundraiser-detail/" + resData.getFundraiserUrl());
            }
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter receives this fragment as its UnderReviewModel, so the presenter's results
        // come back into setAdapter and the other callbacks here.
        underReviewPresenter = new UnderReviewPresenter(getContext(), retrofitHelper, dataStorage, this);
    }

    @Override
    protected View onMakeView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_under_review, viewGroup, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests start every time the view is created; their responses share the onSuccess
        // path and are told apart inside the presenter.
        underReviewPresenter.loadUnderReviews();
        underReviewPresenter.loadCampaignManager();
    }

    public void animateViews() {
        animate(underReviewRv);
    }

    /**
     * Every successful response, list or campaign manager, arrives here, and the presenter decides
     * which one it is from the request URL.
     */
    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        underReviewPresenter.onApiSuccess(response);

    }

    @Override
    public void onFail(int responseCode, String errorMessage) {
        super.onFail(responseCode, errorMessage);
        // A failure shows the empty state unless the list has already loaded, so a failed
        // campaign manager request leaves a loaded list in place.
        if (underReviewRv.getAdapter() == null)
            setAdapter(null);
    }

}
