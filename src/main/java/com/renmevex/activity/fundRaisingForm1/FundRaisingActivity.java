/*
 * Runs the first step of the fundraiser form, where the user enters a title and an amount, picks a
 * cause and a currency, and then moves on to FundRaisingFormActivity. A non-null resData, parsed
 * from the "res_data" extra, puts the screen in edit mode and prefills the fields. Otherwise the
 * fund type comes from the "fund_raised_for" extra. Spinner setup, validation and the category
 * download are delegated to FundRaisingPresenter. The presenter calls back through
 * FundRaisingModel: onDataLoaded after a category response, and gotoNextPage once the form passes
 * its checks.
 */
package com.renmevex.activity.fundRaisingForm1;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.activity.fundRaisingForm2.FundRaisingFormActivity;
import com.renmevex.activity.notification.NotificationActivity;
import com.renmevex.dialogs.fundRaising.FundRaiserItem;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseActivity;
import com.renmevex.views.CustomSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class FundRaisingActivity extends BaseActivity implements FundRaisingModel {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.notificationIv)
    ImageView notificationIv;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.title)
    EditText titleEd;
    @BindView(R.id.raiseAmountEd)
    EditText raiseAmountEd;
    @BindView(R.id.submitBtn)
    MaterialRippleLayout submitBtn;
    @BindView(R.id.currencySpinner)
    CustomSpinner currencySpinner;
    @BindView(R.id.causeSpinner)
    CustomSpinner causeSpinner;

    /**
     * Fund type that chooses the cause list and the hint. In edit mode it is replaced by resData's
     * type, and it may be null if the extra is absent.
     */
    private String fundFor="";
    private FundRaisingPresenter fundRaisingPresenter;
    /**
     * Prefilled cause id, cause title and currency, set by updateViews in edit mode. On the create
     * path they stay empty, and only onSubmit's edit branch reads them.
     */
    private String currency="";
    private String cause="";
    private String causeType="";
    /**
     * Non-null only in edit mode; every edit-versus-create branch in this class tests it.
     */
    private ResponseBody.ResData resData;
    /**
     * Categories belonging to the saved fundraiser's type, found in onCreate. updateViews needs
     * this list to fill and select the cause spinner, so it must be set before that call.
     */
    private List<FundRaiserItem.catList> spinnerList=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_raising_form1);

        if (getIntent().getExtras()!=null){
            Bundle bundle=getIntent().getExtras();
            if (bundle!=null){
                fundFor=bundle.getString("fund_raised_for");
                AppHelper.printLog("FundFor: "+ fundFor);

                String data=bundle.getString("res_data");
                if (data!=null){
                    // Parsing res_data overwrites the fund_raised_for value, so the saved
                    // fundraiser's type wins when both extras are present.
                    resData=gson.fromJson(data, ResponseBody.ResData.class);
                    fundFor=resData.getFundraiserType();
                    AppHelper.printLog("ID: "+ resData.getFundraiserId());
                    AppHelper.printLog("Type: "+ resData.getFundraiserType());
                }
            }
        }


        // The activity serves as both the presenter's Context and its FundRaisingModel callback
        // target.
        fundRaisingPresenter = new FundRaisingPresenter(this,dataStorage, retrofitHelper, this);

        // updateUi adds the text watchers before updateViews sets any text, so prefilled text also
        // fires them and shows the cursor.
        updateUi();

        if (resData!=null){
            List<ResponseBody.CategoriesList> categoriesLists= getFundRaisingData();
            if (categoriesLists!=null){
                // Matching ignores case, and if several category types match, the last one is
                // kept. With no match, spinnerList stays null and updateViews leaves the cause
                // spinner untouched.
                for (int i=0; i<categoriesLists.size(); i++){
                    if (resData.getFundraiserType()!=null &&
                            categoriesLists.get(i).getCategoryType().equalsIgnoreCase(resData.getFundraiserType()))
                        spinnerList= categoriesLists.get(i).getCatLists();
                }
            }

            updateViews(resData);
        }


        // An empty or null fund type leaves no category list to show, so the types are fetched
        // first. The reply arrives through onSuccess or onFail.
        if (TextUtils.isEmpty(fundFor)){
            fundRaisingPresenter.loadFundRaisingCatType();
        }else {
            // Spinner selections go to the presenter's fields. In edit mode they take the place
            // of the cause and currency set by updateViews.
            loadSpinners(fundFor);
            toolbarTv.setText(fundFor);
            updateHint(fundFor);
            AppHelper.printLog("FundFor not null: "+fundFor);
        }

    }

    /**
     * Picks the help text for the three known types, ignoring case. Any other type leaves the hint
     * as it was.
     */
    private void updateHint(String fundType){
        if (fundType.equalsIgnoreCase("personal")){
            hintTv.setText(getString(R.string.personal_help_text));
        }else if (fundType.equalsIgnoreCase("ngo")){
            hintTv.setText(getString(R.string.ngos_help_text));
        }else if (fundType.equalsIgnoreCase("creative")){
            hintTv.setText(getString(R.string.cose_text_creative));
        }
    }

    /**
     * Prefills the form from a saved fundraiser; each part is skipped when its value is null.
     */
    private void updateViews(ResponseBody.ResData data){
        if (data.getFundraiserTitle()!=null){
            titleEd.setText(data.getFundraiserTitle());
        }

        if (data.getFundraiserType()!=null){
            String fundType=data.getFundraiserType();
            toolbarTv.setText(fundType);
            if (fundType.equalsIgnoreCase("personal")){
                hintTv.setText(getString(R.string.personal_help_text));
            }else if (fundType.equalsIgnoreCase("ngo")){
                hintTv.setText(getString(R.string.ngos_help_text));
            }else if (fundType.equalsIgnoreCase("creative")){
                hintTv.setText(getString(R.string.cose_text_creative));
            }
        }

        if (data.getFundraiserAmount()!=null){
            raiseAmountEd.setText(data.getFundraiserAmount());
        }



        if (data.getFundraiserCategory()!=null){
            if (spinnerList!=null && spinnerList.size() >0){
                ArrayList<String> causeTitles = new ArrayList<>();
                for (FundRaiserItem.catList category : spinnerList){
                    causeTitles.add(category.getCategoryTitle());
                }

                // The cause spinner is filled here from spinnerList, because in edit mode this
                // runs before loadSpinners gives it entries.
                causeSpinner.setmEntries(causeTitles.toArray(new CharSequence[0]));
                for (int i=0; i<spinnerList.size(); i++){
                    // Matches by category id, so the list index equals the spinner position. For
                    // example, with ids [3, 8] and a saved category of 8, position 1 is selected.
                    if (spinnerList.get(i).getCategoryId().equals(data.getFundraiserCategory())){
                        causeSpinner.setSelection(i);
                        this.cause=spinnerList.get(i).getCategoryId();
                        this.causeType=spinnerList.get(i).getCategoryTitle();
                        AppHelper.printLog("Category: "+this.causeType+"\t"+this.cause);
                    }
                }
            }

        }else {
            AppHelper.printLog("fund raiser category not loaded");
        }


        if (data.getFundraiserCurrency()!=null){
            // Currency spinner positions follow R.array.currency_local_name, the same array the
            // presenter's listener indexes. The index of a match is therefore the position to
            // select.
            String[] currencyNames = getResources().getStringArray(R.array.currency_local_name);
            ArrayList<String> currencies= new ArrayList<String>(Arrays.asList(currencyNames));
            for (int i=0; i<currencies.size(); i++){
                if (currencies.get(i).equals(data.getFundraiserCurrency())){
                    currencySpinner.setSelection(i);
                    this.currency=data.getFundraiserCurrency();
                }
            }
        }

    }

    /**
     * Looks for the category type whose name equals fundFor exactly, with case counting here, and
     * has the presenter fill and wire both spinners. Nothing happens for an empty fund type or
     * when no type matches.
     */
    private void loadSpinners(String fundFor){
        if (!TextUtils.isEmpty(fundFor)) {
            List<ResponseBody.CategoriesList> categoriesLists= getFundRaisingData();
            if (categoriesLists!=null){
                for (int i=0; i<categoriesLists.size(); i++){
                    if (categoriesLists.get(i).getCategoryType().equals(fundFor)){
                        List<FundRaiserItem.catList> catList=categoriesLists.get(i).getCatLists();

                        fundRaisingPresenter.initSpinners(causeSpinner, catList,
                                currencySpinner, titleEd,raiseAmountEd);

                    }
                }
            }
        }

    }

    @OnClick(R.id.notificationIv)
    public void onNotificationClick() {
        next_Page(this, NotificationActivity.class);
    }

    @OnClick(R.id.backIv)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.submitBtn)
    public void onSubmit(){

        // The edit path hands over the prefilled values, which the presenter uses where no
        // spinner choice was made. The create path lets the presenter read the text fields and use
        // its spinner-chosen values.
        if (resData!=null){
            String title=titleEd.getText().toString().trim();
            String amount=raiseAmountEd.getText().toString().trim();

            if (fundRaisingPresenter.isEditDataAvailable(title,amount,cause, currency, causeType)){
                fundRaisingPresenter.proceedToSubmit();
            }
        }else {
            // The create path relies on the cause and currency picked in the spinners, which are
            // held inside the presenter.
            if (fundRaisingPresenter.isAllDataAvail(titleEd, raiseAmountEd)) {
                fundRaisingPresenter.proceedToSubmit();
            }
        }

    }


    /**
     * Hides the notification icon and shows the cursor again after any text change, because the
     * presenter's spinner listeners hide it.
     */
    private void updateUi() {
        notificationIv.setVisibility(View.GONE);

        titleEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                titleEd.setCursorVisible(true);
            }
        });

        raiseAmountEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                raiseAmountEd.setCursorVisible(true);
            }
        });
    }

    /**
     * Packs the checked values into extras for FundRaisingFormActivity. In edit mode the fund type
     * comes from resData, and resData is passed on as JSON under "res_data".
     */
    @Override
    public void gotoNextPage(String title, String cause, String causeType, String currency, String raiseAmount) {

        AppHelper.printLog("Title: "+title);
        AppHelper.printLog("cause: "+cause);
        AppHelper.printLog("causeType: "+causeType);
        AppHelper.printLog("currency: "+currency);
        AppHelper.printLog("raiseAmount: "+raiseAmount);

        AppHelper.printLog("fundFor: "+fundFor);

        Bundle bundle= new Bundle();
        bundle.putString("title", title);
        bundle.putString("fund_raised_for", (resData!=null) ? resData.getFundraiserType() : fundFor );
        bundle.putString("category",cause);
        bundle.putString("cause_type",causeType);
        bundle.putString("currency",currency);
        bundle.putString("amount",raiseAmount);

        if (resData!=null){
            String data=gson.toJson(resData);
            bundle.putString("res_data",data);
        }

        next_Page(this, FundRaisingFormActivity.class,bundle);
    }

    /**
     * The presenter calls this after a category response, whether or not any categories were
     * saved.
     */
    @Override
    public void onDataLoaded() {
        loadSpinners(fundFor);
    }


    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // The base class handles the response first; the presenter then stores the categories.
        super.onSuccess(response);
        fundRaisingPresenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int responseCode, String message) {
        // A failed category load closes the screen instead of leaving a form with no causes.
        super.onFail(responseCode, message);
        AppHelper.printLog("Error in loading categories type");
        finish();
    }

}
