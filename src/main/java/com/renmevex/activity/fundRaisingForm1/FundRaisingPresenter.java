/*
 * Holds the first-step form values and validates them before handing them to the FundRaisingModel.
 * Cause and currency are set by spinner listeners installed in initSpinners, while title and
 * amount are read at validation time. proceedToSubmit forwards whatever is stored, so it should
 * follow a passing check. It also requests category types, saves the returned list as JSON under
 * "category_type" through DataStorage, and then calls onDataLoaded.
 */
package com.renmevex.activity.fundRaisingForm1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.renmevex.R;
import com.renmevex.dialogs.fundRaising.FundRaiserItem;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.views.CustomSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

class FundRaisingPresenter {
    private Context context;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;
    /**
     * Parallel lists: the title at each index belongs to the category id at the same index, which
     * the cause listener uses to map a position to both values.
     */
    private ArrayList<String> spinnerEntries = new ArrayList<String>();
    private ArrayList<String> spinnerIds=new ArrayList<String>();
    private FundRaisingModel fundRaisingModel;
    /**
     * All five start as null. isEditDataAvailable treats a null cause or currency as "not picked
     * in a spinner".
     */
    private String title,raiseAmount,cause,currency,causeType;


    FundRaisingPresenter(Context context, DataStorage dataStorage, RetrofitHelper retrofitHelper,
                         FundRaisingModel fundRaisingModel) {
        this.context = context;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
        this.fundRaisingModel=fundRaisingModel;
    }


    /**
     * All values are stored before checking, so even a failed check overwrites them; the given
     * cause and currency only fill in what was not picked in the spinners. Checks run in the order
     * title, cause, currency, amount, and only the first failure shows a toast.
     */
    boolean isEditDataAvailable(String title,String raiseAmount, String cause,
                                String currency, String causeType){
        this.title=title;
        this.raiseAmount=raiseAmount;
        if (this.cause==null) {
            this.cause=cause;
            this.causeType=causeType;
        }
        if (this.currency==null) this.currency=currency;

        if (TextUtils.isEmpty(title)) {
            AppHelper.showErrorToast(context, context.getString(R.string.fund_title));
            return false;
        }

        // Tests the argument, not the stored field.
        if (TextUtils.isEmpty(cause)) {
            AppHelper.showErrorToast(context, context.getString(R.string.select_cause));
            return false;
        }

        if (TextUtils.isEmpty(currency)) {
            AppHelper.showErrorToast(context, context.getString(R.string.select_currency));
            return false;
        }

        if (TextUtils.isEmpty(raiseAmount)) {
            AppHelper.showErrorToast(context, context.getString(R.string.enter_raising_amount_help_text));
            return false;
        }

        return true;
    }

    /**
     * Title and amount are trimmed, so whitespace-only input counts as empty. Cause and currency
     * must already have been set by a spinner pick.
     */
    boolean isAllDataAvail(EditText titleEd, EditText raiseAmountEd){
        title=titleEd.getText().toString().trim();
        raiseAmount=raiseAmountEd.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            AppHelper.showErrorToast(context, context.getString(R.string.fund_title));
            return false;
        }

        if (TextUtils.isEmpty(cause)) {
            AppHelper.showErrorToast(context, context.getString(R.string.select_cause));
            return false;
        }

        if (TextUtils.isEmpty(currency)) {
            AppHelper.showErrorToast(context, context.getString(R.string.select_currency));
            return false;
        }

        if (TextUtils.isEmpty(raiseAmount)) {
            AppHelper.showErrorToast(context, context.getString(R.string.enter_raising_amount_help_text));
            return false;
        }

        return true;
    }

    /**
     * Sends the stored fields as they are, so call it only after isEditDataAvailable or
     * isAllDataAvail returns true.
     */
    void proceedToSubmit(){
        AppHelper.printLog("Form 1 info");
        AppHelper.printLog("title: "+title);
        AppHelper.printLog("cause: "+cause);
        AppHelper.printLog("causeType: "+causeType);
        AppHelper.printLog("currency: "+currency);
        AppHelper.printLog("raiseAmount: "+raiseAmount);

        fundRaisingModel.gotoNextPage(title, cause,causeType, currency, raiseAmount);
    }


    @SuppressLint("ClickableViewAccessibility")
    void initSpinners(CustomSpinner causeSpinner, List<FundRaiserItem.catList> mCatLists,
                      CustomSpinner currencySpinner, EditText titleEd, EditText raiseAmountEd){
        // Clearing first keeps the lists aligned with the new categories if this runs more than
        // once.
        spinnerEntries.clear();
        spinnerIds.clear();

        for (FundRaiserItem.catList item : mCatLists) {
            spinnerEntries.add(item.getCategoryTitle());
            spinnerIds.add(item.getCategoryId());
        }

        causeSpinner.setmEntries(spinnerEntries.toArray(new CharSequence[spinnerEntries.size()]));

        causeSpinner.setListener(position->{
            int appColor= ContextCompat.getColor(context,R.color.editTextColor);
            causeSpinner.setTextColor(appColor);

            // Example: with categories [("A","7"),("B","9")], picking position 1 stores cause "9"
            // and causeType "B".
            cause=spinnerIds.get(position);
            causeType=spinnerEntries.get(position);
            AppHelper.printLog("Chosen: "+spinnerEntries.get(position)+" : "+spinnerIds.get(position));
            // Hiding the cursors takes the typing look off the text fields; the activity's text
            // watchers restore them on the next edit.
            titleEd.setCursorVisible(false);
            raiseAmountEd.setCursorVisible(false);
        });




        currencySpinner.setListener(position->{
            int appColor= ContextCompat.getColor(context,R.color.editTextColor);
            currencySpinner.setTextColor(appColor);

            // The position must fall within R.array.currency_local_name, which assumes the
            // currency spinner lists that array in the same order.
            String[] currencyArray=context.getResources().getStringArray(R.array.currency_local_name);
            currency=currencyArray[position];

            AppHelper.printLog("Chosen: "+currency);
            titleEd.setCursorVisible(false);
            raiseAmountEd.setCursorVisible(false);
        });
    }


    void loadFundRaisingCatType() {
        if (retrofitHelper != null) {
            // Does nothing without a RetrofitHelper. A successful response reaches onApiSuccess
            // through the activity's onSuccess.
            retrofitHelper.callApi(retrofitHelper.getApiClient().getAllCategoriesType());
        }
    }

    void onApiSuccess(Response<ResponseBody> response){
        ResponseBody responseBody= response.body();
        // Only the first resData entry's category list is used; every null or empty level is
        // skipped.
        if (responseBody!=null && responseBody.getResData()!=null
                && !responseBody.getResData().isEmpty()
                && responseBody.getResData().get(0)!=null
                && responseBody.getResData().get(0).getCatList()!=null){

            List<ResponseBody.CategoriesList> categoriesList=responseBody.getResData().get(0).getCatList();
            if (categoriesList!=null)
                dataStorage.saveArrayListAsString("category_type",
                        new Gson().toJson(categoriesList));

        }

        // Called even when nothing was saved, so the activity always gets to try loading its
        // spinners.
        fundRaisingModel.onDataLoaded();
    }

}
