/*
 * Drives a combined sign-up and login screen. It binds the activity's views, and switches between
 * a sign-up form (position 0) and a login form (position 1) from the tabs or footer links. It
 * validates the typed fields and sends sign-up, email login, Google login, Facebook login and
 * forgot-password requests through RetrofitHelper. Replies come back to parseResponse. On status
 * "1" with a user id, it copies the user fields into DataStorage, sets "is_logged" and calls
 * loginModel.checkAndMove(true). The constructor must run first, then initView. loadGSignIn must
 * run before the Google button is used or a Google result is handled.
 */
package com.renmevex.activity.login;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.MaterialRippleLayout;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renmevex.R;
import com.renmevex.dialogs.ForgotPasswordDialog;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.UserData;
import com.renmevex.utils.AnimationHelper;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.CountryPicker.Country;
import com.renmevex.utils.CountryPicker.CountryPickerDialog;
import com.renmevex.utils.DataStorage;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements OnConnectionFailedListener so that loadGSignIn can pass this presenter to
 * enableAutoManage. The provider fields below are written by the sign-in callbacks and read later
 * by the makeSignUp methods, so they carry state between those two steps.
 */
public class LoginPresenter implements GoogleApiClient.OnConnectionFailedListener {

    //logged in from facebook
    private String fbId;
    /**
     * The Facebook values are written only in getUserProfile, and each only when the Graph reply
     * contains its key. A key missing from a later reply leaves the value from an earlier attempt
     * in place.
     */
    private String fbMobile;
    private String fbEmail;
    private String fbPic;
    private String fbName;

    //logged in from gmail
    private String gId;
    /**
     * The Google values are written in handleSignInResult only when the account is non-null, and
     * they are read by makeSignUpGoogle.
     */
    private String gEmail;
    private String gPic;
    private String gName;

    private boolean isEmail = false;
    /**
     * Tab position last applied by updateUi. The footer listeners compare against it so that
     * tapping the link for the form already shown does not clear the typed fields.
     */
    private int currentView = 0;

    //login signup variables
    private CountryPickerDialog countryPickerDialog;
    private GoogleApiClient mGoogleApiClient;
    private AccessToken mAccessToken;
    /**
     * Sent with sign-up and shown in dialCodeTv. The defaults hold until the country picker
     * listener replaces both dialCode and countryCode.
     */
    private String dialCode;
    private String countryCode = "IN";
    private EditText emailEd,passwordEd, c_password,phoneEd;
    private TextView on_social_txt,signInNowFooter;
    private MaterialRippleLayout joinUsBtn,forgot_password;
    private MaterialRippleLayout fbLoginBtn,googleLoginBtn;
    private RelativeLayout loginContainer;
    private TextView joinUsTxt1;
    private TextView newMemberTv;
    private LinearLayout social_lay;
    private TextView joinUsTxt2;
    /**
     * Chooses what joinUsBtn does: 0 runs sign-up validation, 1 runs login validation. It is set
     * only in updateUi.
     */
    private int loginOrSignUp;
    private TextView dialCodeTv;
    private LinearLayout phoneContainer;
    private TabLayout tabLayout;
    private ImageView flagIv;
    private Button join_us_btn;
    private ImageView logoIv;
    private ForgotPasswordDialog forgotPasswordDialog;
    private RetrofitHelper retrofitHelper;
    /**
     * Null until initView. Toasts, parseResponse and makeFbLogin all use it, so none of them may
     * run before initView.
     */
    private Activity fa;
    private LoginModel loginModel;
    private DataStorage dataStorage;


    /**
     * @param retrofitHelper : api server connector
     */
    LoginPresenter(RetrofitHelper retrofitHelper, DataStorage dataStorage, LoginModel loginModel){
        // Only stores collaborators. No view exists until initView, so calling any other method
        // first would fail on null views.
        this.retrofitHelper = retrofitHelper;
        this.loginModel = loginModel;
        this.dataStorage = dataStorage;
    }

    /**
     * @param fa : activity instance
     */
    void initView(Activity fa){
        // Stored before initClicks, because the listeners and dialogs created here use this
        // activity.
        this.fa = fa;
        // Every view must be looked up before initClicks, which attaches listeners to these
        // fields, and before clearViews and updateUi, which write to them.
        phoneEd = fa.findViewById(R.id.phone_ed);
        c_password = fa.findViewById(R.id.c_password);
        emailEd = fa.findViewById(R.id.emailEd);
        joinUsTxt1 = fa.findViewById(R.id.join_us_txt1);
        signInNowFooter = fa.findViewById(R.id.sign_in_now_footer);
        join_us_btn = fa.findViewById(R.id.join_us_btn);
        forgot_password = fa.findViewById(R.id.forgot_password);
        on_social_txt = fa.findViewById(R.id.on_social_txt);
        social_lay = fa.findViewById(R.id.social_lay);
        newMemberTv = fa.findViewById(R.id.new_memberTv);
        passwordEd = fa.findViewById(R.id.passwordEd);
        fbLoginBtn = fa.findViewById(R.id.materialRipple);
        // The view with id fb_login is kept as googleLoginBtn, and initClicks routes its click to
        // Google sign-in.
        googleLoginBtn = fa.findViewById(R.id.fb_login);
        joinUsBtn = fa.findViewById(R.id.joinUsBtn);
        joinUsTxt2 = fa.findViewById(R.id.join_us_txt2);
        loginContainer = fa.findViewById(R.id.login_container);
        tabLayout = fa.findViewById(R.id.tabs_lay);
        flagIv = fa.findViewById(R.id.flagIv);
        dialCodeTv = fa.findViewById(R.id.dial_code_tv);
        phoneContainer = fa.findViewById(R.id.phone_container);
        logoIv = fa.findViewById(R.id.logoIv);
        initClicks(fa);
        // clearViews, called next, copies dialCode into dialCodeTv, so dialCode has to be assigned
        // before it.
        dialCode = "+91";
        clearViews();
        // Starts on the sign-up form, which matches tab 0.
        updateUi(0, fa);
        countryPickerDialog = CountryPickerDialog.newInstance("Choose your country:");
        if(countryPickerDialog != null) {
            // The picker reports the chosen country. Both the flag and the dial code label change,
            // and the new countryCode and dialCode feed the next proceedToSignUp call.
            countryPickerDialog.setListener((name, code, dialCode, flagDrawableResID, countryId) -> {
                flagIv.setImageResource(flagDrawableResID);
                // The lambda parameter dialCode shadows the field, so the field is written through
                // this.
                this.dialCode = dialCode;
                countryCode = code;
                AppHelper.printLog("Dial code: " + this.dialCode + "\tCountry COde: " + code + "\tCountry Name" + name);
                dialCodeTv.setText(String.format("%s ", this.dialCode));
                countryPickerDialog.dismiss();
            });
        }
        // An empty email is ignored. The reply reaches parseResponse, which recognises it by
        // "forgot" in the request URL.
        forgotPasswordDialog = new ForgotPasswordDialog(fa, email -> {
            if(!TextUtils.isEmpty(email))
                if(retrofitHelper != null)
                    retrofitHelper.callApi(retrofitHelper.getApiClient().forgotPassword(email));
        });
    }

    private void initClicks(Activity fa) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 do anything; any other tab position is ignored.
                switch (tab.getPosition()) {
                    case 0:
                        updateUi(0,fa);
                        break;
                    case 1:
                        updateUi(1,fa);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        joinUsBtn.setOnClickListener(view -> {
            // Routes the shared button by loginOrSignUp: 0 runs checkForSignUp, 1 runs
            // checkForLogin.
            switch (loginOrSignUp) {
                case 0:
                    checkForSignUp();
                    break;
                case 1:
                    checkForLogin(fa);
                    break;
            }
        });
        signInNowFooter.setOnClickListener(view -> {
            if(currentView == 1)
                return;
            updateUi(1,fa);
            // Selects the matching tab so the indicator agrees with the form. Selecting may also
            // run updateUi(1) again through the tab listener, which only clears the fields a
            // second time.
            Objects.requireNonNull(tabLayout.getTabAt(1)).select();
        });
        newMemberTv.setOnClickListener(view -> {
            if(currentView == 0)
                return;
            updateUi(0,fa);
            Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        });
        forgot_password.setOnClickListener(v -> {
            // Skips the call when the dialog is already visible or the activity is finishing,
            // because showing a dialog on a finishing activity can fail.
            if (forgotPasswordDialog != null && !forgotPasswordDialog.isShowing() && !fa.isFinishing())
                forgotPasswordDialog.show();
        });
        googleLoginBtn.setOnClickListener(view -> {
            // mGoogleApiClient stays null until loadGSignIn has run.
            loginModel.openGoogleLogin(mGoogleApiClient);
        });
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast. Both values are
     * trimmed, so a password of only spaces, such as "   ", counts as empty and gives
     * err_password_empty_sign_up.
     */
    private void checkForLogin(Activity activity) {
        String email = emailEd.getText().toString().trim();
        String password = passwordEd.getText().toString().trim();
        if(TextUtils.isEmpty(email))
            AppHelper.showErrorToast(activity, activity.getString(R.string.err_email_empty));
        else if(!AppHelper.isValidEmail(email))
            AppHelper.showErrorToast(activity, activity.getString(R.string.err_not_valid_mail));
        else if(TextUtils.isEmpty(password))
            AppHelper.showErrorToast(activity, activity.getString(R.string.err_password_empty_sign_up));
        else {
            makeLoginWithEmail(email, password);
        }
    }

    private void makeLoginWithEmail(String email, String password) {
        if(retrofitHelper != null) {
            // The first argument names the login type. The Google and Facebook paths call the same
            // makeLogin with "Google" or "Facebook" and an empty password.
            retrofitHelper.callApi(retrofitHelper.getApiClient().makeLogin("Password", email, password, "", "", "", "gcm", "app_version"));
        }
    }

    /**
     * Each failed check shakes the field at fault and shows one toast, then stops. The phone check
     * tests only the trimmed length: "12345" has length 5 and gives err_not_valid_mobile. A
     * mismatch shakes both password fields.
     */
    private void checkForSignUp() {
        String email = emailEd.getText().toString().trim();
        String phone = phoneEd.getText().toString().trim();
        String password = passwordEd.getText().toString().trim();
        String confirmPassword = c_password.getText().toString().trim();
        if(TextUtils.isEmpty(email)) {
            AppHelper.showErrorToast(fa, fa.getString(R.string.err_email_empty));
            AnimationHelper.doShakeAnim(fa,emailEd);
        }
        else if(!AppHelper.isValidEmail(email)) {
            AppHelper.showErrorToast(fa, fa.getString(R.string.err_not_valid_mail));
            AnimationHelper.doShakeAnim(fa,emailEd);
        }
        else if(TextUtils.isEmpty(phone)) {
            AppHelper.showErrorToast(fa, fa.getString(R.string.err_mobile_empty_signup));
            AnimationHelper.doShakeAnim(fa, phoneEd);
        }
        else if(phone.length() != 10) {
            AnimationHelper.doShakeAnim(fa, phoneEd);
            AppHelper.showErrorToast(fa, fa.getString(R.string.err_not_valid_mobile));
        } else if(TextUtils.isEmpty(password)) {
            AnimationHelper.doShakeAnim(fa, passwordEd);
            AppHelper.showErrorToast(fa, fa.getString(R.string.err_password_empty_sign_up));
        }
        else if(TextUtils.isEmpty(confirmPassword)) {
            AnimationHelper.doShakeAnim(fa, c_password);
            AppHelper.showErrorToast(fa, fa.getString(R.string.err_c_password_empty));
        }
        else if(!password.equals(confirmPassword)) {
            AnimationHelper.doShakeAnim(fa, passwordEd);
            AnimationHelper.doShakeAnim(fa, c_password);
            AppHelper.showErrorToast(fa, fa.getString(R.string.err_c_password_mismatch));
        }
        else
            proceedToSignUp(email, phone, password);
    }

    private void proceedToSignUp(String email, String phone, String password) {
        if(retrofitHelper != null) {
            // The password is passed for both the password and the confirmation, which are equal
            // by now. countryCode and dialCode come from the picker or from their defaults.
            retrofitHelper.callApi(retrofitHelper.getApiClient().makeSignUp(email, password,  password, "", countryCode,
                    dialCode, phone, "gcm", "gcm"));
        }
    }

    /**
     * clearViews runs before the switch, so every tab change empties the inputs. Position 0 shows
     * the phone and confirm-password fields and hides forgot-password and social login. Position 1
     * does the reverse. Any other value only clears the fields and sets currentView.
     */
    private void updateUi(int pos,Activity fa) {
        clearViews();
        currentView = pos;
        switch (pos){
            case 0:
                loginOrSignUp = 0;
                clearViews();
                joinUsTxt1.setText(fa.getString(R.string.join_us));
                joinUsTxt2.setText(fa.getString(R.string.create_account));
                phoneContainer.setVisibility(View.VISIBLE);
                c_password.setVisibility(View.VISIBLE);
                forgot_password.setVisibility(View.GONE);
                on_social_txt.setVisibility(View.GONE);
                social_lay.setVisibility(View.GONE);
                join_us_btn.setText(fa.getString(R.string.join_us));
                Spannable signInFooterText = new SpannableString(fa.getString(R.string.already_a_member_sign_in_now));
                // The colour covers characters 18 through 28 of the resource text, since the end
                // index is exclusive. If that text gets shorter than 29 characters, setSpan throws
                // IndexOutOfBoundsException.
                signInFooterText.setSpan(new ForegroundColorSpan(fa.getResources().getColor(R.color.button_green)), 18,29,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                signInNowFooter.setText(signInFooterText);
                newMemberTv.setVisibility(View.GONE);
                signInNowFooter.setVisibility(View.VISIBLE);
                isEmail = true;
                // TransitionManager needs API level 19 (KitKat), so older devices skip the
                // animated layout change.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(loginContainer);
                }
                AnimationHelper.slideDownAndShow(joinUsTxt2);
                AnimationHelper.slideDownAndShow(emailEd);
                AnimationHelper.slideDownAndShow(phoneContainer);
                AnimationHelper.slideDownAndShow(c_password);
                break;
            case 1:
                loginOrSignUp = 1;
                joinUsTxt1.setText(fa.getString(R.string.welcome_back));
                clearViews();
                // Hides the fields used only for sign-up and empties the second heading, so the
                // login form keeps just email and password.
                setAnimationOut();
                forgot_password.setVisibility(View.VISIBLE);
                on_social_txt.setVisibility(View.VISIBLE);
                social_lay.setVisibility(View.VISIBLE);
                join_us_btn.setText(fa.getString(R.string.welcome_back));
                Spannable newMemberText = new SpannableString(fa.getString(R.string.not_a_member_create_an_account));
                // Same rule as the sign-up footer: it colours indices 23 through 33, and the
                // resource text must be at least 34 characters long.
                newMemberText.setSpan(new ForegroundColorSpan(fa.getResources().getColor(R.color.button_green)), 23,34,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                newMemberTv.setText(newMemberText);
                signInNowFooter.setVisibility(View.GONE);
                newMemberTv.setVisibility(View.VISIBLE);
                isEmail = false;
                break;
        }
    }

    /**
     * The dial code label is reset to dialCode without the trailing space that the picker listener
     * adds.
     */
    private void clearViews() {
        emailEd.setText("");
        phoneEd.setText("");
        dialCodeTv.setText(dialCode);
        passwordEd.setText("");
        c_password.setText("");
    }

    private void setAnimationOut() {
        joinUsTxt2.setText("");
        joinUsTxt2.setVisibility(View.GONE);
        AnimationHelper.slideToRightAndHide(phoneContainer);
        AnimationHelper.slideToRightAndHide(c_password);

    }


    void showCountryChooser(FragmentManager fragmentManager) {
        // Relies on initView having created countryPickerDialog.
        countryPickerDialog.show(fragmentManager, "COUNTRY_PICKER");
    }

    /** Parse the response of the server **/
    void parseResponse(Response<ResponseBody> response) {
        // The forgot-password reply is picked out by its request URL before the body is looked at,
        // so any reply to that call shows the success toast.
        if(response.raw().request().url().toString().contains("forgot")) {
            AppHelper.showToast(fa,"Password reset link has been sent to the given mail, check your mail and change password!");
        } else if(response.body() != null) {
            ResponseBody body = response.body();
            // Only status "1" with a user data list goes further, and only the first entry of the
            // list is used.
            if (body.getStatus().equals("1") && body.getUserData() != null) {
                if (body.getUserData().get(0) != null) {
                    UserData userData = body.getUserData().get(0);
                    // A user id is required. Without one an error toast is shown and nothing is
                    // stored. Every other field is saved only when non-null, so an older stored
                    // value stays for any field the server leaves out.
                    if (userData.getUserId() != null) {
                        dataStorage.saveString("user_id",userData.getUserId());
                        if(userData.getUserName() != null) {
                            dataStorage.saveString("user_name", userData.getUserName());
                        }
                        if (userData.getUserEmail() != null) {
                            dataStorage.saveString("user_email", userData.getUserEmail());
                        }
                        if (userData.getUserPhone() != null) {
                            dataStorage.saveString("user_mobile", userData.getUserPhone());
                        }
                        if (userData.getUserImage() != null) {
                            dataStorage.saveString("user_image", userData.getUserImage());
                        }
                        if (userData.getUserPhoneCode() != null) {
                            dataStorage.saveString("user_mobile_code", userData.getUserPhoneCode());
                        }
                        if (userData.getUserCountryCode() != null) {
                            dataStorage.saveString("user_country_code", userData.getUserCountryCode());
                            AppHelper.printLog("country codee: " + userData.getUserCountryCode());
                            // Also stores the country name that matches this code.
                            updateCountry(userData.getUserCountryCode());
                        }
                        if (userData.getUserPincode() != null) {
                            dataStorage.saveString("user_pin_code", userData.getUserPincode());
                        }
                        if (userData.getUserState() != null) {
                            dataStorage.saveString("user_state", userData.getUserState());
                        }
                        if (userData.getUserCity() != null) {
                            dataStorage.saveString("user_city", userData.getUserCity());
                        }
                        if (userData.getUserAddress() != null) {
                            dataStorage.saveString("user_address", userData.getUserAddress());
                        }
                        if (userData.getUserPan() != null) {
                            dataStorage.saveString("pan_number", userData.getUserPan());
                        }
                        if (userData.getUserSocialLinks() != null) {
                            try {
                                // Social links arrive as a JSON text. Each of the three known keys
                                // is saved under its own storage key. Malformed JSON is logged and
                                // skipped, and the login still completes below.
                                JSONObject jsonObject = new JSONObject(userData.getUserSocialLinks());
                                if (jsonObject.length() > 0) {
                                    if (jsonObject.has("facebook")) {
                                        String fb = jsonObject.getString("facebook");
                                        AppHelper.printLog("Fb: " + fb);
                                        dataStorage.saveString("fb_id", fb);
                                    }
                                    if (jsonObject.has("twitter")) {
                                        String tw = jsonObject.getString("twitter");
                                        AppHelper.printLog("twitter: " + tw);
                                        dataStorage.saveString("twitter_id", tw);
                                    }
                                    if (jsonObject.has("linkedin")) {
                                        String li = jsonObject.getString("linkedin");
                                        AppHelper.printLog("linkedIn: " + li);
                                        dataStorage.saveString("linked_in_id", li);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppHelper.printLog("Exception in loading social media details");
                            }
                        }
                        // The flag is written after all user fields, then control passes to
                        // loginModel to leave the screen.
                        dataStorage.saveBoolean("is_logged",true);
                        loginModel.checkAndMove(true);
                    } else
                        AppHelper.showErrorToast(fa, fa.getString(R.string.err_connecting));
                }
            }
        }

    }

    private void updateCountry(String userCountryCode) {
        // Linear, case-insensitive scan of every country. Each match writes "user_country", so the
        // last match wins. No match leaves any earlier stored value in place.
        Country[] countries = Country.getAllCountries();
        for(Country country : countries) {
            if(country.getCode().equalsIgnoreCase(userCountryCode)) {
                AppHelper.printLog("Country Updated: " +  country.getDialCode() + "\t" + country.getCode() + "\t" + country.getName());
                dataStorage.saveString("user_country", country.getName());
            }
        }


    }

    /** Load Google signin **/
    void loadGSignIn(LoginActivity loginActivity) {
        // Asks for the email along with the default sign-in data. handleSignInResult reads that
        // email into gEmail.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties connecting and disconnecting the client to the activity's
        // lifecycle, and reports failures to onConnectionFailed on this presenter.
        mGoogleApiClient = new GoogleApiClient.Builder(loginActivity)
                .enableAutoManage(loginActivity /* Activity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    void handleSignInResult(GoogleSignInResult result) {

        // A null result returns before signOutGMail, so no sign-out happens in that case.
        if (result == null) {
            AppHelper.printLog("Google Sign in  result null");
            return;
        }
        if (result.getStatus().isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                gId = acct.getId();
                gEmail = acct.getEmail();
                // String concatenation turns a null photo URL into the text "null".
                gPic = "" + acct.getPhotoUrl();
                gName = acct.getDisplayName();
            }

            AppHelper.printLog("Id: " + gId);
            AppHelper.printLog("emailId: " + gEmail);
            AppHelper.printLog("photo_url: " + gPic);
            AppHelper.printLog("name: " + gName);

            // Runs whenever the status succeeds, even when acct is null, and sends whatever the
            // Google fields currently hold.
            makeSignUpGoogle();
        }

        // Runs after both success and failure. The server login uses only the values already
        // copied into the fields.
        signOutGMail();
    }

    private void makeSignUpGoogle() {
        if(retrofitHelper != null) {
            // Compared with makeSignUpFb, the provider id sits in the fifth argument here. The
            // Facebook id goes in the fourth.
            retrofitHelper.callApi(retrofitHelper.getApiClient().makeLogin("Google", gEmail, "", "", gId, gName, "gcm", "app_version"));
        }
    }

    private void signOutGMail() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(status -> AppHelper.printLog("Email Details received and signed out!"));
    }

    /**
     * @param callbackManager : login callback manager from fb to work with
     */
    public void makeFbLogin(CallbackManager callbackManager) {
        AppHelper.printLog("Trying to login with fb");
        // Uses fa, so initView must have run. The Facebook SDK delivers the result through
        // callbackManager, which the activity has to feed from its activity result.
        LoginManager.getInstance().logInWithReadPermissions(fa, Arrays.asList("public_profile", "email"));
        // Registers a new callback on every call, after the login request has been started.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is kept, then used at once to fetch the profile that the server login
                // needs.
                mAccessToken = loginResult.getAccessToken();
                getUserProfile(mAccessToken);
                AppHelper.printLog("Fb login success");
            }

            @Override
            public void onCancel() {
                AppHelper.showErrorToast(fa, "Facebook login cancelled!");
            }

            @Override
            public void onError(FacebookException e) {
                AppHelper.showErrorToast(fa, "Facebook login error!");
                AppHelper.printLog("Fb Error: " + e.getMessage());
            }
        });
    }

    /**
     * @param currentAccessToken : access token got from logging in authorization
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        // Each field is read only when the reply has it; the picture URL sits under picture, then
        // data, then url. A null object or any JSON error lands in the catch, which skips the
        // server call.
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken, (object, response) -> {
            try {
                if (object.has("email"))
                    fbEmail = object.getString("email");
                if (object.has("name"))
                    fbName = object.getString("name");
                if (object.has("phone"))
                    fbMobile = object.getString("phone");
                if (object.has("picture")) {
                    fbPic = object.getJSONObject("picture").getJSONObject("data").getString("url");
                }
                if (object.has("id"))
                    fbId = object.getString("id");

                AppHelper.printLog("Fb Data:-");
                AppHelper.printLog("fbEmail: " + fbEmail);
                AppHelper.printLog("fbName: " + fbName);
                AppHelper.printLog("fbMobile: " + fbMobile);
                AppHelper.printLog("fbPic: " + fbPic);
                AppHelper.printLog("fbId: " + fbId);

                makeSignUpFb();
            } catch (Exception e) {
                AppHelper.printLog("fbLogin exception!");
                e.printStackTrace();
            }
            // Logs out of Facebook after success or failure alike, once the profile values have
            // been copied.
            LoginManager.getInstance().logOut();
        });
        Bundle parameters = new Bundle();
        // Limits the Graph reply to these fields and asks for a 256 by 256 picture.
        parameters.putString("fields", "id, name, email, picture.width(256).height(256)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void makeSignUpFb() {
        if(retrofitHelper != null) {
            // The Facebook id goes in the fourth argument, and the fifth stays empty. The Google
            // path fills the fifth instead.
            retrofitHelper.callApi(retrofitHelper.getApiClient().makeLogin("Facebook", fbEmail, "", fbId, "", fbName, "gcm", "app_version"));
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs the failure. The sign-in buttons stay enabled.
        AppHelper.printLog("mGoogleApiClient connection failed!");
    }
}
