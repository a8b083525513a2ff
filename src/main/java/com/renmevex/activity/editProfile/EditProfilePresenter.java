/*
 * Checks the edit-profile form, sends it as a multipart profile update, then fetches the profile
 * again and caches it locally. isAllDataAvailable copies the trimmed form values into fields, and
 * proceedToUpdate reads those fields, so it should run only after validation returned true. Each
 * API success comes back through onApiSuccess, which tells the two calls apart by request URL: a
 * successful update triggers loadProfile, and the fetched profile goes to saveResponse.
 * saveResponse writes the profile into DataStorage and broadcasts "ProfileUpdate". The country
 * picker listener keeps dialCode and countryCode, which start as "+91" and "IN".
 */
package com.renmevex.activity.editProfile;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.renmevex.R;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.UserData;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.CountryPicker.CountryPickerDialog;
import com.renmevex.utils.DataStorage;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Holds one form submission at a time, because validation and upload share the field snapshot
 * below.
 */
class EditProfilePresenter {

    private Context context;
    private EditProfileModel editProfileModel;
    private RetrofitHelper retrofitHelper;
    private DataStorage dataStorage;

    /**
     * Trimmed form values. They stay null until isAllDataAvailable first reaches them, and after a
     * failed check they keep whatever an earlier call stored.
     */
    private String name, mobile, state, city, pinCode, pan, fb, twitter, linkedIn;
    /**
     * profileImagePath may be a local file path or a remote URL. dialCode and countryCode change
     * only through the picker listener.
     */
    private String profileImagePath, dialCode, countryCode;

    private CountryPickerDialog countryPickerDialog;

    EditProfilePresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, EditProfileModel editProfileModel) {
        this.context = context;
        this.editProfileModel = editProfileModel;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        // These defaults are sent with the update unless the user picks a country first.
        dialCode = "+91";
        countryCode = "IN";
        // One dialog is created and reused, and the listener is attached only when newInstance
        // returned a dialog.
        countryPickerDialog = CountryPickerDialog.newInstance("Choose your country:");
        if (countryPickerDialog != null)
            countryPickerDialog.setListener((name, code, dialCode, flagDrawableResID, countryId) -> {
                AppHelper.printLog("Dial code: " + dialCode + "\tCountry COde: " + code + "\tCountry Name" + name);
                // The lambda parameter dialCode hides the field, so "this." is needed here. The
                // parameter is named code, so countryCode needs no prefix.
                this.dialCode = dialCode;
                countryCode = code;
                countryPickerDialog.dismiss();
                // The model gets both the flag resource and the dial code so it can refresh the
                // country display.
                editProfileModel.onCountryChosen(flagDrawableResID, dialCode);
            });
    }

    /**
     * Checks run in order: image, name, mobile, state, city, pin. The first failure shows a toast
     * and returns false, and later fields are not read. PAN and the three social fields are
     * optional and stored even when empty.
     */
    boolean isAllDataAvailable(String profileImagePath, EditText etName, EditText etMobile, EditText etState, EditText etCity, EditText etPost, EditText etPan, EditText etFb, EditText etTwitter, EditText etLinkedIn) {
        // The path is stored before the emptiness check, so it is kept even when validation fails.
        this.profileImagePath = profileImagePath;
        if (TextUtils.isEmpty(profileImagePath)) {
            AppHelper.showErrorToast(context, context.getString(R.string.act_edit_profile_error_until_image));
            return false;
        }
        name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AppHelper.showErrorToast(context, context.getString(R.string.act_edit_profile_error_until_name));
            return false;
        }
        mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            AppHelper.showErrorToast(context, context.getString(R.string.act_edit_profile_error_until_phone_number));
            return false;
        } else if (mobile.length() < 5) {
            AppHelper.showErrorToast(context, context.getString(R.string.act_edit_profile_error_until_make_phone_number_valid));
            return false;
        }
        state = etState.getText().toString().trim();
        if (TextUtils.isEmpty(state)) {
            AppHelper.showErrorToast(context, context.getString(R.string.act_edit_profile_error_until_state));
            return false;
        }
        city = etCity.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            AppHelper.showErrorToast(context, context.getString(R.string.act_edit_profile_error_until_city));
            return false;
        }
        pinCode = etPost.getText().toString().trim();
        if (TextUtils.isEmpty(pinCode)) {
            AppHelper.showErrorToast(context, context.getString(R.string.act_edit_profile_error_until_enter_post));
            return false;
        }
        // These fields have no check, so empty strings are sent as empty parts.
        pan = etPan.getText().toString().trim();
        fb = etFb.getText().toString().trim();
        twitter = etTwitter.getText().toString().trim();
        linkedIn = etLinkedIn.getText().toString().trim();
        return true;
    }

    /**
     * Does nothing when retrofitHelper is null. Every text value becomes its own text/plain part,
     * and the result arrives later through onApiSuccess.
     */
    void proceedToUpdate() {
        if (retrofitHelper != null) {
            // The user id comes from the "user_id" key, which saveResponse also rewrites after
            // each profile fetch.
            RequestBody rbUserId = RequestBody.create(MediaType.parse("text/plain"), dataStorage.getString("user_id"));
            RequestBody rbName = RequestBody.create(MediaType.parse("text/plain"), name);
            RequestBody rbCountryCode = RequestBody.create(MediaType.parse("text/plain"), countryCode);
            RequestBody rbDialCode = RequestBody.create(MediaType.parse("text/plain"), dialCode);
            RequestBody rbMobile = RequestBody.create(MediaType.parse("text/plain"), mobile);
            RequestBody rbPostCode = RequestBody.create(MediaType.parse("text/plain"), pinCode);
            RequestBody rbPan = RequestBody.create(MediaType.parse("text/plain"), pan);
            RequestBody rbCity = RequestBody.create(MediaType.parse("text/plain"), city);
            RequestBody rbState = RequestBody.create(MediaType.parse("text/plain"), state);
            RequestBody rbFb = RequestBody.create(MediaType.parse("text/plain"), fb);
            RequestBody rbLinkedIn = RequestBody.create(MediaType.parse("text/plain"), linkedIn);
            RequestBody rbTwitter = RequestBody.create(MediaType.parse("text/plain"), twitter);

            // A remote URL means the image is unchanged, so no file is uploaded
            MultipartBody.Part filePart = null;
            // Any path containing "http" anywhere, not only at the start, counts as remote and
            // skips the file part.
            if (!profileImagePath.contains("http")) {
                File file = new File(profileImagePath);
                RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), file);
                // The image is sent under the form field "userImage" with the file's own name.
                filePart = MultipartBody.Part.createFormData("userImage", file.getName(), requestBodyFile);
            }
            // filePart is null for a remote image, so the request carries no file in that case.
            retrofitHelper.callApi(retrofitHelper.getApiClient().updateProfile(rbUserId, rbName, rbCountryCode, rbDialCode, rbMobile, rbPostCode, rbPan, null, rbCity, rbState, rbFb, rbLinkedIn, rbTwitter, filePart));
        }
    }

    /**
     * The chooser callback maps code 1 to the gallery and 0 to the camera. Any other code does
     * nothing.
     */
    void showImageChooserDialog() {
        AppHelper.showImageChooseDialog(context, code -> {
            switch (code) {
                case 1:
                    editProfileModel.openGallery(AppHelper.getGalleryUriIntent());
                    break;
                case 0:
                    editProfileModel.openCamera();
            }
        });
    }

    /**
     * Shows the dialog created in the constructor under the tag "COUNTRY_PICKER".
     */
    void showCountryChooser(FragmentManager fragmentManager) {
        countryPickerDialog.show(fragmentManager, "COUNTRY_PICKER");
    }

    /**
     * A response whose URL contains "get_profile_info" is treated as the profile fetch and cached.
     * Any other response with status "1" is treated as the update and starts a fetch, so one save
     * runs update, then loadProfile, then this method again, then saveResponse.
     */
    void onApiSuccess(Response<ResponseBody> response) {
        if (String.valueOf(response.raw().request().url()).contains("get_profile_info")) {
            saveResponse(response);
        } else {
            ResponseBody body = response.body();
            if (body != null && body.getStatus().equals("1"))
                loadProfile(dataStorage.getString("user_id"));
        }
    }

    /**
     * Saves only the first UserData entry, and only when status is "1" and the user id is
     * non-null. Every other field is written only when non-null, so fields the server leaves out
     * keep their old cached values.
     */
    private void saveResponse(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (body != null && body.getStatus().equals("1")) {
            if (body.getUserData() != null) {
                if (body.getUserData().get(0) != null) {
                    UserData userData = body.getUserData().get(0);
                    if (userData.getUserId() != null) {
                        dataStorage.saveString("user_id", userData.getUserId());
                        if (userData.getUserName() != null) {
                            dataStorage.saveString("user_name", userData.getUserName());
                        }
                        if (userData.getUserEmail() != null)
                            dataStorage.saveString("user_email", userData.getUserEmail());
                        if (userData.getUserPhone() != null)
                            dataStorage.saveString("user_mobile", userData.getUserPhone());
                        if (userData.getUserImage() != null)
                            dataStorage.saveString("user_image", userData.getUserImage());
                        if (userData.getUserPhoneCode() != null)
                            dataStorage.saveString("user_mobile_code", userData.getUserPhoneCode());
                        if (userData.getUserCountryCode() != null)
                            dataStorage.saveString("user_country_code", userData.getUserCountryCode());
                        if (userData.getUserPincode() != null)
                            dataStorage.saveString("user_pin_code", userData.getUserPincode());
                        if (userData.getUserState() != null)
                            dataStorage.saveString("user_state", userData.getUserState());
                        if (userData.getUserCity() != null)
                            dataStorage.saveString("user_city", userData.getUserCity());
                        if (userData.getUserAddress() != null)
                            dataStorage.saveString("user_address", userData.getUserAddress());
                        if (userData.getUserPan() != null)
                            dataStorage.saveString("pan_number", userData.getUserPan());
                        // The social links arrive as a JSON string. Each of "facebook", "twitter"
                        // and "linkedin" is saved only when its key is present.
                        if (userData.getUserSocialLinks() != null) {
                            try {
                                JSONObject object = new JSONObject(userData.getUserSocialLinks());
                                if (object.length() > 0) {
                                    if (object.has("facebook")) {
                                        String fbId = object.getString("facebook");
                                        AppHelper.printLog("Fb: " + fbId);
                                        dataStorage.saveString("fb_id", fbId);
                                    }
                                    if (object.has("twitter")) {
                                        String twitterId = object.getString("twitter");
                                        AppHelper.printLog("twitter: " + twitterId);
                                        dataStorage.saveString("twitter_id", twitterId);
                                    }
                                    if (object.has("linkedin")) {
                                        String linkedInId = object.getString("linkedin");
                                        AppHelper.printLog("linkedIn: " + linkedInId);
                                        dataStorage.saveString("linked_in_id", linkedInId);
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse error is only logged. The fields saved above stay saved,
                                // and the broadcast below still runs.
                                e.printStackTrace();
                                AppHelper.printLog("Exception in loading social media details");
                            }
                        }
                        // Sent after all saves, so receivers for "ProfileUpdate" read the new
                        // cached values.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ProfileUpdate"));
                    }
                }
            }
        }
    }

    /**
     * The response returns through onApiSuccess, whose URL check routes it to saveResponse.
     */
    private void loadProfile(String userId) {
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().getProfileInfo(userId));
    }
}
