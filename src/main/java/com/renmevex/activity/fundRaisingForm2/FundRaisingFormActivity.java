/*
 * Collects the remaining details of a fundraiser whose title, cause, beneficiary, amount, currency
 * and cause type arrive as intent extras. It gathers an end date, location, video link,
 * description, a main image and lists of extra and document images, then hands them to
 * FundRaisingFormPresenter, which checks them and submits. When the extras carry a serialized
 * ResData, the form is pre-filled and the presenter is told it is an edit. Picking an image runs
 * from a click, through the presenter, to openCamera or openGallery, and the result comes back to
 * onActivityResult keyed by request code. The shared field openFor decides which image a result
 * belongs to.
 */
package com.renmevex.activity.fundRaisingForm2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.MaterialRippleLayout;
import com.razorpay.R;
import com.renmevex.activity.fundRaisingForm2.adapter.MoreImageAdapter;
import com.renmevex.activity.home.HomeActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;
import com.renmevex.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

import static com.renmevex.utils.AppHelper.getDateFromMillis;
import static com.renmevex.utils.AppHelper.printLog;
import static com.renmevex.utils.ImageHelpers.getRealPathFromURI;
import static com.renmevex.utils.ImageHelpers.saveBitmapToJPG;
import static com.renmevex.utils.ImageHelpers.scanMediaFile;
import static rx.android.schedulers.AndroidSchedulers.mainThread;
import static rx.schedulers.Schedulers.io;

public class FundRaisingFormActivity extends BaseActivity implements FundRaisingFormModel {

    @BindView(R.id.descEd)
    EditText descEd;

    @BindView(R.id.endDateEd)
    TextView endDateEd;

    @BindView(R.id.locationEd)
    EditText locationEd;

    @BindView(R.id.urlEd)
    EditText urlEd;

    @BindView(R.id.mainIv)
    ImageView mainIv;

    @BindView(R.id.moreIv)
    ImageView moreIv;

    @BindView(R.id.moreImagesRv)
    RecyclerView moreImagesRv;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.typeTv)
    TextView typeTv;

    @BindView(R.id.amtTV)
    TextView amtTv;

    @BindView(R.id.mySelfRb)
    RadioButton mySelfRb;

    @BindView(R.id.someBodyRb)
    RadioButton someBodyRb;

    @BindView(R.id.whomRdGrp)
    RadioGroup whomRdGrp;

    @BindView(R.id.docImgRv)
    RecyclerView docImgRv;

    @BindView(R.id.submitBtn)
    MaterialRippleLayout submitBtn;

    /**
     * Created in updateUi. onEndDateClicked hands it to each DatePickerDialog, so updateUi must
     * run before the end-date field can be clicked.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;

    //current time is used for displaying the chosen date in the edittext
    private Calendar myCalendar;
    /**
     * Created first in onCreate. Each click handler and callback forwards to it, and updateViews
     * calls setDocImgsList and setMoreImages on it, so it must exist before edit pre-filling.
     */
    private FundRaisingFormPresenter fundRaisingFormPresenter;

    /**
     * Set by initFolders to an app folder at the external storage root, and empty until then.
     * getAlbumStorageDir and both image handlers build their "images" subfolder from it.
     */
    private String folderPath = "";
    /**
     * mainImageUri is either the camera's output target or the gallery pick. The camera result
     * carries no image, so the URI must be kept here and saved across recreation.
     * certificateImgUri is set only in openCamera case 1.
     */
    private Uri mainImageUri, certificateImgUri;
    /**
     * Tells camera and gallery results apart. 0 is the main image, set by onMainImageClick, and
     * openCamera also handles 1 for the certificate image. While it is -1, openCamera and
     * openGallery start nothing. onSaveInstanceState keeps it, with mainImageUri, when the
     * activity is recreated while a picker is open.
     */
    private int openFor = -1;
    /**
     * In edit mode mainImagePath holds a full remote URL. After a camera or gallery pick it holds
     * a local file path. Either form is passed to the presenter on submit and on draft.
     */
    private String mainImagePath, certificateImagePath, oldCertificateImgPath;

    /**
     * The empty defaults stay only when there is no extras bundle. Bundle.getString returns null
     * for a missing key, and updateUi treats null like empty through TextUtils.isEmpty.
     */
    private String
            title = "",
            cause = "",
            raisingFor = "",
            raiseAmount = "",
            currencyType = "",
            causeType = "";

    /**
     * Non-null only after a "res_data" extra was parsed, and it is then passed unchanged to
     * proceedToSubmit.
     */
    private ResponseBody.ResData resData = null;
    /**
     * Set to true only by updateViews, and it tells proceedToSubmit to update rather than create.
     */
    private boolean isEdit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_raising_form2);
        // Restored first so that a camera or gallery result arriving after recreation still sees
        // the openFor and mainImageUri that were set before the picker opened.
        if (savedInstanceState != null) {
            openFor = savedInstanceState.getInt("open_for", -1);
            mainImageUri = savedInstanceState.getParcelable("main_image_uri");
        }
        fundRaisingFormPresenter = new FundRaisingFormPresenter(this, retrofitHelper,
                dataStorage, permissionsHandler, this);
        // Before updateViews, so that its radio choice reaches the presenter.
        fundRaisingFormPresenter.initRadioButtons(whomRdGrp);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                title = bundle.getString("title");
                cause = bundle.getString("category");
                raisingFor = bundle.getString("fund_raised_for");
                raiseAmount = bundle.getString("amount");
                currencyType = bundle.getString("currency");
                causeType = bundle.getString("cause_type");

                printLog("-------------FundRaisingFormActivity-------------");
                printLog("title: " + title);
                printLog("cause: " + cause);
                printLog("raisingFor: " + raisingFor);
                printLog("raiseAmount: " + raiseAmount);
                printLog("currencyType: " + currencyType);
                printLog("causeType: " + causeType);

                String resDataStr = bundle.getString("res_data");
                // A present "res_data" means edit mode. updateViews then runs before initView
                // and updateUi.
                if (resDataStr != null) {
                    // The JSON is parsed here and not caught, so a malformed string throws out of
                    // onCreate.
                    resData = gson.fromJson(resDataStr, ResData.class);
                    updateViews(resData);
                }
            }
        }
        // initView runs after any edit pre-fill. updateUi then creates myCalendar and
        // dateSetListener, which onEndDateClicked needs.
        fundRaisingFormPresenter.initView();
        updateUi();
        // Runs last. No image result can arrive before onCreate ends, so folderPath is set by the
        // time the handlers read it.
        initFolders();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same keys that onCreate reads back. certificateImgUri and the image
        // paths are not saved.
        outState.putInt("open_for", openFor);
        outState.putParcelable("main_image_uri", mainImageUri);
    }

    /**
     * Applies each ResData field only when it is non-null, so absent values keep the layout
     * defaults. The end date is read as epoch milliseconds stored in a string, and a non-numeric
     * value throws NumberFormatException from Long.parseLong.
     */
    private void updateViews(ResData resData) {
        isEdit = true;
        if (resData.getFundraiserEndDate() != null) {
            endDateEd.setText(getDateFromMillis(Long.parseLong(resData.getFundraiserEndDate())));
        }

        if (resData.getFundraiserLocation() != null) {
            locationEd.setText(resData.getFundraiserLocation());
        }

        if (resData.getFundraiserYoutubeLink() != null) {
            urlEd.setText(resData.getFundraiserYoutubeLink());
        }

        if (resData.getFundraiserMetaDescription() != null) {
            descEd.setText(resData.getFundraiserMetaDescription());
        }

        if (resData.getFundraiserFor() != null) {
            printLog("FundRaiser for: " + resData.getFundraiserFor());
            // Only "me" and "others" are recognised. Any other value leaves both radio buttons
            // unchanged.
            switch (resData.getFundraiserFor()) {
                case "me":
                    mySelfRb.setChecked(true);
                    someBodyRb.setChecked(false);
                    break;

                case "others":
                    mySelfRb.setChecked(false);
                    someBodyRb.setChecked(true);
                    break;
            }
        }

        // The server sends only a file name. Prefixing the upload base gives a full URL that Glide
        // loads and that later goes to the presenter as mainImagePath.
        if (resData.getFundraiserImage() != null) {
            mainImagePath = "https://media-host.example/uploads/fundraiser/original/" + resData.getFundraiserImage();
            AppHelper.loadImageWithGlide(this, mainIv, mainImagePath);
        }

        // The value is a JSON array string of file names. For example, ["a.jpg","b.jpg"] becomes
        // two full URLs in order. An empty array still passes an empty list, while a parse error
        // skips setDocImgsList altogether.
        if (resData.getFundraiserDoc() != null) {
            try {
                JSONArray array = new JSONArray(resData.getFundraiserDoc());
                ArrayList<String> docList = new ArrayList<>();
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        docList.add("https://media-host.example/uploads/fundraiser/original/" + array.getString(i));
                        printLog("docs images:" + i + " =" + array.getString(i));
                    }
                }
                fundRaisingFormPresenter.setDocImgsList(docList);
            } catch (JSONException e) {
                printLog("Exception in docs image parsing");
                e.printStackTrace();
            }
        }

        // Parsed the same way as the documents. Each name gets the same URL prefix, and a parse
        // error leaves the presenter's list unset.
        if (resData.getFundraiserMoreImage() != null) {
            try {
                JSONArray array = new JSONArray(resData.getFundraiserMoreImage());
                ArrayList<String> list = new ArrayList<>();
                if (array.length() > 0) {
                    list.clear();
                    for (int i = 0; i < array.length(); i++) {
                        String imageName = array.getString(i);
                        list.add("https://media-host.example/uploads/fundraiser/original/" + imageName);
                        printLog("more images:" + i + " =" + imageName);
                    }
                }
                fundRaisingFormPresenter.setMoreImages(list);
            } catch (JSONException e) {
                e.printStackTrace();
                printLog("Exception in more image parsing");
            }
        }
    }

    /**
     * folderPath is assigned before the existence check, so it holds the path even when mkdirs
     * fails. A failure only shows up later, when files are written there.
     */
    private void initFolders() {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "RenmeVex");
            folderPath = String.valueOf(file);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            printLog("Error while creating folder");
        }
    }

    /**
     * Shows the first-step values that are present. The amount line needs both parts, and currency
     * "USD" with amount "250" shows as "USD 250".
     */
    private void updateUi() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(causeType)) {
            typeTv.setText(causeType);
        }

        if (!(TextUtils.isEmpty(currencyType) || TextUtils.isEmpty(raiseAmount))) {
            amtTv.setText(String.format("%s %s", currencyType, raiseAmount));
        }

        // Starts at the current time and then keeps the last picked date, so reopening the picker
        // starts from the previous choice.
        myCalendar = Calendar.getInstance();
        // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored without
        // adjustment.
        dateSetListener = (view, year, month, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDate();
        };
    }

    /**
     * Formats as month/day/year with two-digit month and day. A picked month index 2 and day 7
     * shows as 03/07/ followed by the four-digit year.
     */
    private void updateDate() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        //updating the textview after setting the date
        endDateEd.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Opens the picker at myCalendar's date, which is today until a date has been chosen.
     */
    @OnClick(R.id.endDateEd)
    public void onEndDateClicked() {
        AppHelper.hideKeyboard(this);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        //set minimum date as current
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        //show datePicker
        datePickerDialog.show();
    }

    @OnClick(R.id.backIv)
    public void onBack() {
        AppHelper.hideKeyboard(this);
        onBackPressed();
    }

    /**
     * openFor is set to 0 before the presenter is asked. openCamera, openGallery and both result
     * handlers read it to treat the pick as the main image.
     */
    @OnClick(R.id.mainIv)
    public void onMainImageClick() {
        openFor = 0;
        fundRaisingFormPresenter.checkAndOpenChooser();
        AppHelper.hideKeyboard(this);
    }

    /**
     * Leaves openFor as it is and lets the presenter handle the extra-image chooser.
     */
    @OnClick(R.id.moreIv)
    public void onMoreImageClick() {
        fundRaisingFormPresenter.openMoreImgChooser();
        AppHelper.hideKeyboard(this);
    }

    @OnClick(R.id.docImgsIv)
    public void onDocImgsClick() {
        fundRaisingFormPresenter.openDocImgChooser();
        AppHelper.hideKeyboard(this);
    }

    /**
     * Trims the four text fields and has the presenter check them together with raisingFor and the
     * image paths. Only if the check passes does it submit, with the draft flag false and status
     * "Awaiting".
     */
    @OnClick(R.id.submitBtn)
    public void onSubmit() {
        AppHelper.hideKeyboard(this);

        String
                endDate = endDateEd.getText().toString().trim(),
                location = locationEd.getText().toString().trim(),
                url = urlEd.getText().toString().trim(),
                desc = descEd.getText().toString().trim();

        if (fundRaisingFormPresenter.isAllDataAvailable(
                raisingFor, endDate, location, url, desc, mainImagePath, certificateImagePath))
            fundRaisingFormPresenter.proceedToSubmit(
                    false, isEdit, resData, endDate, location, url, desc, title, cause, raisingFor,
                    raiseAmount, currencyType, causeType, mainImagePath, certificateImagePath,
                    oldCertificateImgPath, "Awaiting");
    }

    /**
     * Runs the same completeness check as onSubmit, so a draft needs the same fields. The
     * difference is the true first argument and status "Draft".
     */
    @OnClick(R.id.draftBtn)
    public void onDraft() {
        AppHelper.hideKeyboard(this);

        String
                endDate = endDateEd.getText().toString().trim(),
                location = locationEd.getText().toString().trim(),
                url = urlEd.getText().toString().trim(),
                desc = descEd.getText().toString().trim();

        if (fundRaisingFormPresenter.isAllDataAvailable(
                raisingFor, endDate, location, url, desc, mainImagePath, certificateImagePath))
            fundRaisingFormPresenter.proceedToSubmit(
                    true, isEdit, resData, endDate, location, url, desc, title, cause, raisingFor,
                    raiseAmount, currencyType, causeType, mainImagePath, certificateImagePath,
                    oldCertificateImgPath, "Draft");
    }

    /**
     * Called by the presenter with its adapter, and both image grids use two columns.
     */
    @Override
    public void setAdapter(MoreImageAdapter adapter) {
        moreImagesRv.setLayoutManager(new GridLayoutManager(this, 2));
        moreImagesRv.setAdapter(adapter);
    }

    @Override
    public void setDocsAdapter(MoreImageAdapter adapter) {
        docImgRv.setLayoutManager(new GridLayoutManager(this, 2));
        docImgRv.setAdapter(adapter);
    }

    /**
     * Inserts an empty MediaStore entry and asks the camera to write the photo to its URI, so the
     * full-size image lands at a known place. Both cases use request code 300. With openFor at -1,
     * or at any value other than 0 or 1, no intent starts.
     */
    @Override
    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        if (openFor != -1) {
            switch (openFor) {
                case 0:
                    values.put(MediaStore.Images.Media.TITLE, "Main Image");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Main image from user!");
                    mainImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mainImageUri);
                    startActivityForResult(cameraIntent, 300);
                    break;

                case 1:
                    values.put(MediaStore.Images.Media.TITLE, "Certificate Image");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Certificate Image from User!");
                    certificateImgUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, certificateImgUri);
                    startActivityForResult(cameraIntent, 300);
                    break;
            }
        }
    }

    /**
     * Starts the presenter's intent inside a chooser under request code 301. It does nothing while
     * openFor is -1 or 2.
     */
    @Override
    public void openGallery(Intent galleryIntent) {
        if (openFor != -1 && openFor != 2) {
            startActivityForResult(Intent.createChooser(galleryIntent, "Select File"), 301);
        }
    }

    /**
     * Handles only the main-image case. It passes the bitmap loaded from mainImageUri to
     * ImageUtils.insertImage and resolves the URI to a file path for mainImagePath. Then it
     * compresses that file on an io thread and, on the main thread, decodes the compressed file,
     * saves a copy and shows it in mainIv. mainImagePath keeps the uncompressed path.
     */
    private void onCameraImageReceived() {
        if (openFor == 0 && mainImageUri != null) {
            try {
                ImageUtils.insertImage(null, MediaStore.Images.Media.getBitmap(getContentResolver(), mainImageUri), "", "");
                mainImagePath = getRealPathFromURI(this, mainImageUri);
                File imageFile = new File(mainImagePath);
                File destFile = new File(folderPath, "images");
                if (!destFile.exists()) destFile.mkdirs();
                ImageUtils.getDefault(this).compressToFileAsObservable(imageFile)
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe(file -> {
                                    Bitmap thumbnail = BitmapFactory.decodeFile(file + "");
                                    addJpgSignatureToImage(thumbnail);
                                    mainIv.setImageBitmap(thumbnail);
                                }
                                , e -> printLog(e.getMessage()));
            } catch (Exception e) {
                AppHelper.showErrorToast(this, getString(R.string.failed));
                e.printStackTrace();
                printLog("Image error in onActivityResult");
            }
        }
    }

    /**
     * Writes the bitmap as "<app name>__<millis>.jpg" under folderPath/images and asks the media
     * scanner to index it. It returns false only on IOException, and both callers ignore the
     * result.
     */
    private boolean addJpgSignatureToImage(Bitmap bitmap) {
        boolean result = true;
        try {
            File photo = new File(getAlbumStorageDir("images"),
                    String.format(Locale.getDefault(), getString(R.string.app_name) + "__%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(bitmap, photo);
            scanMediaFile(this, photo);
            String url = photo + "";
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public File getAlbumStorageDir(String albumName) {
        // Get the album directory inside the app folder, creating it if needed.
        File file = new File(folderPath, albumName);
        // mkdirs returns false when the directory already exists, and that result is not checked
        // here.
        file.mkdirs();
        return file;
    }

    /**
     * Uses the same pipeline as onCameraImageReceived, but the URI comes from the result intent
     * and replaces mainImageUri. A pick made while openFor is not 0 is ignored. A result without
     * data shows a no-image snackbar.
     */
    private void onGalleryImageReceived(Intent data) {
        if (data != null && data.getData() != null) {
            if (openFor == 0) {
                mainImageUri = data.getData();
                try {
                    ImageUtils.insertImage(null, MediaStore.Images.Media.getBitmap(getContentResolver(), mainImageUri), "", "");
                    mainImagePath = getRealPathFromURI(this, mainImageUri);
                    File imageFile = new File(mainImagePath);
                    File destFile = new File(folderPath, "images");
                    if (!destFile.exists()) destFile.mkdirs();
                    ImageUtils.getDefault(this).compressToFileAsObservable(imageFile)
                            .subscribeOn(io())
                            .observeOn(mainThread())
                            .subscribe(file -> {
                                        Bitmap thumbnail = BitmapFactory.decodeFile(file + "");
                                        addJpgSignatureToImage(thumbnail);
                                        mainIv.setImageBitmap(thumbnail);
                                    }
                                    , e -> printLog(e.getMessage()));
                } catch (Exception e) {
                    AppHelper.showErrorToast(this, getString(R.string.failed));
                    e.printStackTrace();
                    printLog("Image error in onActivityResult");
                }
            }
        } else {
            showSnack(getString(R.string.no_image_selected));
        }
    }

    /**
     * Forwards the "intent_path" parcelable list to the presenter. If that extra is missing,
     * getParcelableArrayListExtra yields null, and null is what is passed on.
     */
    private void onMultipleImageReceived(Intent data) {
        if (data != null) {
            fundRaisingFormPresenter.updateRecycler(data.getParcelableArrayListExtra("intent_path"));
        } else {
            showSnack(getString(R.string.no_image_selected));
        }
    }

    /**
     * Routes only successful results: 301 to the gallery handler, 27 to the multi-image handler
     * and 300 to the camera handler. Cancelled results and other codes do nothing, and openFor
     * keeps its value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 301:
                    onGalleryImageReceived(data);
                    break;

                case 27:
                    onMultipleImageReceived(data);
                    break;

                case 300:
                    onCameraImageReceived();
                    break;
            }
        }
    }

    /**
     * If every permission was granted, it retries checkAndOpenChooser whatever requestCode was.
     * Otherwise the handler asks again for that request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode
            , @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!permissionsHandler.isAllPermissionGranted(grantResults)) {
            permissionsHandler.requestPermissionsIfDenied(requestCode);
        } else {
            fundRaisingFormPresenter.checkAndOpenChooser();
        }
    }

    /**
     * After BaseActivity's handling runs, the presenter interprets the response.
     */
    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        AppHelper.hideKeyboard(this);
        fundRaisingFormPresenter.onApiSuccess(response);
    }

    /**
     * finishAffinity closes this activity and those below it in the task before next_Page is
     * called with HomeActivity.
     */
    @Override
    public void onDone() {
        finishAffinity();
        next_Page(this, HomeActivity.class);
    }
}
