/*
 * Connects PostUpdateFragment's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each required view by id and casts it to the field's type. It
 * also sends taps on post_update_layout to postAnUpdate through a DebouncingOnClickListener, and
 * unbind undoes all of it.
 */
package com.renmevex.fragments.postUpdate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class PostUpdateFragment_ViewBinding implements Unbinder {
  private PostUpdateFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's fields are
   * nulled.
   */
  private View view2131362299;

  public PostUpdateFragment_ViewBinding(final PostUpdateFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the error if the view
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.post_update_layout, "field 'postUpdateLayout' and method 'postAnUpdate'");
    target.postUpdateLayout = Utils.castView(view, R.id.post_update_layout, "field 'postUpdateLayout'", MaterialRippleLayout.class);
    view2131362299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postAnUpdate();
      }
    });
    target.noUpdatesLayout = Utils.findRequiredViewAsType(source, R.id.no_updates_layout, "field 'noUpdatesLayout'", LinearLayout.class);
    target.updatesRv = Utils.findRequiredViewAsType(source, R.id.updates_rv, "field 'updatesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostUpdateFragment target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postUpdateLayout = null;
    target.noUpdatesLayout = null;
    target.updatesRv = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
  }
}
