/*
 * Callbacks through which the presenter returns the tab adapter and donation amount.
 */
package com.renmevex.activity.urgent;

import android.support.v4.app.FragmentPagerAdapter;

public interface UrgentDetailsModel {
    void setTabAdapter(FragmentPagerAdapter adapter);
    void onProceed(String amount);
}
