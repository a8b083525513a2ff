/*
 * Assigns the close icon and the filter RecyclerView of a FilterDialog from its inflated layout,
 * and nulls them on unbind. ButterKnife.bind creates it in the dialog constructor, before the list
 * is configured. A missing id or a wrong view type fails the lookup with an error naming the
 * quoted field.
 */
package com.renmevex.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  @UiThread
  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    target.closeFilterIv = Utils.findRequiredViewAsType(source, R.id.close_filter_iv, "field 'closeFilterIv'", ImageView.class);
    target.filerRv = Utils.findRequiredViewAsType(source, R.id.filer_rv, "field 'filerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeFilterIv = null;
    target.filerRv = null;
  }
}
