/*
 * Fills the five view fields of a MyDonationsActivity from a root view and clears them again. The
 * constructor looks each id up under source and assigns it with the expected type. unbind nulls
 * the same fields and works only once.
 */
package com.renmevex.activity.myDonations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class MyDonationsActivity_ViewBinding implements Unbinder {

    private MyDonationsActivity target;

    public MyDonationsActivity_ViewBinding(MyDonationsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or its view is not of
        // the given class, so a layout without one of these ids fails here.
        target.noDonationsLayout = Utils.findRequiredViewAsType(source, R.id.no_donations_tv_layout, "field 'noDonationsLayout'", LinearLayout.class);
        target.donationsRv = Utils.findRequiredViewAsType(source, R.id.my_donations_rv, "field 'donationsRv'", RecyclerView.class);
        target.notifyIv = Utils.findRequiredViewAsType(source, R.id.toolbar_notify, "field 'notifyIv'", ImageView.class);
        target.toolBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolBackIv'", ImageView.class);
        target.toolTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyDonationsActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of acting on
        // stale bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDonationsLayout = null;
        target.donationsRv = null;
        target.notifyIv = null;
        target.toolBackIv = null;
        target.toolTv = null;
    }
}
