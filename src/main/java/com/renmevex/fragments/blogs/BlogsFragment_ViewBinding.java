/*
 * Fills BlogsFragment's webView and progressBar fields from a root view by resource id, through
 * findRequiredViewAsType. unbind nulls both fields and forgets the target, so the pair works as a
 * one-shot bind and release.
 */
package com.renmevex.fragments.blogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class BlogsFragment_ViewBinding implements Unbinder {
  private BlogsFragment target;

  public BlogsFragment_ViewBinding(BlogsFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BlogsFragment target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
