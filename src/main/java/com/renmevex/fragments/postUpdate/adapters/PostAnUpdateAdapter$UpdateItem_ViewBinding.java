/*
 * Binds the seven view fields of one PostAnUpdateAdapter row holder to views by id. Each lookup
 * requires the view to be present with a matching type, and unbind sets every field back to null.
 */
package com.renmevex.fragments.postUpdate.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class PostAnUpdateAdapter$UpdateItem_ViewBinding implements Unbinder {
  private PostAnUpdateAdapter.UpdateItem target;

  public PostAnUpdateAdapter$UpdateItem_ViewBinding(PostAnUpdateAdapter.UpdateItem target,
      View source) {
    this.target = target;

    // Each description names its field for the error thrown when the view is absent or of another
    // type.
    target.updateItemCv = Utils.findRequiredViewAsType(source, R.id.update_item_cv, "field 'updateItemCv'", CardView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'editIv'", MaterialRippleLayout.class);
    target.viewIv = Utils.findRequiredViewAsType(source, R.id.view_iv, "field 'viewIv'", MaterialRippleLayout.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", MaterialRippleLayout.class);
  }

  @Override
  public void unbind() {
    PostAnUpdateAdapter.UpdateItem target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.updateItemCv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.editIv = null;
    target.viewIv = null;
    target.deleteIv = null;
  }
}
