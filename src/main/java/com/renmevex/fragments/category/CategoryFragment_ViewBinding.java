/*
 * Fills CategoryFragment's categoryRv and noCategoriesLayout fields from a root view by resource
 * id, through findRequiredViewAsType. unbind nulls both fields and forgets the target, so a second
 * call throws IllegalStateException.
 */
package com.renmevex.fragments.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.categoryRv, "field 'categoryRv'", RecyclerView.class);
    target.noCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.noCategoriesLayout, "field 'noCategoriesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // The early throw keeps a repeated unbind from nulling the fields of a fragment that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRv = null;
    target.noCategoriesLayout = null;
  }
}
