/*
 * Looks up the three views of one category grid cell by id, assigns them to the holder's fields,
 * and sets those fields back to null on unbind.
 */
package com.renmevex.dialogs.fundRaising;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class FundRaisingAdapter$FundRaiser_ViewBinding implements Unbinder {
  private FundRaisingAdapter.FundRaiser target;

  public FundRaisingAdapter$FundRaiser_ViewBinding(FundRaisingAdapter.FundRaiser target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the cell layout must
    // contain all three views.
    target.fundRaiserItemLayout = Utils.findRequiredViewAsType(source, R.id.fundRaiserItemLayout, "field 'fundRaiserItemLayout'", MaterialRippleLayout.class);
    target.fundRaiserImgIv = Utils.findRequiredViewAsType(source, R.id.fundRaiserImgIv, "field 'fundRaiserImgIv'", ImageView.class);
    target.fundRaiserTitleTv = Utils.findRequiredViewAsType(source, R.id.fundRaiserTitleTv, "field 'fundRaiserTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FundRaisingAdapter.FundRaiser target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundRaiserItemLayout = null;
    target.fundRaiserImgIv = null;
    target.fundRaiserTitleTv = null;
  }
}
