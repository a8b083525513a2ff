/*
 * Callbacks the presenter uses to open the camera or gallery and to report a chosen country.
 */
package com.renmevex.activity.editProfile;

import android.content.Intent;

public interface EditProfileModel {
    void openCamera();

    void onCountryChosen(int flagRes, String countryDialCode);

    void openGallery(Intent pickIntent);
}
