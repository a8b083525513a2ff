/*
 * Binds the five DocListActivity view fields to views found under the given layout root, and
 * clears them on unbind. No click listeners are wired here, because the activity sets its back
 * action in its own code.
 */
package com.renmevex.activity.docList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class DocListActivity_ViewBinding implements Unbinder {
  private DocListActivity target;

  @UiThread
  public DocListActivity_ViewBinding(DocListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id, and the message names the field
    // from the description string.
    target.imagesRv = Utils.findRequiredViewAsType(source, R.id.images_rv, "field 'imagesRv'", RecyclerView.class);
    target.noImgLayout = Utils.findRequiredViewAsType(source, R.id.no_img_layout, "field 'noImgLayout'", LinearLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.tool_back_iv, "field 'backIv'", ImageView.class);
    target.toolTv = Utils.findRequiredViewAsType(source, R.id.tool_tv, "field 'toolTv'", TextView.class);
    target.tootNotifyIv = Utils.findRequiredViewAsType(source, R.id.tool_notify_iv, "field 'tootNotifyIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocListActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesRv = null;
    target.noImgLayout = null;
    target.backIv = null;
    target.toolTv = null;
    target.tootNotifyIv = null;
  }
}
