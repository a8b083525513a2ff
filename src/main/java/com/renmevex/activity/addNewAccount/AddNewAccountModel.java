/*
 * Declares the callbacks AddNewAccountPresenter uses to drive its screen.
 */
package com.renmevex.activity.addNewAccount;

import android.content.Intent;

public interface AddNewAccountModel {
    void openGallery(Intent intent);

    void openCamera();

    void changeViews(boolean isGstRegistered);

    void onDone();
}
