package com.renmevex.network;

import com.renmevex.network.pojos.ResponseBody;

import retrofit2.Response;

//ApiCallBack is an interface which helps to send the response back to
//the caller from network class
public interface ApiCallBack {
    /**
     * Gets the raw Retrofit response, and its body may be null. UrgentPresenter checks the body
     * before reading it.
     */
    void onSuccess(Response<ResponseBody> response);
    void onFail(int responseCode, String errorMessage);
}
