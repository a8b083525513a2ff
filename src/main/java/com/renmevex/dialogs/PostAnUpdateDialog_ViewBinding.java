/*
 * Stores PostAnUpdateDialog's post button, close icon and title and message fields, found by id in
 * the inflated layout, and nulls them on unbind. The field closeIv is bound from the cancel_iv id;
 * any lookup throws if its view is missing or of another class.
 */
package com.renmevex.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class PostAnUpdateDialog_ViewBinding implements Unbinder {
  private PostAnUpdateDialog target;

  public PostAnUpdateDialog_ViewBinding(PostAnUpdateDialog target, View source) {
    this.target = target;

    target.postBtn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'postBtn'", MaterialRippleLayout.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'closeIv'", ImageView.class);
    target.messageEd = Utils.findRequiredViewAsType(source, R.id.message_ed, "field 'messageEd'", EditText.class);
    target.titleEd = Utils.findRequiredViewAsType(source, R.id.title_ed, "field 'titleEd'", EditText.class);
  }

  @Override
  public void unbind() {
    PostAnUpdateDialog target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postBtn = null;
    target.closeIv = null;
    target.messageEd = null;
    target.titleEd = null;
  }
}
