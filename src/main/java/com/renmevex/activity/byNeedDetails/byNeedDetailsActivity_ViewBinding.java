/*
 * Wires byNeedDetailsActivity's annotated fields and click handlers to views inside the given
 * source view, and undoes this in unbind. The constructor looks each required view up by id and
 * casts it to the field's type. It puts a DebouncingOnClickListener on the donate, share and back
 * views, which call donateNow, onShareClick and onBAck. Those three views are kept in fields so
 * unbind can detach their listeners. unbind may run once; a second call throws because target is
 * already cleared.
 */
package com.renmevex.activity.byNeedDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class byNeedDetailsActivity_ViewBinding implements Unbinder {
  private byNeedDetailsActivity target;

  /**
   * These hold the donate button, the back arrow and the share button, as assigned in the
   * constructor, so unbind can remove their listeners.
   */
  private View view7f09010e;

  private View view7f0902cb;

  private View view7f0902f5;

  public byNeedDetailsActivity_ViewBinding(final byNeedDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the layout lacks the id, so a
    // layout change shows up at bind time.
    target.byNeedDescTv = Utils.findRequiredViewAsType(source, R.id.by_need_details_desc_tv, "field 'byNeedDescTv'", TextView.class);
    target.byNeedTitleTv = Utils.findRequiredViewAsType(source, R.id.by_need_details_title_tv, "field 'byNeedTitleTv'", TextView.class);
    target.byNeedImgIv = Utils.findRequiredViewAsType(source, R.id.by_need_details_img_iv, "field 'byNeedImgIv'", ImageView.class);
    target.toolTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolTv'", TextView.class);
    target.toolNotifyIv = Utils.findRequiredViewAsType(source, R.id.toolbar_notify_img, "field 'toolNotifyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.by_need_details_donate_now_btn, "field 'donateNowBtn' and method 'donateNow'");
    // The donate view is looked up once, then cast for the field and also given the click
    // listener.
    target.donateNowBtn = Utils.castView(view, R.id.by_need_details_donate_now_btn, "field 'donateNowBtn'", MaterialRippleLayout.class);
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donateNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.by_need_details_share_btn, "field 'shareBtn' and method 'onShareClick'");
    target.shareBtn = Utils.castView(view, R.id.by_need_details_share_btn, "field 'shareBtn'", MaterialRippleLayout.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_img, "method 'onBAck'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBAck();
      }
    });
  }

  @Override
  public void unbind() {
    byNeedDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail the check above.
    this.target = null;

    target.byNeedDescTv = null;
    target.byNeedTitleTv = null;
    target.byNeedImgIv = null;
    target.toolTv = null;
    target.toolNotifyIv = null;
    target.donateNowBtn = null;
    target.shareBtn = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
