/*
 * Checks a new bank beneficiary form and uploads it as one multipart request. initSpinners wires
 * the currency spinner, the KYC spinner and the GST yes/no radio group into presenter fields.
 * isAllAvailable and updateAccountInfo later read those fields alongside the text values passed
 * in. isAllAvailable is the gate: updateAccountInfo wraps values without checking them, so it
 * relies on the same non-empty currency, KYC type and photo paths. A reply with status "1" passed
 * to onApiSuccess opens a success dialog whose callback forwards to model.onDone.
 * checkAndOpenChooser routes a photo pick to the model's camera or gallery method once permissions
 * are in place.
 */
package com.renmevex.activity.addNewAccount;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renmevex.R;
import com.renmevex.dialogs.FundRaisePostSuccessDialog;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.utils.PermissionsHandler;
import com.renmevex.views.CustomSpinner;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

class AddNewAccountPresenter {
    private Context context;
    private DataStorage dataStorage;
    private PermissionsHandler permissionsHandler;
    private RetrofitHelper retrofitHelper;
    private FundRaisePostSuccessDialog fundRaisePostSuccessDialog;
    /**
     * Set only by the currency spinner listener, so it is null until a selection is made;
     * isAllAvailable reports that as an error.
     */
    private String currency;
    /**
     * Starts true, so the GST fields are required and shown by default; initSpinners pushes this
     * state to the view once, and the radio group updates it afterwards.
     */
    private boolean isGstRegistered = true;
    /**
     * Fixed country sent with every upload; nothing in this class changes it.
     */
    private String countryCode = "IN";
    private AddNewAccountModel model;
    /**
     * Set only by the KYC spinner listener, so it stays null until the user picks an entry.
     */
    private String kycType;

    AddNewAccountPresenter(Context context, DataStorage dataStorage, RetrofitHelper retrofitHelper, PermissionsHandler permissionsHandler, AddNewAccountModel model) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.permissionsHandler = permissionsHandler;
        this.model = model;
        initDialogs();
    }

    private void initDialogs() {
        // The dialog is built once here and reused for every success; its callback forwards to
        // model.onDone.
        fundRaisePostSuccessDialog = new FundRaisePostSuccessDialog(context, () -> model.onDone());
    }

    void initSpinners(CustomSpinner currencyTypeSpinner, CustomSpinner kycTypeSpinner, RadioButton selectedRb, RadioGroup groupRb) {
        // The spinner position indexes straight into the string array, e.g. position 2 stores the
        // third entry of crowdfund_currency_types, so the spinner items and the array must stay in
        // the same order.
        currencyTypeSpinner.setListener(position -> currency = context.getResources().getStringArray(R.array.crowdfund_currency_types)[position]);
        kycTypeSpinner.setListener(position -> kycType = context.getResources().getStringArray(R.array.kyc_docs)[position]);
        selectedRb.setSelected(true);
        // Only yes_rb and no_rb change the flag; any other checked id is ignored and leaves the
        // view as it is.
        groupRb.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.yes_rb:
                    isGstRegistered = true;
                    model.changeViews(true);
                    break;
                case R.id.no_rb:
                    isGstRegistered = false;
                    model.changeViews(false);
                    break;
            }
        });
        // The listener fires only on later changes, so the initial GST state is applied to the
        // view here.
        if (isGstRegistered)
            model.changeViews(true);
    }

    /**
     * Checks fields in a fixed order and stops at the first gap, so the user sees one error toast
     * at a time. For example, an empty account number together with an empty email reports only
     * the account number. Currency and KYC type come from the spinner-set fields, not from the
     * parameters. Returns true only when every required value is present.
     */
    boolean isAllAvailable(String accountNo, String ifscCode, String bankName, String branchName, String accHolderName, String email, String mobile, String state, String city, String idNum, String idName, String idPhotoPath, String chequePhotoPath, String gstName, String gstNo, String gstAddr, String gstState, String gstPhoneNo) {
        if (TextUtils.isEmpty(currency)) {
            showError(context.getString(R.string.err_enter_currency_type));
            return false;
        } else if (TextUtils.isEmpty(accountNo)) {
            showError(context.getString(R.string.err_bank_acc_no));
            return false;
        } else if (TextUtils.isEmpty(ifscCode)) {
            showError(context.getString(R.string.err_ifsc_no));
            return false;
        } else if (TextUtils.isEmpty(bankName)) {
            showError(context.getString(R.string.err_bank_name));
            return false;
        } else if (TextUtils.isEmpty(branchName)) {
            showError(context.getString(R.string.err_bank_branch_name));
            return false;
        } else if (TextUtils.isEmpty(accHolderName)) {
            showError(context.getString(R.string.err_bank_acc_name));
            return false;
        } else if (TextUtils.isEmpty(email)) {
            showError(context.getString(R.string.err_enter_email_address));
            return false;
        } else if (!AppHelper.isValidEmail(email)) {
            showError(context.getString(R.string.err_invalid_email_address));
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            showError(context.getString(R.string.err_mobile_no));
            return false;
        } else if (TextUtils.isEmpty(state)) {
            showError(context.getString(R.string.err_state));
            return false;
        } else if (TextUtils.isEmpty(city)) {
            showError(context.getString(R.string.err_city));
            return false;
        } else if (TextUtils.isEmpty(kycType)) {
            showError(context.getString(R.string.err_type_of_kyc));
            return false;
        } else if (TextUtils.isEmpty(idNum)) {
            showError(context.getString(R.string.err_id_num));
            return false;
        } else if (TextUtils.isEmpty(idName)) {
            showError(context.getString(R.string.err_id_name));
            return false;
        } else if (TextUtils.isEmpty(idPhotoPath)) {
            showError(context.getString(R.string.err_id_doc));
            return false;
        } else if (TextUtils.isEmpty(chequePhotoPath)) {
            showError(context.getString(R.string.err_cnc_file));
            return false;
        } else if (isGstRegistered) {
            if (TextUtils.isEmpty(gstName)) {
                showError(context.getString(R.string.err_gst_name));
                return false;
            } else if (TextUtils.isEmpty(gstNo)) {
                showError(context.getString(R.string.err_gst_no));
                return false;
            } else if (TextUtils.isEmpty(gstAddr)) {
                showError(context.getString(R.string.err_gst_address));
                return false;
            } else if (TextUtils.isEmpty(gstState)) {
                showError(context.getString(R.string.err_gst_state));
                return false;
            } else if (TextUtils.isEmpty(gstPhoneNo)) {
                showError(context.getString(R.string.err_gst_mobile));
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void showError(String msg) {
        AppHelper.hideKeyboard(context);
        AppHelper.showErrorToast(context, msg);
    }

    /**
     * Builds each form value as a text/plain part and passes them, with the two image files, to
     * addBeneficiary in one call. Currency, KYC type and both photo paths are used as they are, so
     * they must already be non-empty, as isAllAvailable checks. The request goes out only when
     * retrofitHelper is set.
     */
    void updateAccountInfo(String accountNo, String ifscCode, String bankName, String branchName, String accHolderName, String email, String mobile, String state, String city, String idNum, String idName, String idPhotoPath, String chequePhotoPath, String gstName, String gstNo, String gstAddr, String gstState, String gstPhoneNo) {
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), dataStorage.getString("user_id"));
        RequestBody country = RequestBody.create(MediaType.parse("text/plain"), countryCode);
        // The local name hides the field, so the field is read through this.currency.
        RequestBody currency = RequestBody.create(MediaType.parse("text/plain"), this.currency);
        RequestBody banckName = RequestBody.create(MediaType.parse("text/plain"), bankName);
        RequestBody ifsc = RequestBody.create(MediaType.parse("text/plain"), ifscCode);
        RequestBody accNo = RequestBody.create(MediaType.parse("text/plain"), accountNo);
        RequestBody bannchname = RequestBody.create(MediaType.parse("text/plain"), branchName);
        RequestBody accholderName = RequestBody.create(MediaType.parse("text/plain"), accHolderName);
        RequestBody emailAddr = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody mobileNumber = RequestBody.create(MediaType.parse("text/plain"), mobile);
        RequestBody cityName = RequestBody.create(MediaType.parse("text/plain"), city);
        RequestBody stateName = RequestBody.create(MediaType.parse("text/plain"), state);
        RequestBody docType = RequestBody.create(MediaType.parse("text/plain"), kycType);
        RequestBody docId = RequestBody.create(MediaType.parse("text/plain"), idNum);
        RequestBody docName = RequestBody.create(MediaType.parse("text/plain"), idName);
        // The flag is sent as the text Yes or No.
        RequestBody gstStatus = RequestBody.create(MediaType.parse("text/plain"), isGstRegistered ? "Yes" : "No");
        // GST parts stay null unless GST registration is selected, and in that case they are
        // passed to addBeneficiary as null.
        RequestBody gstName_ = null;
        RequestBody gstNo_ = null, gstAddr_ = null, gstState_ = null, gstMobile_ = null;
        AppHelper.printLog("USER_ID: " + dataStorage.getString("user_id"));
        AppHelper.printLog("countryCode: " + countryCode);
        AppHelper.printLog("currency " + this.currency);
        AppHelper.printLog("bankName: " + bankName);
        AppHelper.printLog("ifscNo: " + ifscCode);
        AppHelper.printLog("accNo: " + accountNo);
        AppHelper.printLog("branchName: " + branchName);
        AppHelper.printLog("accHolderName: " + accHolderName);
        AppHelper.printLog("email " + email);
        AppHelper.printLog("mobile: " + mobile);
        AppHelper.printLog("city: " + city);
        AppHelper.printLog("state: " + state);
        AppHelper.printLog("kycType: " + kycType);
        AppHelper.printLog("idName: " + idName);
        AppHelper.printLog("idNum: " + idNum);
        if (isGstRegistered) {
            gstName_ = RequestBody.create(MediaType.parse("text/plain"), gstName);
            gstNo_ = RequestBody.create(MediaType.parse("text/plain"), gstNo);
            gstAddr_ = RequestBody.create(MediaType.parse("text/plain"), gstAddr);
            gstState_ = RequestBody.create(MediaType.parse("text/plain"), gstState);
            gstMobile_ = RequestBody.create(MediaType.parse("text/plain"), gstPhoneNo);
            AppHelper.printLog("gst registered");
        } else
            AppHelper.printLog("gst not registered");
        AppHelper.printLog("gstRegName: " + gstName);
        AppHelper.printLog("gstNum: " + gstNo);
        AppHelper.printLog("gstAddr: " + gstAddr);
        AppHelper.printLog("gstState: " + gstState);
        AppHelper.printLog("gstMobile: " + gstPhoneNo);
        MultipartBody.Part docFilePart;
        MultipartBody.Part cncFilePart;
        File idDocImgFile = new File(idPhotoPath);
        RequestBody docFile = RequestBody.create(MediaType.parse("image/*"), idDocImgFile);
        docFilePart = MultipartBody.Part.createFormData("ben_doc_file", idDocImgFile.getName(), docFile);
        File cncFileImgFile = new File(chequePhotoPath);
        RequestBody cncFileFile = RequestBody.create(MediaType.parse("image/*"), cncFileImgFile);
        cncFilePart = MultipartBody.Part.createFormData("ben_cancelled_cheque_file", cncFileImgFile.getName(), cncFileFile);
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().addBeneficiary(userId, country, currency, banckName, ifsc, accNo, bannchname, accholderName, emailAddr, mobileNumber, cityName, stateName, docType, docId, docName, docFilePart, cncFilePart, gstStatus, gstName_, gstNo_, gstAddr_, gstState_, gstMobile_));
    }

    /**
     * Only a non-null body whose status is exactly "1" counts as success; any other reply shows
     * nothing here. The isShowing check stops a second success from reopening a dialog already on
     * screen.
     */
    void onApiSuccess(Response<ResponseBody> response) {
        if (response != null) {
            if (response.body() != null && "1".equals(response.body().getStatus())) {
                if (fundRaisePostSuccessDialog != null)
                    if (!fundRaisePostSuccessDialog.isShowing()) {
                        fundRaisePostSuccessDialog.setData("Beneficiary added successfully!", "Our team will review and update soon.");
                        fundRaisePostSuccessDialog.show();
                    }
            }
        }
    }

    void checkAndOpenChooser() {
        // Permissions are set up first so the check below tests camera and storage. If any is
        // missing, they are requested with code 4 and no chooser opens on this call.
        permissionsHandler.initStorageAndCameraPermissions();
        if (!permissionsHandler.isAllPermissionAvailable())
            permissionsHandler.askAllPermissions(4);
        else
            AppHelper.showImageChooseDialog(context, which -> {
                // Item 0 opens the camera and item 1 the gallery; any other choice does nothing.
                switch (which) {
                    case 0:
                        model.openCamera();
                        break;
                    case 1:
                        model.openGallery(AppHelper.getGalleryUriIntent());
                        break;
                }
            });
    }
}
