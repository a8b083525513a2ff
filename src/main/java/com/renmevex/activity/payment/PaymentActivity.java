/*
 * Collects donor details and takes a payment through either Razorpay checkout or PayPal. onCreate
 * reads the amount, the fundraiser fields and a description from the intent extras. It prefills
 * contact fields for logged-in users, preselects net banking and starts the PayPal service. The
 * pay button asks PaymentPresenter to validate the inputs and proceed, and the presenter reaches
 * back through the PaymentModel methods payWithRazorPay or payWithPayPal. Razorpay outcomes arrive
 * via PaymentResultListener and PayPal outcomes via onActivityResult; both success paths call
 * onPaySuccess. The server's reply then reaches parseResponse through onSuccess, and
 * showPaymentDone and onPayDone are the model's closing callbacks.
 */
package com.renmevex.activity.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.renmevex.R;
import com.renmevex.network.Keys;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PaymentActivity extends BaseActivity implements PaymentResultListener, PaymentModel {


    /**
     * One static configuration is given both to PayPalService and to every PayPal payment intent,
     * so both use the same environment and client id.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment("live")
            .clientId("YOUR_PAYPAL_CLIENT_ID");

    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.email_ed)
    EditText emailEd;
    @BindView(R.id.mobile_ed)
    EditText mobileEd;
    @BindView(R.id.comments_ed)
    EditText commentsEd;
    @BindView(R.id.netbanking_layout)
    LinearLayout netbankingLayout;
    @BindView(R.id.netbanking_rb)
    RadioButton netbankingRb;
    @BindView(R.id.paypal_layout)
    LinearLayout paypalLayout;
    @BindView(R.id.paypal_rb)
    RadioButton paypalRb;
    @BindView(R.id.tool_notify_iv)
    ImageView toolNotifyIv;
    @BindView(R.id.currency_code_tv)
    TextView currencyCodeTv;

    /**
     * Comes from the "desc" extra and is sent as the Razorpay checkout description.
     */
    private String description;
    private PaymentPresenter paymentPresenter;
    /**
     * Both come from the intent extras and are passed to onPaySuccess on either gateway; they stay
     * null when the activity starts without extras.
     */
    private String fundRaiseFor, fundRaiserId;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Without extras, amountTv keeps its layout text and the three strings stay null.
        if (getIntent().getExtras() != null) {
            Bundle gotBundle = getIntent().getExtras();
            if (gotBundle != null) {
                String amount = gotBundle.getString("amount");
                amountTv.setText(amount);
                fundRaiseFor = gotBundle.getString("Payment_for");
                fundRaiserId = gotBundle.getString("fundraiser_id");
                description = gotBundle.getString("desc");
            }
        }

        toolbarTv.setText(getString(R.string.payment));
        toolNotifyIv.setVisibility(View.GONE);

        // The currency shown here is also read back and reported in onPaySuccess; "INR" is used
        // when nothing is stored.
        if (dataStorage.isDataAvailable("default_currency")) {
            currencyCodeTv.setText(dataStorage.getString("default_currency"));
        } else {
            currencyCodeTv.setText("INR");
        }

        // Must come before onNetBanking below, because that method calls setPaymentAs on the
        // presenter.
        paymentPresenter = new PaymentPresenter(this, dataStorage, retrofitHelper, this);

        // Preselects net banking, so payment code 0 is the default until the user taps PayPal.
        onNetBanking();
        if (isLoggedIn()) {
            nameEd.setText(dataStorage.getString("user_name"));
            emailEd.setText(dataStorage.getString("user_email"));
            mobileEd.setText(dataStorage.getString("user_mobile"));
        }

        // The service is started with the shared config and stopped again in onDestroy.
        Intent intent = new Intent(this, PayPalService.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        startService(intent);
    }

    @OnClick(R.id.tool_back_iv)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.netbanking_layout)
    public void onNetBanking() {
        // The two radio buttons are kept mutually exclusive by hand, and the presenter receives
        // code 0 here and 1 in onPaypal.
        netbankingRb.setChecked(true);
        paypalRb.setChecked(false);
        paymentPresenter.setPaymentAs(0);
    }

    @OnClick(R.id.paypal_layout)
    public void onPaypal() {
        netbankingRb.setChecked(false);
        paypalRb.setChecked(true);
        paymentPresenter.setPaymentAs(1);
    }

    @OnClick(R.id.pay_now_btn)
    public void onPayClicked() {
        // Payment starts only if the presenter accepts all four input fields; the amount passed is
        // amountTv's trimmed text.
        if (paymentPresenter.isAllDataAvailable(nameEd, emailEd, mobileEd, commentsEd)) {
            paymentPresenter.proceedToPay(amountTv.getText().toString().trim());
        }
    }

    @Override
    public void onPayDone() {
        finish();
    }

    @Override
    public void payWithRazorPay(String amt) {
        // Checkout.open needs an Activity, and this reference is used for that further down.
        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setImage(R.mipmap.launcher_icon);

        // Razorpay expects the amount in the smallest currency unit
        final String finalAmt = String.valueOf(Integer.parseInt(amt) * 100);
        String name = nameEd.getText().toString().trim();
        String email = emailEd.getText().toString().trim();
        String contact = mobileEd.getText().toString().trim();

        try {
            JSONObject options = new JSONObject();
            // The checkout title comes from the Razorpay library's own app_name string resource.
            options.put("name", getString(com.razorpay.R.string.app_name));
            options.put("email", email);
            options.put("description", description);
            // The currency is fixed to INR here, whatever currencyCodeTv shows.
            options.put("currency", "INR");
            // finalAmt is the amount times 100, so "50" is sent as "5000"; amt must be a whole
            // number, because a value like "50.5" makes the earlier Integer.parseInt throw outside
            // this try.
            options.put("amount", finalAmt);

            JSONObject preFill = new JSONObject();
            preFill.put("email", email);
            preFill.put("contact", contact);

            options.put("prefill", preFill);

            // The outcome comes back asynchronously through onPaymentSuccess or onPaymentError.
            co.open(activity, options);
        } catch (Exception e) {
            AppHelper.printLog("proceedToPay() called with: amt = [\" + amount + \"]\"");
            e.printStackTrace();
        }
    }

    @Override
    public void payWithPayPal(String amt) {
        // The amt argument is replaced: the charge is amountTv's value multiplied by Keys.USD in
        // float arithmetic, and it is then sent as USD.
        amt = String.valueOf(Float.parseFloat(amountTv.getText().toString().trim()) * Keys.USD);
        // PAYMENT_INTENT_SALE asks PayPal to capture the payment at once instead of only
        // authorising it.
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(amt), "USD", "Social Ride "
                + "Donation Or Gift", PayPalPayment.PAYMENT_INTENT_SALE);

        Intent intent = new Intent(this, com.paypal.android.sdk.payments.PaymentActivity.class);

        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);

        intent.putExtra("com.paypal.android.sdk.payment", thingToBuy);

        // Request code 120 is the value onActivityResult checks for to recognise the PayPal
        // result.
        startActivityForResult(intent, 120);
    }

    @Override
    public void showPaymentDone() {
        AlertDialog payDialog = new AlertDialog.Builder(PaymentActivity.this).create();
        payDialog.setMessage("Your donation of amount " + amountTv.getText().toString()
                .trim() + " has been sent successfully!");
        // Pressing OK dismisses the dialog and then leaves the screen through onBackPressed.
        payDialog.setButton(AlertDialog.BUTTON_POSITIVE, PaymentActivity.this.getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            PaymentActivity.this.onBackPressed();
        });
        // The dialog cannot be cancelled, so the user has to press OK to leave.
        payDialog.setCancelable(false);

        // The dialog is not shown while the activity is finishing, because showing a dialog on a
        // window that is going away fails.
        if (!payDialog.isShowing() && !isFinishing()) payDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stop service when done
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }


    /**
     * On Razorpay success the gateway flag is true, the state is the fixed "SUCCESS" and the
     * currency is read from currencyCodeTv.
     */
    @Override
    public void onPaymentSuccess(String paymentId) {
        //razorpay api success method
        paymentPresenter.onPaySuccess(true, paymentId, "SUCCESS",
                currencyCodeTv.getText().toString().trim(), fundRaiseFor, fundRaiserId);
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Each handled code shows a toast and logs a cause; any other code is ignored without
        // feedback.
        switch (code) {
            case 0:
                AppHelper.showErrorToast(this, getString(R.string.payment_cancelled));
                AppHelper.printLog("payment cancelled");
                break;
            case 3:
                AppHelper.showErrorToast(this, getString(R.string.payment_error));
                AppHelper.printLog("An issue with options passed in checkout.open: " + response);
                break;
            case 6:
                AppHelper.showErrorToast(this, getString(R.string.payment_tls_error));
                AppHelper.printLog("Device does not support TLS v1.1 or TLS v1.2");
                break;
            case 2:
                AppHelper.showErrorToast(this, getString(R.string.payment_network_error));
                AppHelper.printLog("There was a network error, for example loss of internet connectivity");
                break;
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        // The server's answer to the payment report goes to the presenter for parsing.
        paymentPresenter.parseResponse(response);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 120 matches the request code used in payWithPayPal; other request codes are ignored.
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentConfirmation confirm =
                        data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                if (confirm != null) {
                    try {
                        // The confirmation is printed with an indent of 4 and then parsed again
                        // into jsonObject; for {"response":{"id":"A","state":"S"}} this gives
                        // paymentId "A" and payState "S".
                        String paymentExample = confirm.toJSONObject().toString(4);
                        AppHelper.printLog("paymentExample: " + paymentExample);

                        JSONObject jsonObject = new JSONObject(paymentExample);
                        String paymentId = null;
                        String payState = null;
                        if (jsonObject.has("response")) {
                            JSONObject responseObject = jsonObject.getJSONObject
                                    ("response");
                            if (responseObject != null) {
                                if (responseObject.has("id"))
                                    paymentId = responseObject.getString("id");
                                if (responseObject.has("state")) {
                                    payState = responseObject.getString("state");
                                }
                            }
                        }

                        // Without a payment id nothing is reported to the server and only an error
                        // toast is shown.
                        if (paymentId == null) {
                            AppHelper.showErrorToast(this, "Some error occured!");
                            return;
                        }
                        // false marks the PayPal path; payState stays null if the response had no
                        // "state".
                        paymentPresenter.onPaySuccess(false, paymentId,
                                payState, currencyCodeTv.getText().toString().trim(), fundRaiseFor, fundRaiserId);
                    } catch (JSONException e) {
                        AppHelper.printLog("paymentExample " +
                                "an extremely unlikely failure occurred: " + e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled PayPal flow is only logged, and the user stays on this screen.
                AppHelper.printLog("paymentExample The user canceled.");
            } else if (resultCode == 2) {
                AppHelper.printLog("paymentExample An invalid Payment or PayPalConfiguration was submitted. Please " +
                        "see the docs.");
            }
        }
    }

}
