/*
 * Binds AddNewAccountActivity's annotated view fields and click handlers to a view hierarchy, and
 * undoes that binding. The constructor looks up each id in source, casts the view to the field's
 * type and assigns it straight to the target's field. For the three clickable views it also stores
 * the view and attaches a listener that calls the matching handler. unbind reverses this: it nulls
 * every field, detaches the listeners and marks the binding cleared, so it can run only once per
 * binding.
 */
package com.renmevex.activity.addNewAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;
import com.renmevex.views.CustomSpinner;

public class AddNewAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as already undone.
   */
  private AddNewAccountActivity target;

  /**
   * The three views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131362442;
  private View view2131361855;
  private View view2131361986;

  public AddNewAccountActivity_ViewBinding(final AddNewAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id or a view of another type fails with an exception
    // whose message includes the quoted field description, so layout and field must agree.
    target.branchNameEd = Utils.findRequiredViewAsType(source, R.id.branch_name_ed, "field 'branchNameEd'", EditText.class);
    target.currencySpinner = Utils.findRequiredViewAsType(source, R.id.currency_spinner, "field 'currencySpinner'", CustomSpinner.class);
    target.accNoEd = Utils.findRequiredViewAsType(source, R.id.account_number_ed, "field 'accNoEd'", EditText.class);
    target.ifscEd = Utils.findRequiredViewAsType(source, R.id.ifsc_ed, "field 'ifscEd'", EditText.class);
    target.bankNameEd = Utils.findRequiredViewAsType(source, R.id.bank_name_ed, "field 'bankNameEd'", EditText.class);
    target.holderNameEd = Utils.findRequiredViewAsType(source, R.id.holder_name_ed, "field 'holderNameEd'", EditText.class);
    target.emailEd = Utils.findRequiredViewAsType(source, R.id.email_ed, "field 'emailEd'", EditText.class);
    target.stateEd = Utils.findRequiredViewAsType(source, R.id.state_ed, "field 'stateEd'", EditText.class);
    target.cityEd = Utils.findRequiredViewAsType(source, R.id.city_ed, "field 'cityEd'", EditText.class);
    // Views with a click handler are found and cast in two steps, so the same View object both
    // receives the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.tool_notification_iv, "field 'toolNotificationIv' and method 'addAccount'");
    target.toolNotificationIv = Utils.castView(view, R.id.tool_notification_iv, "field 'toolNotificationIv'", ImageView.class);
    view2131362442 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a fast double tap runs addAccount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAccount();
      }
    });
    target.toolBackIv = Utils.findRequiredViewAsType(source, R.id.tool_back_iv, "field 'toolBackIv'", ImageView.class);
    target.toolTitleTv = Utils.findRequiredViewAsType(source, R.id.tool_title_tv, "field 'toolTitleTv'", TextView.class);
    target.kycSpinner = Utils.findRequiredViewAsType(source, R.id.kyc_spinner, "field 'kycSpinner'", CustomSpinner.class);
    target.idNumEd = Utils.findRequiredViewAsType(source, R.id.id_num_ed, "field 'idNumEd'", EditText.class);
    target.idNameEd = Utils.findRequiredViewAsType(source, R.id.id_name_ed, "field 'idNameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_or_chq_img_view, "field 'bankImgIv' and method 'onBankImage'");
    target.bankImgIv = Utils.castView(view, R.id.bank_or_chq_img_view, "field 'bankImgIv'", ImageView.class);
    view2131361855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankImage();
      }
    });
    // Same pattern for the document image, wired to onDocImage.
    view = Utils.findRequiredView(source, R.id.adhar_img_view, "field 'docImgIv' and method 'onDocImage'");
    target.docImgIv = Utils.castView(view, R.id.adhar_img_view, "field 'docImgIv'", ImageView.class);
    view2131361986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocImage();
      }
    });
    target.gstRdGrp = Utils.findRequiredViewAsType(source, R.id.gst_rd_grp, "field 'gstRdGrp'", RadioGroup.class);
    target.yesRb = Utils.findRequiredViewAsType(source, R.id.yes_rb, "field 'yesRb'", RadioButton.class);
    target.noRb = Utils.findRequiredViewAsType(source, R.id.no_rb, "field 'noRb'", RadioButton.class);
    target.gstNumEd = Utils.findRequiredViewAsType(source, R.id.gst_num_ed, "field 'gstNumEd'", EditText.class);
    target.gstNameEd = Utils.findRequiredViewAsType(source, R.id.gst_name_ed, "field 'gstNameEd'", EditText.class);
    target.gstAddrEd = Utils.findRequiredViewAsType(source, R.id.gst_addr_ed, "field 'gstAddrEd'", EditText.class);
    target.gstStateEd = Utils.findRequiredViewAsType(source, R.id.gst_state_ed, "field 'gstStateEd'", EditText.class);
    target.gstMobileEd = Utils.findRequiredViewAsType(source, R.id.gst_mobile_ed, "field 'gstMobileEd'", EditText.class);
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
  }

  @Override
  public void unbind() {
    AddNewAccountActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views.
    target.branchNameEd = null;
    target.currencySpinner = null;
    target.accNoEd = null;
    target.ifscEd = null;
    target.bankNameEd = null;
    target.holderNameEd = null;
    target.emailEd = null;
    target.stateEd = null;
    target.cityEd = null;
    target.toolNotificationIv = null;
    target.toolBackIv = null;
    target.toolTitleTv = null;
    target.kycSpinner = null;
    target.idNumEd = null;
    target.idNameEd = null;
    target.bankImgIv = null;
    target.docImgIv = null;
    target.gstRdGrp = null;
    target.yesRb = null;
    target.noRb = null;
    target.gstNumEd = null;
    target.gstNameEd = null;
    target.gstAddrEd = null;
    target.gstStateEd = null;
    target.gstMobileEd = null;
    target.mobileEd = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    view2131362442.setOnClickListener(null);
    view2131362442 = null;
    view2131361855.setOnClickListener(null);
    view2131361855 = null;
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
  }
}
