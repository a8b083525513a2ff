/*
 * Binds CategoryListActivity's empty layout, list, toolbar title and notify icon fields to views
 * found by id, and sends debounced clicks on the back arrow to onBack. unbind clears those fields
 * and the back listener. It may be called only once; a second call throws.
 */
package com.renmevex.activity.categoryList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevex.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  /**
   * Holds the back arrow view so unbind can remove its listener.
   */
  private View view7f0902cb;

  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an exception naming the quoted field, so a layout that drops a view
    // fails here.
    target.noCatLayout = Utils.findRequiredViewAsType(source, R.id.category_no_data_layout, "field 'noCatLayout'", LinearLayout.class);
    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.category_list_rv, "field 'categoryRv'", RecyclerView.class);
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTv'", TextView.class);
    target.toolNotifyIv = Utils.findRequiredViewAsType(source, R.id.toolbar_notify_img, "field 'toolNotifyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_img, "method 'onBack'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noCatLayout = null;
    target.categoryRv = null;
    target.toolbarTv = null;
    target.toolNotifyIv = null;

    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
