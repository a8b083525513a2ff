package com.renmevex.activity.myDonations;

import com.renmevex.activity.myDonations.adapter.DonationAdapter;

/**
 * The presenter calls this on the activity. Passing null shows the empty state there.
 */
public interface MyDonationsModel {

    /**
     * Func for populating recycler view
     */
    void setAdapter(DonationAdapter donationAdapter);
}
