/*
 * Wraps Retrofit so that one screen can send server calls and get each result as a single success
 * or failure callback. The constructor builds an ApiClient whose Gson converter parses every reply
 * into ResponseBody, and getApiClient hands it out to build calls. Those calls are run through
 * callApi, which shows a blocking progress dialog and error toasts, or through
 * callApiWithOutProgress, which only reports to the callback. The last call passed in is kept so
 * that onCancel can dismiss the dialog and cancel it. HTTP 200 with status "1" is the only path to
 * onSuccess.
 */
package com.renmevex.network;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private Activity context;
    private ApiClient apiClient;

    /**
     * Holds only the most recent call given to either call method, so onCancel cancels that call
     * and no earlier one.
     */
    private Call<ResponseBody> call = null;

    private ApiCallBack apiCallBack;

    /**
     * Written on the UI thread inside showLoading and read by cancelLoading; null until the first
     * dialog is shown.
     */
    private ProgressDialog mProgressDialog;

    /**
     * isUser selects the base URL: Keys.Server plus "user/" when true, otherwise Keys.SubUrl. Each
     * helper builds its own Retrofit and ApiClient.
     */
    public RetrofitHelper(Activity context, boolean isUser, ApiCallBack apiCallBack) {
        this.apiCallBack = apiCallBack;
        this.context = context;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient httpClient = new OkHttpClient();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(isUser ? Keys.Server + "user/" : Keys.SubUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        apiClient = retrofit.create(ApiClient.class);
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Same result routing as callApi, but with no dialog and no toasts, so the callback is the
     * only way the user learns of a failure.
     */
    public void callApiWithOutProgress(Call<ResponseBody> call) {
        this.call = call;
        if (!AppHelper.isNetworkConnected(context)) {
            if (apiCallBack != null) {
                apiCallBack.onFail(-1, "Check your internet connection and try again!");
                return;
            }
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(
                    Call<ResponseBody> call, Response<ResponseBody> response) {
                AppHelper.printLog("API Response without progress" + response.code());

                // Only HTTP 200 goes on to read the parsed body; any other code is reported with
                // the raw response description.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (apiCallBack != null) {
                        // A 200 still counts as failure unless the body's status string is exactly
                        // "1". A 200 whose body or message is null reaches neither onSuccess nor
                        // onFail.
                        if (response.body() != null && response.body().getStatus() != null &&
                                response.body().getStatus().equals("1")) {
                            if (apiCallBack != null) {
                                apiCallBack.onSuccess(response);
                            }
                        } else if (response.body() != null && response.body().getMessage() != null
                                && apiCallBack != null) {
                            apiCallBack.onFail(response.code(), response.body().getMessage());
                        }

                    }
                } else {
                    try {
                        if (response.body() != null) {
                            if(apiCallBack != null)
                                apiCallBack.onFail(response.code(), response.message());
                        }
                        if(apiCallBack != null)
                            apiCallBack.onFail(response.code(), response.raw().toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        if(apiCallBack != null)
                            apiCallBack.onFail(response.code(), e.getMessage());
                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Known exception types become fixed user-facing texts. Any other throwable passes
                // its own message, which may be null, and every branch reports code -1.
                String errorMsg = null;
                if (t instanceof NetworkErrorException) {
                    errorMsg = "Please check your internet connection";
                } else if (t instanceof JsonParseException || t instanceof MalformedJsonException) {
                    errorMsg = "Parsing error! Please try again after some time!!";
                } else if (t instanceof SocketTimeoutException) {
                    errorMsg = "Connection TimeOut! Please check your internet connection.";
                } else if (t instanceof UnknownHostException) {
                    errorMsg = "Please check your internet connection and try later";
                } else if (t instanceof Exception) {
                    errorMsg = t.getMessage();
                } else
                    errorMsg = t.getMessage();
                if (apiCallBack != null)
                    apiCallBack.onFail(-1, errorMsg);
            }
        });
    }

    /**
     * Logs the URL, shows the dialog, checks connectivity, then enqueues. Each path that ends the
     * request cancels the dialog before or alongside notifying the callback.
     */
    public void callApi(Call<ResponseBody> call) {
        this.call = call;

        AppHelper.printLog("Called API: " + call.request().url());

        // The dialog is shown before the connectivity check so that the offline branch below has a
        // dialog to cancel.
        showLoading(context);
        if (!AppHelper.isNetworkConnected(context)) {
            if (apiCallBack != null) {
                apiCallBack.onFail(-1, "Check your internet connection and try again!");
                AppHelper.showToast(context, "Check your internet connection and try again!");
                cancelLoading();
                return;
            }
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(
                    Call<ResponseBody> call, Response<ResponseBody> response) {
                AppHelper.printLog("API Response" + response.code());

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    cancelLoading();
                    if (apiCallBack != null) {
                        if (response.body() != null && response.body().getStatus() != null &&
                                response.body().getStatus().equals("1")) {
                            if (apiCallBack != null) {
                                apiCallBack.onSuccess(response);
                            }
                        } else if (response.body() != null && response.body().getMessage() != null) {
                            // Failure messages are toasted unless they contain "No" or "no". For
                            // example, "No data found" is not shown, and neither is "Unknown
                            // user", because "Unknown" contains "no". The callback still gets the
                            // message either way.
                            if (!response.body().getMessage().contains("No") &&
                                    !response.body().getMessage().contains("no"))
                            AppHelper.showErrorToast(context, response.body().getMessage());
                            if (apiCallBack != null)
                                apiCallBack.onFail(response.code(), response.body().getMessage());
                        }

                    }
                } else {
                    // The dialog is removed before the error is reported, so a callback that opens
                    // its own UI does not sit under the progress dialog.
                    cancelLoading();
                    try {
                        if (response.body() != null) {
                            if (apiCallBack != null)
                                apiCallBack.onFail(response.code(), response.message());
                        }
                        if (apiCallBack != null)
                            apiCallBack.onFail(response.code(), response.raw().toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        if (apiCallBack != null)
                            apiCallBack.onFail(response.code(), e.getMessage());
                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String errorMsg = null;
                if (t instanceof NetworkErrorException) {
                    errorMsg = "Please check your internet connection";
                } else if (t instanceof JsonParseException || t instanceof MalformedJsonException) {
                    errorMsg = "Parsing error! Please try again after some time!!";
                } else if (t instanceof SocketTimeoutException) {
                    errorMsg = "Connection TimeOut! Please check your internet connection.";
                } else if (t instanceof UnknownHostException) {
                    errorMsg = "Please check your internet connection and try later";
                } else if (t instanceof Exception) {
                    errorMsg = t.getMessage();
                } else
                    errorMsg = t.getMessage();
                // Transport failures, including a call cancelled through onCancel (Retrofit
                // reports that through onFailure), also clear the dialog here.
                cancelLoading();
                if (apiCallBack != null)
                    apiCallBack.onFail(-1, errorMsg);
            }
        });
    }

    /**
     * Any dialog already showing is cancelled first, so repeated calls leave at most one dialog.
     * Creation is posted to the UI thread, and nothing is shown if the activity is finishing.
     */
    public void showLoading(Activity activity) {
        cancelLoading();
        if (!activity.isFinishing())
            activity.runOnUiThread(() -> mProgressDialog = showLoadingDialog(activity));
    }

    /**
     * Safe to call repeatedly: the check skips a dialog that is missing or already gone. It may
     * run from a Retrofit callback thread, as it does in callApi.
     */
    public void cancelLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            AppHelper.printLog("Api loading cancelled");
            mProgressDialog.cancel();
        }
    }


    private ProgressDialog showLoadingDialog(Context cntx) {
        ProgressDialog progressDialog = new ProgressDialog(cntx);
        // show() comes before setContentView so the custom layout replaces the dialog's default
        // content once that content has been built; the transparent window leaves only the layout
        // visible.
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.layout_progress_dialog);
        progressDialog.setIndeterminate(true);
        // Neither back nor outside touches close the dialog, so only cancelLoading, reached
        // through a finished request or onCancel, removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Cancels the dialog and the stored call. It does nothing if no call was ever made, and a call
     * that has already finished is only logged.
     */
    public void onCancel() {
        if (call != null) {
            cancelLoading();
            if(call.isExecuted()) {
                AppHelper.printLog("API executed: " + call.request().url());
            }else
                AppHelper.printLog("API not executed: " + call.request().url());

            AppHelper.printLog("API cancelled: " + call.request().url());
            call.cancel();
        }
    }
}
