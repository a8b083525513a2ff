/*
 * Login screen that reads which screen opened it, builds a LoginPresenter with the inherited
 * network helper and storage, and forwards clicks, activity results and network responses to it.
 * The presenter reports back through LoginModel: openGoogleLogin launches Google sign-in, and
 * checkAndMove uses the caller name from the extras to decide whether to broadcast the outcome,
 * close, or open profile editing.
 */
package com.renmevex.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renmevex.R;
import com.renmevex.activity.editProfile.EditProfileActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;

import retrofit2.Response;

public class LoginActivity extends BaseActivity implements LoginModel {

    /**
     * Empty defaults. Bundle values replace them and may be null if an extra is missing, which
     * TextUtils.isEmpty treats as empty.
     */
    private String calledActivity = "";
    private String destinyActivity = "";
    private String toShowFragment = "";

    @BindView(R.id.et_otp_email_ph)
    EditText emailOrPhoneEd;
    /**
     * Tags the Google sign-in launch so that onActivityResult can recognise its result.
     */
    public int RC_SIGN_IN = 1;
    private LoginPresenter loginPresenter;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The SDK is initialised before the CallbackManager is created and before any Facebook
        // login can use it.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                calledActivity = bundle.getString("called_activity");
                destinyActivity = bundle.getString("destiny_activity");
                toShowFragment = bundle.getString("FragmentToShow");

                AppHelper.printLog("Current Activity: " + this.getClass().getSimpleName());
                AppHelper.printLog("calledActivity: " + calledActivity);
                AppHelper.printLog("destinyActivity: " + destinyActivity);
                AppHelper.printLog("toShowFragment: " + toShowFragment);
            }
        }
        loginPresenter = new LoginPresenter(retrofitHelper, dataStorage, this);
        loginPresenter.loadGSignIn(this);
        loginPresenter.initView(this);
    }

    @OnClick(R.id.country_selector)
    public void onCountrySelectorClick() {
        loginPresenter.showCountryChooser(getSupportFragmentManager());
    }

    @OnClick(R.id.ll_fb_login)
    public void onFbCLick() {
        loginPresenter.makeFbLogin(callbackManager);
    }

    @Override
    public void checkAndMove(boolean loginSuccess) {
        if (!TextUtils.isEmpty(calledActivity)) {
            // The isEmpty guard above keeps a null name out of this switch, which would throw on
            // null.
            switch (calledActivity) {
                case "HomeActivity":
                    // HomeActivity gets login_status 1 or 0 plus the fragment to show. Without a
                    // fragment name no broadcast is sent, but the screen still closes.
                    if (!TextUtils.isEmpty(toShowFragment)) {
                        LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(
                                new Intent("login_receiver")
                                        .putExtra("login_status", loginSuccess ? "1" : "0")
                                        .putExtra("FragmentToShow", toShowFragment));
                        AppHelper.printLog("Broadcast sent");
                        AppHelper.printLog("toShowFrag: " + toShowFragment);
                    } else {
                        AppHelper.printLog("Broadcast not sent : toShowFragment empty");
                    }
                    finish();
                    break;
                // A donate_now caller leaves the screen open and nothing else happens.
                case "donate_now":
                    break;
                case "update_profile":
                    // finish only queues the close, so the broadcast, the refresh flag and the
                    // start of EditProfileActivity still run.
                    finish();
                    LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(new Intent("login_receiver"));
                    dataStorage.saveBoolean("is_menu_refresh_needed", true);
                    next_Page(LoginActivity.this, EditProfileActivity.class);
                    break;
            }
        }
    }

    @Override
    public void openGoogleLogin(GoogleApiClient mGoogleApiClient) {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result != null) {
                    loginPresenter.handleSignInResult(result);
                }
            }
            callbackManager.onActivityResult(requestCode, resultCode, data);

        } else {
            AppHelper.printLog("onActivityResult result not ok: " + resultCode);
            // A cancelled or failed Facebook login reaches its cancel and error callbacks.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // The base class handles the response first, then the presenter parses it.
        super.onSuccess(response);
        loginPresenter.parseResponse(response);
    }
}
