/*
 * Connects FundRaisingActivity's view fields to the views in its layout. Each view is found by id,
 * cast to the field's type and assigned. The back, notification and submit views get debouncing
 * click listeners that call onBack, onNotificationClick and onSubmit. unbind reverses this once:
 * it nulls the fields, detaches the listeners, and throws if called again.
 */
package com.renmevex.activity.fundRaisingForm1;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.views.CustomSpinner;

public class FundRaisingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FundRaisingActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View backIvView;
  private View notificationIvView;
  private View submitBtnView;

  public FundRaisingActivity_ViewBinding(final FundRaisingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onBack'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationIv, "field 'notificationIv' and method 'onNotificationClick'");
    target.notificationIv = Utils.castView(view, R.id.notificationIv, "field 'notificationIv'", ImageView.class);
    notificationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    target.titleEd = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleEd'", EditText.class);
    target.raiseAmountEd = Utils.findRequiredViewAsType(source, R.id.raiseAmountEd, "field 'raiseAmountEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", MaterialRippleLayout.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.currencySpinner = Utils.findRequiredViewAsType(source, R.id.currencySpinner, "field 'currencySpinner'", CustomSpinner.class);
    target.causeSpinner = Utils.findRequiredViewAsType(source, R.id.causeSpinner, "field 'causeSpinner'", CustomSpinner.class);
  }

  @Override
  public void unbind() {
    FundRaisingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.notificationIv = null;
    target.toolbarTv = null;
    target.hintTv = null;
    target.titleEd = null;
    target.raiseAmountEd = null;
    target.submitBtn = null;
    target.currencySpinner = null;
    target.causeSpinner = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    notificationIvView.setOnClickListener(null);
    notificationIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
