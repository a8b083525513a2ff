/*
 * Connects PaymentActivity to its layout in the ButterKnife style. The constructor finds the
 * twelve annotated views and assigns them to the activity's fields. It also attaches debouncing
 * click listeners that call onNetBanking, onPaypal, onBack and onPayClicked. The four clickable
 * views are kept in fields so unbind can remove their listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.renmevex.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    /**
     * The net banking row, whose listener calls onNetBanking.
     */
    private View view2131362229;

    /**
     * The PayPal row, whose listener calls onPaypal.
     */
    private View view2131362291;

    /**
     * The toolbar back button, whose listener calls onBack.
     */
    private View view2131362441;

    /**
     * The pay button, whose listener calls onPayClicked.
     */
    private View view2131362306;

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view is of another type, so a
        // layout mismatch fails when the screen binds.
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
        target.emailEd = Utils.findRequiredViewAsType(source, R.id.email_ed, "field 'emailEd'", EditText.class);
        target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
        target.commentsEd = Utils.findRequiredViewAsType(source, R.id.comments_ed, "field 'commentsEd'", EditText.class);
        // The net banking row is both a field and a click target, so it is found once and then
        // cast, which throws if it is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.netbanking_layout, "field 'netbankingLayout' and method 'onNetBanking'");
        target.netbankingLayout = Utils.castView(view, R.id.netbanking_layout, "field 'netbankingLayout'", LinearLayout.class);
        view2131362229 = view;
        // The debouncing listener drops a repeat tap that comes before the previous one is
        // handled, so a double tap selects the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNetBanking();
            }
        });
        target.netbankingRb = Utils.findRequiredViewAsType(source, R.id.netbanking_rb, "field 'netbankingRb'", RadioButton.class);
        // The PayPal row is handled the same way: one lookup serves both the field and the
        // onPaypal listener.
        view = Utils.findRequiredView(source, R.id.paypal_layout, "field 'paypalLayout' and method 'onPaypal'");
        target.paypalLayout = Utils.castView(view, R.id.paypal_layout, "field 'paypalLayout'", LinearLayout.class);
        view2131362291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPaypal();
            }
        });
        target.paypalRb = Utils.findRequiredViewAsType(source, R.id.paypal_rb, "field 'paypalRb'", RadioButton.class);
        target.toolNotifyIv = Utils.findRequiredViewAsType(source, R.id.tool_notify_iv, "field 'toolNotifyIv'", ImageView.class);
        target.currencyCodeTv = Utils.findRequiredViewAsType(source, R.id.currency_code_tv, "field 'currencyCodeTv'", TextView.class);
        // The back button is only a click target, so it is kept in a view field and not assigned
        // to the activity.
        view = Utils.findRequiredView(source, R.id.tool_back_iv, "method 'onBack'");
        view2131362441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_now_btn, "method 'onPayClicked'");
        view2131362306 = view;
        // Debouncing here means a quick double tap on pay calls onPayClicked once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountTv = null;
        target.toolbarTv = null;
        target.nameEd = null;
        target.emailEd = null;
        target.mobileEd = null;
        target.commentsEd = null;
        target.netbankingLayout = null;
        target.netbankingRb = null;
        target.paypalLayout = null;
        target.paypalRb = null;
        target.toolNotifyIv = null;
        target.currencyCodeTv = null;

        // Each listener holds a reference to the activity, and removing all four releases those
        // references.
        view2131362229.setOnClickListener(null);
        view2131362229 = null;
        view2131362291.setOnClickListener(null);
        view2131362291 = null;
        view2131362441.setOnClickListener(null);
        view2131362441 = null;
        view2131362306.setOnClickListener(null);
        view2131362306 = null;
    }
}
