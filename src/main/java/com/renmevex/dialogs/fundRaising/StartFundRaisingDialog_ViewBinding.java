package com.renmevex.dialogs.fundRaising;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

/**
 * Binds the cancel icon into the field named cancelIv, and binds the grid. Both ids are required
 * in the dialog layout.
 */
public class StartFundRaisingDialog_ViewBinding implements Unbinder {
  private StartFundRaisingDialog target;

  public StartFundRaisingDialog_ViewBinding(StartFundRaisingDialog target, View source) {
    this.target = target;

    target.cancelIv = Utils.findRequiredViewAsType(source, R.id.cancelIv, "field 'cancelIv'", ImageView.class);
    target.fundRaisingRv = Utils.findRequiredViewAsType(source, R.id.fundRaisingRv, "field 'fundRaisingRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StartFundRaisingDialog target = this.target;
    // Only one unbind is allowed. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelIv = null;
    target.fundRaisingRv = null;
  }
}
