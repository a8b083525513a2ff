/*
 * Collects bank account, ID and GST details plus two photos, an identity document and a bank or
 * cheque image, and hands them to AddNewAccountPresenter to validate and submit. The activity acts
 * as the presenter's view through the AddNewAccountModel callbacks openCamera, openGallery,
 * changeViews and onDone, and forwards API results to it in onSuccess. Picking an image sets
 * openFor and launches either the camera (request 300) or a chooser (request 301);
 * onActivityResult routes the result by that code and by openFor. Each received image is resolved
 * to a file path kept for submission, then compressed on an IO thread, shown, and saved as a JPG
 * copy under the app folder.
 */
package com.renmevex.activity.addNewAccount;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;
import com.renmevex.utils.ImageHelpers;
import com.renmevex.utils.ImageUtils;
import com.renmevex.views.CustomSpinner;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNewAccountActivity extends BaseActivity implements AddNewAccountModel {

    @BindView(R.id.branch_name_ed)        EditText branchNameEd;
    @BindView(R.id.currency_spinner)     CustomSpinner currencySpinner;
    @BindView(R.id.account_number_ed)    EditText accNoEd;
    @BindView(R.id.ifsc_ed)              EditText ifscEd;
    @BindView(R.id.bank_name_ed)         EditText bankNameEd;
    @BindView(R.id.holder_name_ed)       EditText holderNameEd;
    @BindView(R.id.email_ed)             EditText emailEd;
    @BindView(R.id.state_ed)             EditText stateEd;
    @BindView(R.id.city_ed)              EditText cityEd;
    @BindView(R.id.tool_notification_iv) ImageView toolNotificationIv;
    @BindView(R.id.tool_back_iv)         ImageView toolBackIv;
    @BindView(R.id.tool_title_tv)        TextView toolTitleTv;
    @BindView(R.id.kyc_spinner)          CustomSpinner kycSpinner;
    @BindView(R.id.id_num_ed)            EditText idNumEd;
    @BindView(R.id.id_name_ed)           EditText idNameEd;
    @BindView(R.id.bank_or_chq_img_view) ImageView bankImgIv;
    @BindView(R.id.adhar_img_view)       ImageView docImgIv;
    @BindView(R.id.gst_rd_grp)           RadioGroup gstRdGrp;
    @BindView(R.id.yes_rb)               RadioButton yesRb;
    @BindView(R.id.no_rb)                RadioButton noRb;
    @BindView(R.id.gst_num_ed)           EditText gstNumEd;
    @BindView(R.id.gst_name_ed)          EditText gstNameEd;
    @BindView(R.id.gst_addr_ed)          EditText gstAddrEd;
    @BindView(R.id.gst_state_ed)         EditText gstStateEd;
    @BindView(R.id.gst_mobile_ed)        EditText gstMobileEd;
    @BindView(R.id.mobile_ed)            EditText mobileEd;

    /**
     * Uri and resolved file path for the document image. The path is what addAccount passes to the
     * presenter, and it stays null until an image is received.
     */
    private Uri docImgUri;
    private String docImgPath;
    /**
     * Same pair for the bank or cheque image.
     */
    private Uri bankOrChqImgUri;
    private String bankOrChqImgPath;
    /**
     * Slot that the next camera or gallery result fills: 0 is the document image, 1 is the bank or
     * cheque image, -1 means none has been picked. It is read again in onActivityResult, so it
     * must not change between launching a picker and getting its result; onSaveInstanceState
     * keeps it, with the camera Uris, when the activity is recreated meanwhile.
     */
    private int openFor = -1;
    /**
     * Root folder for saved images; stays empty until initFolders sets it to the RenmeVex
     * directory on external storage.
     */
    private String folderPath = "";

    private AddNewAccountPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_account);
        // Only openFor and the two Uris are restored. A camera result can arrive in a recreated
        // activity, and onCameraImageReceived reads the Uri that openCamera stored.
        if (savedInstanceState != null) {
            openFor = savedInstanceState.getInt("open_for", -1);
            docImgUri = savedInstanceState.getParcelable("doc_img_uri");
            bankOrChqImgUri = savedInstanceState.getParcelable("bank_img_uri");
        }
        // The activity is passed twice, once as a context and once as the model the presenter
        // calls back into, along with helpers inherited from BaseActivity.
        presenter = new AddNewAccountPresenter(this,dataStorage,retrofitHelper,permissionsHandler,this);
        presenter.initSpinners(currencySpinner,kycSpinner,yesRb,gstRdGrp);
        // updateUi and initSpinners use the bound view fields, so binding must already be done by
        // this point.
        updateUi();
        initFolders();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("open_for", openFor);
        outState.putParcelable("doc_img_uri", docImgUri);
        outState.putParcelable("bank_img_uri", bankOrChqImgUri);
    }

    /**
     * folderPath is assigned before the directory is created, and the mkdirs result is not
     * checked; only an exception is logged.
     */
    private void initFolders(){
        try {
          File dir=new File(Environment.getExternalStorageDirectory(),"RenmeVex");
          folderPath = dir + "";
          if(!dir.exists()){
              dir.mkdirs();
          }
        }catch (Exception e){
            e.printStackTrace();
            AppHelper.printLog("Error while creating folder");
        }
    }

    /**
     * Bound to the toolbar icon that updateUi turns into a tick. Every field is trimmed, so
     * whitespace-only input reaches the presenter as an empty string. The same eighteen values go
     * to isAllAvailable and then, in the same positional order, to updateAccountInfo, so a change
     * to one argument list must be made in both. Image paths are null if no image was received.
     */
    @OnClick(R.id.tool_notification_iv)
    public void addAccount() {
        String branchName = branchNameEd.getText().toString().trim();
        String acountNum  = accNoEd.getText().toString().trim();
        String ifsc       = ifscEd.getText().toString().trim();
        String bankName   = bankNameEd.getText().toString().trim();
        String holderName = holderNameEd.getText().toString().trim();
        String email      = emailEd.getText().toString().trim();
        String mobile     = mobileEd.getText().toString().trim();
        String state      = stateEd.getText().toString().trim();
        String city       = cityEd.getText().toString().trim();
        String idNumber   = idNumEd.getText().toString().trim();
        String idName     = idNameEd.getText().toString().trim();
        String gstNumber  =gstNumEd.getText().toString().trim();
        String gstNameOnCard  =gstNameEd.getText().toString().trim();
        String gstAddress =gstAddrEd.getText().toString().trim();
        String gstState   =gstStateEd.getText().toString().trim();
        String gstMobileNumber=gstMobileEd.getText().toString().trim();

        boolean isValid=presenter.isAllAvailable(acountNum,ifsc,bankName,branchName,holderName,email,mobile,state,city,
                idNumber,idName,docImgPath,bankOrChqImgPath,gstNameOnCard,
                                                        gstNumber,gstAddress,gstState,gstMobileNumber);
        if (isValid){
            presenter.updateAccountInfo(acountNum,ifsc,bankName,branchName,holderName,email,mobile,state,city,
                    idNumber,idName,docImgPath,bankOrChqImgPath,gstNameOnCard,
                    gstNumber,gstAddress,gstState,gstMobileNumber);
        }
    }

    @OnClick(R.id.adhar_img_view)
    public void onDocImage() {
        // openFor is set before the chooser opens because both camera and gallery results are
        // routed by it, not by the request code.
        openFor = 0;
        presenter.checkAndOpenChooser();
        AppHelper.hideKeyboard(this);
    }

    @OnClick(R.id.bank_or_chq_img_view)
    public void onBankImage() {
        // Same flow as onDocImage, for slot 1.
        openFor = 1;
        presenter.checkAndOpenChooser();
        AppHelper.hideKeyboard(this);
    }

    private void updateUi(){
        toolTitleTv.setText(getString(R.string.addAcount));
        toolBackIv.setOnClickListener(view -> finish());
        toolNotificationIv.setImageResource(R.drawable.ic_tick);
    }

    /**
     * BaseActivity's handling runs first, then the response is passed to the presenter.
     */
    @Override
    public void onSuccess(Response<ResponseBody> Response) {
        super.onSuccess(Response);
        presenter.onApiSuccess(Response);
    }

    @Override
    public void openCamera() {

        // An empty MediaStore row is inserted first to get a content Uri, and EXTRA_OUTPUT makes
        // the camera write the full-size photo there. The Uri is kept in a field so the result
        // handler can read it. Both slots use request 300 and openFor alone tells them apart; with
        // -1 no camera is launched.
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();

        if (openFor != -1) {
            switch (openFor) {
                case 0:
                    values.put(MediaStore.Images.Media.TITLE, "Main Image");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Main image from user!");
                    docImgUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, docImgUri);
                    startActivityForResult(intent, 300);
                    break;
                case 1:
                    values.put(MediaStore.Images.Media.TITLE, "Certificate Image");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Certificate Image from User!");
                    bankOrChqImgUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, bankOrChqImgUri);
                    startActivityForResult(intent, 300);
                    break;
            }
        }
    }

    @Override
    public void openGallery(Intent intent) {
        // The caller builds the pick intent, which is wrapped in a chooser under request 301.
        // Nothing is launched when openFor is -1 or 2.
        if (openFor != -1 && openFor != 2) {
            startActivityForResult(Intent.createChooser(intent, "Select File"), 301);
        }
    }

    @Override
    public void onDone() {
        finish();
    }

    @Override
    public void changeViews(boolean isEditTextVisible) {
        // All five GST inputs are enabled or disabled together. Disabling keeps their text, which
        // addAccount still reads.
        gstNumEd.setEnabled(isEditTextVisible);
        gstNameEd.setEnabled(isEditTextVisible);
        gstAddrEd.setEnabled(isEditTextVisible);
        gstStateEd.setEnabled(isEditTextVisible);
        gstMobileEd.setEnabled(isEditTextVisible);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped without a message, leaving openFor and the Uris
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 300:
                    onCameraImageReceived();
                    break;
                case 301:
                    onGalleryImageReceived(data);
                    break;
            }
        }
    }

    private void onGalleryImageReceived(Intent data) {
        // A gallery pick delivers its Uri through getData; without one only a snackbar is shown.
        if (data != null && data.getData() != null) {
            switch (openFor) {
                case 0:
                    docImgUri = data.getData();
                    try {
                      // If the Uri can't be resolved and the path comes back null, new File(null)
                      // throws a NullPointerException, which the catch turns into an error toast.
                      Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), docImgUri);
                      ImageUtils.insertImage(null, bitmap, "", "");
                      docImgPath = ImageHelpers.getRealPathFromURI(this, docImgUri);
                      File docImgFile = new File(docImgPath);
                      File folder = new File(folderPath, "images");
                      if (!folder.exists()) {
                          folder.mkdirs();
                      }
                    // Compression runs on the IO scheduler and the result is observed on the main
                    // thread, which the ImageView update needs. docImgPath still points at the
                    // original file; the compressed file is only decoded for the preview and the
                    // saved copy.
                    ImageUtils.getDefault(this).compressToFileAsObservable(docImgFile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(path -> {
                                Bitmap compressedBitmap = BitmapFactory.decodeFile(path + "");
                                addJpgSignatureToImage(compressedBitmap);
                                docImgIv.setImageBitmap(compressedBitmap);
                            }, error -> AppHelper.printLog(error.getMessage()));
                    } catch (Exception e) {
                        AppHelper.showErrorToast(this,getString(R.string.imageError));
                        e.printStackTrace();
                        AppHelper.printLog("Image error in onActivityResult");
                    }
                    break;

                case 1:
                    // Slot 1 follows the same steps as slot 0, writing to the bank fields and
                    // preview instead.
                    bankOrChqImgUri = data.getData();
                    try{
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bankOrChqImgUri);
                        ImageUtils.insertImage(null, bitmap, "", "");
                        bankOrChqImgPath = ImageHelpers.getRealPathFromURI(this, bankOrChqImgUri);
                        File bankOrChqImgFile = new File(bankOrChqImgPath);
                        File folder = new File(folderPath, "images");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        ImageUtils.getDefault(this).compressToFileAsObservable(bankOrChqImgFile)
                          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                          .subscribe(path -> {
                                Bitmap compressedBitmap = BitmapFactory.decodeFile(path + "");
                                bankImgIv.setImageBitmap(compressedBitmap);
                                addJpgSignatureToImage(compressedBitmap);
                            }, error -> AppHelper.printLog(error.getMessage()));
                    } catch (Exception e) {
                        AppHelper.showErrorToast(this,getString(R.string.imageError));
                        e.printStackTrace();
                        AppHelper.printLog("Image error in onActivityResult");
                    }
                    break;
            }
        } else {
            showSnack(getString(R.string.no_image_selected));
        }
    }

    private void onCameraImageReceived() {
        // Reads the Uri that openCamera created for the current slot, so openFor and that Uri must
        // still match the launch that produced this result.
        switch (openFor) {
            case 0:
                // For slot 0 a null Uri is skipped without a message, while slot 1 shows the
                // no-image snackbar.
                if (docImgUri != null) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), docImgUri);
                        ImageUtils. insertImage(null, bitmap, "", "");
                        docImgPath = ImageHelpers.getRealPathFromURI(this, docImgUri);
                        File docImgFile = new File(docImgPath);
                        File folder = new File(folderPath, "images");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // Same compress-and-preview chain as the gallery path.
                        ImageUtils.getDefault(this).compressToFileAsObservable(docImgFile)
                          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                          .subscribe(path -> {
                                Bitmap compressedBitmap = BitmapFactory.decodeFile(path + "");
                                addJpgSignatureToImage(compressedBitmap);
                                docImgIv.setImageBitmap(compressedBitmap);
                            }, error -> AppHelper.printLog(error.getMessage()));
                    } catch (Exception e) {
                        AppHelper. showErrorToast(this,getString(R.string.imageError));
                        e.printStackTrace();
                        AppHelper.printLog("Image error in onActivityResult");
                    }
                }

                break;
            case 1:
                if (bankOrChqImgUri != null) {
                    try{
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bankOrChqImgUri);
                        ImageUtils.insertImage(null, bitmap, "", "");
                        bankOrChqImgPath = ImageHelpers.getRealPathFromURI(this, bankOrChqImgUri);
                        File bankOrChqImgFile = new File(bankOrChqImgPath);
                        File folder = new File(folderPath, "images");
                     if (!folder.exists()) {
                            folder.mkdirs();
                      }
                      ImageUtils.getDefault(this).compressToFileAsObservable(bankOrChqImgFile)
                          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                          .subscribe(path -> {
                                Bitmap compressedBitmap = BitmapFactory.decodeFile(path + "");
                                addJpgSignatureToImage(compressedBitmap);
                                bankImgIv.setImageBitmap(compressedBitmap);
                            }, error -> AppHelper.printLog(error.getMessage()));
                    } catch (Exception e) {
                        AppHelper.showErrorToast(this,getString(R.string.imageError));
                        e.printStackTrace();
                        AppHelper.printLog("Image error in onActivityResult");
                    }
                } else {
                    showSnack(getString(R.string.no_image_selected));
                }
                break;
        }
    }

    /**
     * Saves the bitmap as a JPG in the images folder and adds it to the media scanner.
     */
    private boolean addJpgSignatureToImage(Bitmap bitmap) {
        // Returns false only when saving throws an IOException. The file name puts the current
        // millisecond time after the app name, so a call at 1234567 ms writes a name ending in
        // _1234567.jpg. Each call writes a new file.
        boolean result = true;
        try {
            String fileName = String.format(Locale.getDefault(), getString(R.string.app_name) + "_%d.jpg", System.currentTimeMillis());
            File file = new File(getAlbumStorageDir("images"), fileName);
            ImageHelpers.saveBitmapToJPG(bitmap, file);
            ImageHelpers.scanMediaFile(AddNewAccountActivity.this, file);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    // Create folder in the app's folder if not present
    public File getAlbumStorageDir(String albumName) {
        File file = new File(folderPath, albumName);
        file.mkdirs();
        return file;
    }
}
