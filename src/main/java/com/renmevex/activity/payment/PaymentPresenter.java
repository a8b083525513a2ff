/*
 * Keeps a payment form's values between validation, gateway choice and reporting to the server.
 * isAllDataAvailable reads and checks the form and stores the fields, setPaymentAs stores the
 * gateway index, and proceedToPay passes the amount to the model's RazorPay or PayPal method or,
 * with no gateway set, shows a confirmation dialog. After the gateway reports back, onPaySuccess
 * posts the transaction using the stored amount and form values, and parseResponse tells the model
 * when the server answers with status "1". Because these fields are shared, isAllDataAvailable and
 * proceedToPay must run before onPaySuccess, or it sends nulls.
 */
package com.renmevex.activity.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.renmevex.R;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import retrofit2.Response;

class PaymentPresenter {

    private PaymentModel model;
    private Context context;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;

    /**
     * -1 means no gateway has been chosen, so proceedToPay takes its default branch.
     */
    private int chosenPayMethod = -1;

    private String amount;
    private String name;
    private String email;
    private String mobile;
    private String comments;


    PaymentPresenter(Context context, DataStorage dataStorage, RetrofitHelper retrofitHelper, PaymentModel model) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.model = model;
    }

    void setPaymentAs(int method) {
        // Pay Via  :  >>> 0 - RazorPay >>> 1 - PayPal
        chosenPayMethod = method;
        AppHelper.printLog("Payment chosen as: " + chosenPayMethod);
    }

    void proceedToPay(String amount) {

        // Stored so that showOkAlert and a later onPaySuccess can read the same amount.
        this.amount = amount;

        switch (chosenPayMethod) {
            case 0: { // Pay via RazorPay
                model.payWithRazorPay(amount);
                break;
            }
            case 1: { // Pay via PayPal
                model.payWithPayPal(amount);
                break;
            }
            // Any index other than 0 or 1 lands here, including the initial -1. The branch is
            // last, so there is nothing for it to fall through to.
            default: { // Show ok alert
                showOkAlert();
                AppHelper.showToast(context, "Money Sent!");
            }
        }

        // These logs run after every branch. The form values are still null if isAllDataAvailable
        // has never run.
        AppHelper.printLog("Amount: " + amount);
        AppHelper.printLog("Name: " + name);
        AppHelper.printLog("Email: " + email);
        AppHelper.printLog("Mobile: " + mobile);
        AppHelper.printLog("Comment: " + comments);

    }

    /**
     * All four fields are read and stored before any check, so even a failed check leaves the
     * fields updated. The checks run in order: name, email present, email format, mobile present,
     * then mobile exactly 10 characters. The first failure shows its toast and returns false, and
     * comments are never checked. For example, "98765 4321" is 10 characters after trimming and
     * passes.
     */
    boolean isAllDataAvailable(EditText etName, EditText etEmail, EditText etMobile, EditText etComments) {

        name = etName.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        comments = etComments.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            AppHelper.showErrorToast(context, context.getString(R.string.name_invalid));
            return false;
        } else if (TextUtils.isEmpty(email)) {
            AppHelper.showErrorToast(context, context.getString(R.string.email_invalid));
            return false;
        } else if (!AppHelper.isValidEmail(email)) {
            AppHelper.showErrorToast(context, context.getString(R.string.email_invalid2));
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            AppHelper.showErrorToast(context, context.getString(R.string.mobile_invalid));
            return false;
        } else if (mobile.length() != 10) {
            AppHelper.showErrorToast(context, context.getString(R.string.mobile_invalid2));
            return false;
        }

        return true;
    }

    private void showOkAlert() {

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.setMessage("Your donation of amount " + amount + " has been sent successfully!");
        // This button is the only place the presenter calls model.onPayDone. It runs after the
        // dialog is dismissed.
        dialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), (dialog1, which) -> {
            dialog1.dismiss();
            model.onPayDone();
        });
        // With cancel disabled, back or an outside touch cannot close the dialog without reaching
        // onPayDone.
        dialog.setCancelable(false);
        // The cast requires the context to be an Activity. The dialog is not shown while that
        // activity is finishing.
        if (!dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sends the amount stored by proceedToPay and the form from the last validation as the payer's
     * name, email, mobile and comments. The user fields are read from dataStorage.
     */
    void onPaySuccess(boolean isRazorPay, String txId, String txStatus, String currency, String txFor, String txForId) {
        // With no helper, nothing is sent. The gateway name sent is "razorpay" or "paypal", chosen
        // by the flag.
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().makePayment(txId, amount, currency, txStatus, dataStorage.getString("user_id"), txFor, txForId, isRazorPay ? "razorpay" : "paypal", dataStorage.getString("user_name"), dataStorage.getString("user_email"), dataStorage.getString("user_mobile"), name, email, mobile, comments));
    }

    void parseResponse(Response<ResponseBody> response) {
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // Only status "1" reaches showPaymentDone. A null body or any other status does
            // nothing.
            if (responseBody.getStatus().equals("1")) {
                model.showPaymentDone();
            }
        }
    }
}
