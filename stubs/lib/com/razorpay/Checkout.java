// Stand-in for Razorpay Checkout, which can't be had here. A billing stand-in: no payment can be
// made, so open() always reports an error, never a success.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int NETWORK_ERROR = 2;

    public void setImage(int drawable) {
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultListener) activity)
                    .onPaymentError(NETWORK_ERROR, "Payment service unavailable"));
        }
    }
}
