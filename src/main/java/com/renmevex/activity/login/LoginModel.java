/*
 * Calls that a login presenter makes back into its screen: one opens Google sign-in with a client,
 * and one acts on a finished login.
 */
package com.renmevex.activity.login;

import com.google.android.gms.common.api.GoogleApiClient;

public interface LoginModel {
    void checkAndMove(boolean loginSuccess);

    void openGoogleLogin(GoogleApiClient mGoogleApiClient);
}
