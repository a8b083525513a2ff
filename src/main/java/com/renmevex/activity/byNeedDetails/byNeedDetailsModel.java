/*
 * Callback that carries the amount entered in the donate dialog back to the screen.
 */
package com.renmevex.activity.byNeedDetails;

public interface byNeedDetailsModel {

    void onProceed(String amount);
}
