/*
 * Connects the fragment's about text view and document button to views in the given layout, and
 * sends debounced button taps to openDocsImg. unbind reverses this by clearing the fields and the
 * listener, and a second call throws.
 */
package com.renmevex.activity.urgent.fragments.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * The raw button view is kept so that unbind can remove its click listener.
   */
  private View docBtnView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.doc_btn, "field 'docBtn' and method 'openDocsImg'");
    target.docBtn = Utils.castView(view, R.id.doc_btn, "field 'docBtn'", MaterialRippleLayout.class);
    docBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDocsImg();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Unbinding twice is an error, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutTv = null;
    target.docBtn = null;

    docBtnView.setOnClickListener(null);
    docBtnView = null;
  }
}
