/*
 * Binds the five views of one donation row into a DonationAdapter.DonationItem holder and releases
 * them on unbind. Each lookup is by id under the row's view. unbind clears the stored holder
 * first, so calling it twice throws IllegalStateException.
 */
package com.renmevex.activity.myDonations.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;
import com.renmevex.views.CircleImageView;

public class DonationAdapter$DonationItem_ViewBinding implements Unbinder {

    private DonationAdapter.DonationItem target;

    public DonationAdapter$DonationItem_ViewBinding(DonationAdapter.DonationItem target, View source) {
        this.target = target;

        // donations_iv must be a CircleImageView in the row layout, because a view of another
        // class makes this lookup throw.
        target.donationsIv = Utils.findRequiredViewAsType(source, R.id.donations_iv, "field 'donationsIv'", CircleImageView.class);
        target.donationTitleTv = Utils.findRequiredViewAsType(source, R.id.donation_title_tv, "field 'donationTitleTv'", TextView.class);
        // The view with id donation_by_tv lands in the field donationForTv, the line that shows
        // "By" and a name or the for-text.
        target.donationForTv = Utils.findRequiredViewAsType(source, R.id.donation_by_tv, "field 'donationForTv'", TextView.class);
        target.donationTimeTv = Utils.findRequiredViewAsType(source, R.id.donation_time_tv, "field 'donationTimeTv'", TextView.class);
        target.donationAmtTv = Utils.findRequiredViewAsType(source, R.id.donation_amt_tv, "field 'donationAmtTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DonationAdapter.DonationItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.donationsIv = null;
        target.donationTitleTv = null;
        target.donationForTv = null;
        target.donationTimeTv = null;
        target.donationAmtTv = null;
    }
}
