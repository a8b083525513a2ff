/*
 * Assigns the five view fields of a CampaignManagerDialog from the inflated layout: the cancel
 * icon, the manager photo and name, and the email and call buttons. It nulls them again on unbind.
 * ButterKnife.bind creates it inside the dialog constructor, so the fields are set before any
 * listener is attached. A missing id or a wrong view type makes the lookup fail with an error
 * naming the quoted field.
 */
package com.renmevex.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.views.CircleImageView;

public class CampaignManagerDialog_ViewBinding implements Unbinder {
  private CampaignManagerDialog target;

  @UiThread
  public CampaignManagerDialog_ViewBinding(CampaignManagerDialog target, View source) {
    this.target = target;

    target.cancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_dialog_iv, "field 'cancelIv'", ImageView.class);
    target.managerImgIv = Utils.findRequiredViewAsType(source, R.id.manager_pic_iv, "field 'managerImgIv'", CircleImageView.class);
    target.managerNameTv = Utils.findRequiredViewAsType(source, R.id.manager_name_tv, "field 'managerNameTv'", TextView.class);
    target.emailBtn = Utils.findRequiredViewAsType(source, R.id.email_btn, "field 'emailBtn'", MaterialRippleLayout.class);
    target.callBtn = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callBtn'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignManagerDialog target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelIv = null;
    target.managerImgIv = null;
    target.managerNameTv = null;
    target.emailBtn = null;
    target.callBtn = null;
  }
}
