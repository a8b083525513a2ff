/*
 * Drives a fundraiser form by keeping two path lists, one for extra images and one for document
 * images, each shown through its own MoreImageAdapter and handed to FundRaisingFormModel. Picking
 * goes through openMoreImgChooser or openDocImgChooser, which set isDoc, and updateRecycler then
 * appends the returned Uris to the list isDoc points at, so an opener must run before each
 * updateRecycler call. Entries containing "http" are treated as files already on the server, and
 * other entries as local paths. isAllDataAvailable validates the form, proceedToSubmit builds one
 * multipart request with new local files and, when editing, the names of removed server files, and
 * onApiSuccess shows the result dialog.
 */
package com.renmevex.activity.fundRaisingForm2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.renmevex.R;
import com.renmevex.activity.fundRaisingForm2.adapter.MoreImageAdapter;
import com.renmevex.dialogs.FundRaisePostSuccessDialog;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.utils.ImageHelpers;
import com.renmevex.utils.PermissionsHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class FundRaisingFormPresenter {
    private Context context;
    private DataStorage dataStorage;
    private PermissionsHandler permissionsHandler;
    /**
     * Extra-image entries. initView puts a null entry first as the add slot; later entries are
     * local paths or server URLs.
     */
    private ArrayList<String> moreImgPath = new ArrayList<>();
    /**
     * Document-image entries, kept under the same rules as moreImgPath.
     */
    private ArrayList<String> docsImgPath = new ArrayList<>();
    private MoreImageAdapter moreImageAdapter, docsImgAdapter;
    /**
     * Sent as the raisingFor form field. It starts as "me" and only the radio listener changes it.
     */
    private String raisingFor = "me";
    /**
     * Which list the next updateRecycler call fills. Only the two chooser openers set it.
     */
    private boolean isDoc;
    private RetrofitHelper retrofitHelper;
    private FundRaisingFormModel fundRaisingFormModel;
    /**
     * Comma-joined names of removed server files, built in proceedToSubmit and sent as text parts.
     */
    private String deletedImgFiles = "", deletedDocFiiles = "";
    /**
     * Server URLs the user removed, collected by the delete dialogs and read by proceedToSubmit
     * when editing.
     */
    private ArrayList<String> deletedImgsList = new ArrayList<>(), deletedDocsList = new ArrayList<>();
    /**
     * Saved by proceedToSubmit so that onApiSuccess can choose between the posted and saved
     * titles.
     */
    private boolean isDraft;

    public FundRaisingFormPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, PermissionsHandler permissionsHandler, FundRaisingFormModel fundRaisingFormModel) {
        this.context = context;
        this.retrofitHelper = retrofitHelper;
        this.dataStorage = dataStorage;
        this.fundRaisingFormModel = fundRaisingFormModel;
        this.permissionsHandler = permissionsHandler;
    }

    /**
     * If any storage or camera permission is missing, it requests them with request code 4 and
     * returns without showing a chooser, so the caller has to invoke this again once permission is
     * granted.
     */
    void checkAndOpenChooser() {
        permissionsHandler.initStorageAndCameraPermissions();
        if (!permissionsHandler.isAllPermissionAvailable()) {
            permissionsHandler.askAllPermissions(4);
            return;
        }
        AppHelper.showImageChooseDialog(context, option -> {
            // Option 0 opens the camera and option 1 opens the gallery; any other option does
            // nothing.
            switch (option) {
                case 0:
                    fundRaisingFormModel.openCamera();
                    break;
                case 1:
                    fundRaisingFormModel.openGallery(AppHelper.getGalleryUriIntent());
                    break;
            }
        });
    }

    void openDocImgChooser() {
        isDoc = true;
        // The null add-slot counts toward the limit of 6. For example, a list holding the null
        // slot and two files has size 3, so the picker allows 3 more, and a null slot plus five
        // files gives 0 and shows the toast.
        int imgLeft = 6 - docsImgPath.size();
        if (imgLeft == 0) {
            AppHelper.showErrorToast(context, context.getString(R.string.image_limit_reached));
            return;
        }
        // The context is cast to Activity, so this presenter needs an Activity context. The picker
        // hands its result to that Activity, and the isDoc value set above decides which list
        // updateRecycler fills.
        FishBun.with((Activity) context)
                .setImageAdapter(new GlideAdapter())
                .setMaxCount(imgLeft)
                .setMinCount(0)
                .setPickerSpanCount(5)
                .setActionBarColor(Color.parseColor("#FFEA7625"), Color.parseColor("#FFEA7625"), false)
                .setActionBarTitleColor(Color.parseColor("#FFFFFF"))
                .setAlbumSpanCount(2, 3)
                .setButtonInAlbumActivity(false)
                .setCamera(true)
                .exceptGif(true)
                .setReachLimitAutomaticClose(true)
                .startAlbum();

    }

    void openMoreImgChooser() {
        isDoc = false;
        // The same limit as for documents, applied to the extra-image list.
        int imgLeft = 6 - moreImgPath.size();
        if (imgLeft == 0) {
            AppHelper.showErrorToast(context, context.getString(R.string.image_limit_reached));
            return;
        }
        FishBun.with((Activity) context)
                .setImageAdapter(new GlideAdapter())
                .setMaxCount(imgLeft)
                .setMinCount(0)
                .setPickerSpanCount(5)
                .setActionBarColor(Color.parseColor("#FFEA7625"), Color.parseColor("#FFEA7625"), false)
                .setActionBarTitleColor(Color.parseColor("#FFFFFF"))
                .setAlbumSpanCount(2, 3)
                .setButtonInAlbumActivity(false)
                .setCamera(true)
                .exceptGif(true)
                .setReachLimitAutomaticClose(true)
                .startAlbum();
    }

    void initView() {
        // The null entry goes in before the adapter is built. The delete dialogs skip null
        // entries, and isAllDataAvailable subtracts null entries from its counts.
        moreImgPath.add(null);
        moreImageAdapter = new MoreImageAdapter(context, moreImgPath, new MoreImageAdapter.MoreImagesCallback() {
            @Override
            public void onImagesClicked() {
                openMoreImgChooser();
            }

            @Override
            public void onDeleteClick(int position) {
                askAndDelMoreImg(position);
            }
        });
        // The model receives each adapter as soon as it is built. setMoreImages and setDocImgsList
        // later swap in new ones.
        fundRaisingFormModel.setAdapter(moreImageAdapter);
        docsImgPath.add(null);
        docsImgAdapter = new MoreImageAdapter(context, docsImgPath, new MoreImageAdapter.MoreImagesCallback() {
            @Override
            public void onImagesClicked() {
                openDocImgChooser();
            }

            @Override
            public void onDeleteClick(int position) {
                askAndDelDocImage(position);
            }
        });
        fundRaisingFormModel.setDocsAdapter(docsImgAdapter);
    }

    /**
     * Removal happens only when OK is pressed. A server URL is also recorded in deletedDocsList so
     * that an edit submit can report it, while a local path is simply dropped. A null entry at the
     * position is left in place.
     */
    private void askAndDelDocImage(int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .create();
        alertDialog.setMessage("Are you sure you want to remove this image?");
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> {
            if (docsImgPath.size() > 0) {
                if (docsImgPath.get(position) != null) {
                    String path = docsImgPath.get(position);
                    if (path.contains("http")) {
                        deletedDocsList.add(path);
                        AppHelper.printLog("Deleted image: " + path);
                    }
                    docsImgPath.remove(position);
                    docsImgAdapter.notifyDataSetChanged();
                }
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        // The dialog is created new on every call, so it is not yet showing here and is always
        // shown.
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * Works like askAndDelDocImage, but on moreImgPath and deletedImgsList.
     */
    private void askAndDelMoreImg(int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .create();
        alertDialog.setMessage("Are you sure you want to remove this image?");
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> {
            if (moreImgPath.size() > 0) {
                if (moreImgPath.get(position) != null) {
                    String path = moreImgPath.get(position);
                    if (path.contains("http")) {
                        deletedImgsList.add(path);
                        AppHelper.printLog("Deleted image: " + path);
                    }
                    moreImgPath.remove(position);
                    moreImageAdapter.notifyDataSetChanged();
                }
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * Each Uri is turned into a file path by ImageHelpers and appended after the existing entries,
     * so the null slot keeps its position. An empty list adds nothing, but the adapter is still
     * notified.
     */
    void updateRecycler(ArrayList<Uri> uris) {
        AppHelper.printLog("Received images size: " + uris.size());
        AppHelper.printLog(isDoc ? "adding images to doc" : "adding images to mroe img");
        ArrayList<String> images = new ArrayList<>();
        if (uris.size() > 0) {
            for (Uri uri : uris) {
                images.add(ImageHelpers.getRealPathFromURI(context, uri));
            }
        }
        if (isDoc) {
            docsImgPath.addAll(images);
            docsImgAdapter.notifyDataSetChanged();
        } else {
            moreImgPath.addAll(images);
            moreImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a listener is attached here. raisingFor is not read from the group's current state when
     * the listener is set up.
     */
    void initRadioButtons(RadioGroup radioGroup) {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // mySelfRb checked gives "me", any other checked button "others". Before any change
            // the value stays "me".
            raisingFor = ((RadioButton) group.findViewById(R.id.mySelfRb)).isChecked() ? "me" : "others";
            AppHelper.printLog("Raising for: " + raisingFor);
        });
    }

    /**
     * fundType, url and certificateImgPath are accepted but not checked. Checks run in order and
     * only the first failure is shown.
     */
    boolean isAllDataAvailable(String fundType, String endDate, String location, String url,
                               String desc, String mainImg, String certificateImgPath) {
        if (TextUtils.isEmpty(raisingFor)) {
            AppHelper.showErrorToast(context, "Choose whom you are raising funds for");
            return false;
        }
        if (TextUtils.isEmpty(endDate)) {
            AppHelper.showErrorToast(context, "Enter the end date of this fundraise");
            return false;
        }
        if (TextUtils.isEmpty(location)) {
            AppHelper.showErrorToast(context, "Enter the location");
            return false;
        }

        if (TextUtils.isEmpty(mainImg)) {
            AppHelper.showErrorToast(context, "Upload main image");
            return false;
        }
        // Counts the picked files; the null "+" entry is left out.
        if (docsImgPath.size() - Collections.frequency(docsImgPath, null) < 1) {
            AppHelper.showErrorToast(context, "Upload certificate image");
            return false;
        }
        if (moreImgPath.size() - Collections.frequency(moreImgPath, null) < 1) {
            AppHelper.showErrorToast(context, "Upload certificates or documents image on more image section");
            return false;
        }
        if (TextUtils.isEmpty(desc)) {
            AppHelper.showErrorToast(context, "Enter description");
            return false;
        }
        return true;
    }

    /**
     * Expects the form to have passed isAllDataAvailable first. Files already on the server,
     * meaning paths containing "http", are never uploaded again, so an unchanged server main image
     * leaves mainImgPart null.
     */
    void proceedToSubmit(boolean isDraft, boolean isEdit, ResponseBody.ResData prevData, String endDate, String location,
                         String url, String desc, String title, String category, String fundType, String amount, String currency,
                         String causeType, String mainImgPath, String certificateImgPath, String oldCertificateImgPath, String status) {
        this.isDraft = isDraft;
        MultipartBody.Part mainImgPart = null;
        ArrayList<MultipartBody.Part> docs = null;
        ArrayList<MultipartBody.Part> moreImgs = null;
        RequestBody imgsDelete = null, docsDelete = null;
        if (!mainImgPath.contains("http")) {
            File imgPath = new File(mainImgPath);
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), imgPath);
            mainImgPart = MultipartBody.Part.createFormData("fundraiserImage", imgPath.getName(), imgBody);
        }
        // A size of 1 or less is skipped, because with the null slot in place a single entry means
        // nothing was picked. For example, [null, "/sd/a.jpg", a server URL] yields one part for
        // a.jpg.
        if (docsImgPath != null && docsImgPath.size() > 1) {
            docs = new ArrayList<>();
            Iterator<String> iterator = docsImgPath.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                if (path != null && !path.contains("http")) {
                    File file = new File(path);
                    RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
                    docs.add(MultipartBody.Part.createFormData("fundraiserDoc[]", file.getName(), image));
                    AppHelper.printLog("docs image added as: " + path);
                }
            }
        }
        // Deleted files are only reported when editing, also when only the null entry is left.
        if (isEdit) {
            // Removed server files are sent as a comma-separated list of file names
            ArrayList<String> deletedDocs = new ArrayList<>();
            if (deletedDocsList.size() > 0) {
                for (int i = 0; i < deletedDocsList.size(); i++) {
                    // The fixed server upload prefix is removed so that only the file name is
                    // sent.
                    deletedDocs.add(deletedDocsList.get(i).replaceAll("https://fundapp.example/uploads/fundraiser/original/", ""));
                }
            }
            if (deletedDocs.size() > 0) {
                // A list's toString gives "[a.jpg, b.jpg]". Replacing ", " with "," and removing
                // the brackets turns this into "a.jpg,b.jpg".
                deletedDocFiiles = deletedDocs.toString().replace(", ", ",").replaceAll("[\\[\\]]", "");
            }
            // Because deletedDocFiiles is a field, a value built by an earlier submit is still
            // present here when no new deletions were made.
            if (deletedDocFiiles != null && !TextUtils.isEmpty(deletedDocFiiles)) {
                docsDelete = RequestBody.create(MediaType.parse("text/plain"), deletedDocFiiles);
            }
        }

        // Picked extra images are handled the same way as documents, under the part name
        // fundraiserMoreImage[].
        if (moreImgPath != null && moreImgPath.size() > 1) {
            moreImgs = new ArrayList<>();
            Iterator<String> iterator = moreImgPath.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                if (path != null && !path.contains("http")) {
                    File file = new File(path);
                    RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
                    moreImgs.add(MultipartBody.Part.createFormData("fundraiserMoreImage[]", file.getName(), image));
                    AppHelper.printLog("more image added as: " + path);
                }
            }
        }
        // Builds the extra-image deletion list the same way as the document list, with the same
        // prefix removal and comma joining.
        if (isEdit) {
            ArrayList<String> deletedImages = new ArrayList<>();
            if (deletedImgsList.size() > 0) {
                for (int i = 0; i < deletedImgsList.size(); i++) {
                    deletedImages.add(deletedImgsList.get(i).replaceAll("https://fundapp.example/uploads/fundraiser/original/", ""));
                }
            }
            if (deletedImages.size() > 0) {
                deletedImgFiles = deletedImages.toString().replace(", ", ",").replaceAll("[\\[\\]]", "");
            }
            if (deletedImgFiles != null && !TextUtils.isEmpty(deletedImgFiles)) {
                imgsDelete = RequestBody.create(MediaType.parse("text/plain"), deletedImgFiles);
            }

        }

        // Stays null when no previous record is passed, as when creating a new fundraiser.
        // Otherwise it carries the record's fundraiser id.
        RequestBody fundIdRequestBody = null;
        if (prevData != null) {
            fundIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), prevData.getFundraiserId());
            AppHelper.printLog("fundIdRequestBody: " + prevData.getFundraiserId());
        }
        // The user id is read from DataStorage under the key "user_id".
        RequestBody uidRequestBody = RequestBody.create(MediaType.parse("text/plain"), dataStorage.getString("user_id"));
        RequestBody fundTypeRequestBody = RequestBody.create(MediaType.parse("text/plain"), fundType);
        RequestBody categoryRequestBody = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody titleRequestBody = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody currencyRequestBody = RequestBody.create(MediaType.parse("text/plain"), currency);
        RequestBody amountRequestBody = RequestBody.create(MediaType.parse("text/plain"), amount);
        RequestBody locationRequestBody = RequestBody.create(MediaType.parse("text/plain"), location);
        RequestBody urlRequestBody = RequestBody.create(MediaType.parse("text/plain"), url);
        RequestBody raisingForRequestBody = RequestBody.create(MediaType.parse("text/plain"), raisingFor);
        RequestBody descRequestBody = RequestBody.create(MediaType.parse("text/plain"), desc);
        RequestBody endDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), endDate);
        RequestBody statusRequestBody = RequestBody.create(MediaType.parse("text/plain"), status);
        // The request is only started here. Nothing is returned from this method, and a successful
        // response is handled in onApiSuccess.
        if (retrofitHelper != null)
            retrofitHelper.callApi(retrofitHelper.getApiClient().startFundRaise(fundIdRequestBody, uidRequestBody, fundTypeRequestBody, categoryRequestBody,
                    titleRequestBody, currencyRequestBody, amountRequestBody, locationRequestBody,
                    urlRequestBody, raisingForRequestBody, descRequestBody, endDateRequestBody,
                    mainImgPart, moreImgs, imgsDelete, docs, docsDelete, statusRequestBody));
    }

    void onApiSuccess(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // Only a non-null body whose status is "1" shows the dialog. Any other status, or a
        // missing body, shows nothing.
        if (body != null && body.getStatus() != null && body.getStatus().equals("1")) {
            // Closing the success dialog through its callback hands control back to the model's
            // onDone.
            FundRaisePostSuccessDialog successDialog = new FundRaisePostSuccessDialog(context, () -> {
                fundRaisingFormModel.onDone();
            });
            String title = "";
            // Uses the isDraft value stored by the most recent proceedToSubmit call.
            if (!isDraft)
                title = "Fundraiser Posted Successfully!";
            else title = "Fundraiser Saved Successfully!";
            successDialog.setData(title, "");
            successDialog.show();
        }
    }

    /**
     * Replaces the list and the adapter with new ones and registers the adapter with the model
     * again. No null add-slot is added here, so the list passed in decides whether one exists.
     * Deleted-image records are kept.
     */
    void setMoreImages(ArrayList<String> uris) {
        moreImgPath = new ArrayList<>();
        moreImgPath.addAll(uris);
        moreImageAdapter = new MoreImageAdapter(context, moreImgPath, new MoreImageAdapter.MoreImagesCallback() {
            @Override
            public void onImagesClicked() {
                openMoreImgChooser();
            }

            @Override
            public void onDeleteClick(int position) {
                askAndDelMoreImg(position);
            }
        });
        fundRaisingFormModel.setAdapter(moreImageAdapter);
    }

    /**
     * Does the same for documents: a new list and a new adapter with no null slot added, and
     * deletedDocsList left as it was.
     */
    void setDocImgsList(ArrayList<String> uris) {
        docsImgPath = new ArrayList<>();
        docsImgPath.addAll(uris);
        docsImgAdapter = new MoreImageAdapter(context, docsImgPath, new MoreImageAdapter.MoreImagesCallback() {
            @Override
            public void onImagesClicked() {
                openDocImgChooser();
            }

            @Override
            public void onDeleteClick(int position) {
                askAndDelDocImage(position);
            }
        });
        fundRaisingFormModel.setDocsAdapter(docsImgAdapter);
    }
}
