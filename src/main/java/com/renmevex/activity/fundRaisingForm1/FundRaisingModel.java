/*
 * Callbacks the presenter uses to drive the activity.
 */
package com.renmevex.activity.fundRaisingForm1;

public interface FundRaisingModel {

    void gotoNextPage(String title, String cause, String causeType, String currency, String raiseAmount);

    void onDataLoaded();
}
