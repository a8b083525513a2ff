/*
 * Requests the completed donors of one fundraiser and turns the reply into a DonorsInfoAdapter for
 * the model. loadSuccessDonors returns nothing; the view receives the reply in its API callback
 * and passes it to onApiSuccess.
 */
package com.renmevex.fragments.donorInfo.successDonor;

import android.content.Context;

import com.renmevex.fragments.donorInfo.adapter.DonorsInfoAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class successDonorPresenter {

    private Context context;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;
    private successDonorModel model;


    successDonorPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage,successDonorModel model) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.model = model;
    }



    void loadSuccessDonors(ResponseBody.ResData resData) {

        if (retrofitHelper != null) {
            // The fundraiser id comes from the passed record, and the status filter is fixed to
            // "Completed". No request is sent when retrofitHelper is null.
            retrofitHelper.callApi(retrofitHelper.getApiClient().getDonors(resData.getFundraiserId(), "Completed"));
        }
    }

    void onApiSuccess(Response<ResponseBody> successResponse) {

        // A null response or body leaves the view unchanged. A null list sends null and shows the
        // empty state, and each row click is forwarded to model.onDonorClick.
        if (successResponse != null && successResponse.body() != null) {

            List<ResponseBody.ResData> resData = successResponse.body().getResData();

            if(resData!=null){
                model.setAdapter(new DonorsInfoAdapter(context, resData,data->{

                    model.onDonorClick(data);

                }));
            }else{
                model.setAdapter(null);
            }
        }
    }

}
