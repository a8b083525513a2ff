/*
 * Callbacks the payment presenter uses to start a gateway and finish.
 */
package com.renmevex.activity.payment;

public interface PaymentModel {
    void payWithRazorPay(String amt);

    void payWithPayPal(String amt);

    void showPaymentDone();

    void onPayDone();
}
