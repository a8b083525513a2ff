/*
 * Connects EditProfileActivity's eighteen view fields to views under the given layout root and
 * wires four click actions: edit image, back, update and country selection. Each clicked view is
 * also kept in a field of this class, so unbind can remove its listener after the activity's
 * fields are cleared. A lookup throws if the layout lacks the id, and the message names the field
 * or method from the description string.
 */
package com.renmevex.activity.editProfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;
import com.renmevex.views.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Holds the edit-image view so unbind can detach its click listener. The three fields below do
   * the same for the back, update and country views.
   */
  private View view2131362047;

  private View view2131362441;

  private View view2131362472;

  private View view2131361950;

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    // This local is reused for each view that needs both a lookup and a listener.
    View view;
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.pinCodeEd = Utils.findRequiredViewAsType(source, R.id.pin_code_ed, "field 'pinCodeEd'", EditText.class);
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
    target.stateEd = Utils.findRequiredViewAsType(source, R.id.state_ed, "field 'stateEd'", EditText.class);
    target.cityEd = Utils.findRequiredViewAsType(source, R.id.city_ed, "field 'cityEd'", EditText.class);
    target.panEd = Utils.findRequiredViewAsType(source, R.id.pan_ed, "field 'panEd'", EditText.class);
    target.fbEd = Utils.findRequiredViewAsType(source, R.id.fb_ed, "field 'fbEd'", EditText.class);
    target.twitterEd = Utils.findRequiredViewAsType(source, R.id.twitter_ed, "field 'twitterEd'", EditText.class);
    target.linkedInEd = Utils.findRequiredViewAsType(source, R.id.linked_in_ed, "field 'linkedInEd'", EditText.class);
    target.profileShortNameTv = Utils.findRequiredViewAsType(source, R.id.profile_topic_tv, "field 'profileShortNameTv'", TextView.class);
    // The edit button is looked up once and used both as the editImgIv field, after a checked cast
    // to FloatingActionButton, and as the click source.
    view = Utils.findRequiredView(source, R.id.edit_img_iv, "field 'editImgIv' and method 'onEditClicked'");
    target.editImgIv = Utils.castView(view, R.id.edit_img_iv, "field 'editImgIv'", FloatingActionButton.class);
    view2131362047 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap calls onEditClicked once. The same applies to the other three actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    target.profileIv = Utils.findRequiredViewAsType(source, R.id.profile_iv, "field 'profileIv'", CircleImageView.class);
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.tool_tv, "field 'toolbarTv'", TextView.class);
    target.profileShortNameContainer = Utils.findRequiredViewAsType(source, R.id.profile_sort_name_container, "field 'profileShortNameContainer'", RelativeLayout.class);
    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flag_iv, "field 'flagIv'", ImageView.class);
    target.dialCodeTv = Utils.findRequiredViewAsType(source, R.id.dial_code_tv, "field 'dialCodeTv'", TextView.class);
    target.countryEd = Utils.findRequiredViewAsType(source, R.id.country_ed, "field 'countryEd'", EditText.class);
    target.toolNotifyIv = Utils.findRequiredViewAsType(source, R.id.tool_notify_iv, "field 'toolNotifyIv'", ImageView.class);
    // The back icon has no field in the activity; only its click is bound, and it calls onBack.
    view = Utils.findRequiredView(source, R.id.tool_back_iv, "method 'onBack'");
    view2131362441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_tv, "method 'onUpdate'");
    view2131362472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
    // The country row is bound only for clicks, which open the presenter's country chooser through
    // onCountrySelect.
    view = Utils.findRequiredView(source, R.id.country_ll, "method 'onCountrySelect'");
    view2131361950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountrySelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEd = null;
    target.pinCodeEd = null;
    target.mobileEd = null;
    target.stateEd = null;
    target.cityEd = null;
    target.panEd = null;
    target.fbEd = null;
    target.twitterEd = null;
    target.linkedInEd = null;
    target.profileShortNameTv = null;
    target.editImgIv = null;
    target.profileIv = null;
    target.toolbarTv = null;
    target.profileShortNameContainer = null;
    target.flagIv = null;
    target.dialCodeTv = null;
    target.countryEd = null;
    target.toolNotifyIv = null;

    // Removing the listeners from the kept views stops them from calling into the unbound
    // activity.
    view2131362047.setOnClickListener(null);
    view2131362047 = null;
    view2131362441.setOnClickListener(null);
    view2131362441 = null;
    view2131362472.setOnClickListener(null);
    view2131362472 = null;
    view2131361950.setOnClickListener(null);
    view2131361950 = null;
  }
}
