/*
 * Profile editing screen: onCreate fills the form from dataStorage, then makes sure an image
 * folder exists on external storage. The edit button checks storage permission, asking for it if
 * needed, and lets EditProfilePresenter show a camera or gallery chooser. The presenter calls back
 * openCamera or openGallery, and onActivityResult passes the resulting URI to onImagePicked.
 * onImagePicked compresses the image off the main thread, saves a copy and shows it. Update,
 * country selection and API success are handed to the presenter, which receives the form fields
 * and the current profileImgPath.
 */
package com.renmevex.activity.editProfile;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;
import com.renmevex.utils.ImageHelpers;
import com.renmevex.utils.ImageUtils;
import com.renmevex.views.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditProfileActivity extends BaseActivity implements EditProfileModel {

    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.pin_code_ed)
    EditText pinCodeEd;
    @BindView(R.id.mobile_ed)
    EditText mobileEd;
    @BindView(R.id.state_ed)
    EditText stateEd;
    @BindView(R.id.city_ed)
    EditText cityEd;
    @BindView(R.id.pan_ed)
    EditText panEd;
    @BindView(R.id.fb_ed)
    EditText fbEd;
    @BindView(R.id.twitter_ed)
    EditText twitterEd;
    @BindView(R.id.linked_in_ed)
    EditText linkedInEd;
    @BindView(R.id.profile_topic_tv)
    TextView profileShortNameTv;
    @BindView(R.id.edit_img_iv)
    FloatingActionButton editImgIv;
    @BindView(R.id.profile_iv)
    CircleImageView profileIv;
    @BindView(R.id.tool_tv)
    TextView toolbarTv;
    @BindView(R.id.profile_sort_name_container)
    RelativeLayout profileShortNameContainer;
    @BindView(R.id.flag_iv)
    ImageView flagIv;
    @BindView(R.id.dial_code_tv)
    TextView dialCodeTv;
    @BindView(R.id.country_ed)
    EditText countryEd;
    @BindView(R.id.tool_notify_iv)
    ImageView toolNotifyIv;

    private EditProfilePresenter presenter;
    /**
     * Holds either the remote thumbnail address built from the stored "user_image" name or, after
     * a pick, the local file path of the chosen image. onUpdate passes it to the presenter's
     * check.
     */
    private String profileImgPath;
    /**
     * Holds the camera target URI created in openCamera, or the URI returned by the gallery. It is
     * kept in a field because the camera result is read back from it in onActivityResult.
     */
    private Uri profileImgUri;
    /**
     * Stays empty until initFolders sets it; the image folders used by onImagePicked and
     * getAlbumStorageDir are built under this path.
     */
    private String folderPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        presenter = new EditProfilePresenter(this, retrofitHelper, dataStorage, this);
        updateUi();
        // initFolders runs during onCreate, so folderPath is set before any image pick can use it.
        initFolders();
    }

    private void initFolders() {
        try {
            File folder = new File(Environment.getExternalStorageDirectory(),
                    "RenmeVex");
            folderPath = String.valueOf(folder);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.printLog("Error while creating folder");
        }
    }

    private void updateUi() {
        toolbarTv.setText(getString(R.string.edit_prof));
        toolNotifyIv.setVisibility(View.GONE);

        // Each stored value is copied into its field only when non-empty, so a field with no
        // stored value keeps the layout's own text.
        if (!TextUtils.isEmpty(dataStorage.getString("user_name"))) {
            nameEd.setText(dataStorage.getString("user_name"));
            // The short-name badge gets the first character of the stored name. It stays visible
            // unless a stored image replaces it further down.
            profileShortNameTv.setText(AppHelper.getFirstCharOfString(dataStorage.getString("user_name")));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("user_mobile"))) {
            mobileEd.setText(dataStorage.getString("user_mobile"));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("user_country"))) {
            countryEd.setText(dataStorage.getString("user_country"));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("user_state"))) {
            stateEd.setText(dataStorage.getString("user_state"));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("user_city"))) {
            cityEd.setText(dataStorage.getString("user_city"));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("pan_number"))) {
            panEd.setText(dataStorage.getString("pan_number"));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("user_pin_code"))) {
            pinCodeEd.setText(dataStorage.getString("user_pin_code"));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("user_image"))) {
            profileIv.setVisibility(View.VISIBLE);
            profileShortNameContainer.setVisibility(View.GONE);
            // The stored image name is appended to a fixed remote thumbnail folder, and Glide
            // crops the loaded image to a circle.
            profileImgPath = "https://rides.example/uploads/users/thumb/" + dataStorage.getString("user_image");
            Glide.with(EditProfileActivity.this).setDefaultRequestOptions(RequestOptions.circleCropTransform()).load(profileImgPath).into(profileIv);
        }

        if (!TextUtils.isEmpty(dataStorage.getString("fb_id"))) {
            fbEd.setText(dataStorage.getString("fb_id"));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("twitter_id"))) {
            twitterEd.setText(dataStorage.getString("twitter_id"));
        }

        if (!TextUtils.isEmpty(dataStorage.getString("linked_in_id"))) {
            linkedInEd.setText(dataStorage.getString("linked_in_id"));
        }
    }

    @OnClick(R.id.tool_back_iv)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.edit_img_iv)
    public void onEditClicked() {
        // Without storage permission the chooser is not shown now; it opens from
        // onRequestPermissionsResult once every requested permission is granted.
        if (permissionsHandler.isStoragePermissionsAvailable()) {
            presenter.showImageChooserDialog();
        } else {
            permissionsHandler.initStorageAndCameraPermissions();
            permissionsHandler.askAllPermissions(4);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code reaches this check, so a full grant opens the image chooser. Otherwise
        // the permissions handler decides whether to ask again for that code.
        if (permissionsHandler.isAllPermissionGranted(grantResults)) {
            presenter.showImageChooserDialog();
        } else {
            permissionsHandler.requestPermissionsIfDenied(requestCode);
        }
    }

    @OnClick(R.id.update_tv)
    public void onUpdate() {
        // The presenter validates the image path and every form field, and the update request is
        // sent only when that check returns true.
        if (presenter.isAllDataAvailable(profileImgPath, nameEd, mobileEd, stateEd, cityEd, pinCodeEd, panEd, fbEd, twitterEd, linkedInEd)) {
            presenter.proceedToUpdate();
        }
    }

    @OnClick(R.id.country_ll)
    public void onCountrySelect() {
        presenter.showCountryChooser(getSupportFragmentManager());
    }

    @Override
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // An empty media store entry is inserted first so the camera has a URI to write the
        // full-size photo to through EXTRA_OUTPUT. Request code 300 is handled in
        // onActivityResult.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Profile Image");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Profile Image Of User!");
        profileImgUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, profileImgUri);
        startActivityForResult(takePictureIntent, 300);
    }

    @Override
    public void openGallery(Intent pickIntent) {
        // The picked image comes back in onActivityResult under request code 301.
        startActivityForResult(Intent.createChooser(pickIntent, "Select File"), 301);
    }

    public void onImagePicked(Uri imageUri) {
        if (imageUri != null) {
            try {
                ImageUtils.insertImage(null, MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri), "", "");
                // profileImgPath is replaced by the picked image's file path before compression
                // starts, so it stays set even if compression later fails.
                profileImgPath = ImageHelpers.getRealPathFromURI(this, imageUri);
                File pickedFile = new File(profileImgPath);
                File file = new File(folderPath, "images");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Compression runs on the io scheduler, and its result is handled on the main
                // thread because the views are touched there. Failures in this chain are only
                // logged, while exceptions thrown before it show the error toast.
                ImageUtils.getDefault(EditProfileActivity.this).
                        compressToFileAsObservable(pickedFile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(saveImageFile -> {
                            // Concatenating with "" turns the compressed File into its path string
                            // for decodeFile.
                            Bitmap myBitmap = BitmapFactory.decodeFile("" + saveImageFile);
                            // A copy of the compressed bitmap is saved to the images album before
                            // the preview shows it, and the name badge is hidden in favour of the
                            // image.
                            addJpgSignatureToImage(myBitmap);
                            profileIv.setImageBitmap(myBitmap);
                            profileShortNameContainer.setVisibility(View.GONE);
                            profileIv.setVisibility(View.VISIBLE);
                        }, throwable -> AppHelper.printLog(throwable.getMessage()));
            } catch (Exception e) {
                AppHelper.showErrorToast(this, getString(R.string.something_error));
                e.printStackTrace();
                AppHelper.printLog("Image error in onActivityResult");
            }
        } else {
            AppHelper.printLog("Bitmap null");
        }
    }

    @Override
    public void onCountryChosen(int flagRes, String countryDialCode) {
        // Only the flag and the dial code change here; the country text field keeps its current
        // text.
        flagIv.setImageResource(flagRes);
        dialCodeTv.setText(countryDialCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled picks and unknown request codes do
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 300:
                    // When EXTRA_OUTPUT is used, the camera result intent may carry no data, so
                    // the URI saved in openCamera is used instead.
                    if (profileImgUri != null) {
                        onImagePicked(profileImgUri);
                    } else {
                        AppHelper.showErrorToast(this, getString(R.string.error_image));
                    }
                    break;

                case 301:
                    if (data != null && data.getData() != null) {
                        profileImgUri = data.getData();
                        onImagePicked(profileImgUri);
                    } else {
                        AppHelper.showErrorToast(this, getString(R.string.image_load_error));
                    }
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // The base class handles the response first, and then the presenter processes it for this
        // screen.
        super.onSuccess(response);
        presenter.onApiSuccess(response);
    }

    // Saves the bitmap as a timestamped JPG in the "images" album and registers it with the media scanner.
    private boolean addJpgSignatureToImage(Bitmap bitmap) {
        boolean result = true;
        try {
            // The name is the app_name string plus the current time in milliseconds, so an app
            // name of App at 12345 ms gives App_12345.jpg. If saving throws an IOException, the
            // scan is skipped and false is returned.
            String photoName = String.format(Locale.getDefault(), getString(R.string.app_name) + "_%d.jpg", System.currentTimeMillis());
            File photo = new File(getAlbumStorageDir("images"), photoName);
            ImageHelpers.saveBitmapToJPG(bitmap, photo);
            ImageHelpers.scanMediaFile(this, photo);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public File getAlbumStorageDir(String albumName) {
        // The album folder is created under folderPath on each call; an existing folder is simply
        // reused.
        File file = new File(folderPath, albumName);
        file.mkdirs();
        return file;
    }
}
