/*
 * Finds the single image view inside one list row and clears it on unbind, so the row holder's
 * imageView is set before bindView loads a picture into it.
 */
package com.renmevex.activity.docList.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class ImagesListAdapter$Images_ViewBinding implements Unbinder {
  private ImagesListAdapter.Images target;

  @UiThread
  public ImagesListAdapter$Images_ViewBinding(ImagesListAdapter.Images target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesListAdapter.Images target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
