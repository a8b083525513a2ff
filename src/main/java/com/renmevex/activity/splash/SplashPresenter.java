/*
 * Runs the splash flow. loadCategories requests all category types when online, and onApiSuccess
 * caches the returned list as JSON in dataStorage. Every path ends in the model's onDataLoaded,
 * which the activity turns into checkAndMove. checkAndMove reads the intro flag to choose index 0
 * or 1.
 */
package com.renmevex.activity.splash;

import android.content.Context;

import com.google.gson.Gson;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import java.util.List;

import retrofit2.Response;

class SplashPresenter {

    private SplashModel splashModel;
    private Context context;
    private DataStorage dataStorage;
    private RetrofitHelper retrofitHelper;

    SplashPresenter(Context context, RetrofitHelper retrofitHelper, DataStorage dataStorage, SplashModel splashModel) {
        this.context = context;
        this.splashModel = splashModel;
        this.dataStorage = dataStorage;
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * onDataLoaded is always reached: at once when offline or without a helper, otherwise from
     * onApiSuccess after the response, or from the activity's onFail when the request fails.
     */
    void loadCategories() {
        if (AppHelper.isNetworkConnected(context)) {
            if (retrofitHelper != null)
                retrofitHelper.callApiWithOutProgress(retrofitHelper.getApiClient().getAllCategoriesType());
            else
                splashModel.onDataLoaded();
        } else {
            splashModel.onDataLoaded();
        }
    }

    void checkAndMove() {
        // While "is_intro_shown" reads false, the intro (0) is chosen; otherwise home (1).
        if (!dataStorage.getBoolean("is_intro_shown"))
            splashModel.moveTo(0);
        else
            splashModel.moveTo(1);
    }

    void onApiSuccess(Response<ResponseBody> response) {

        // Only responses whose request URL contains "categories_type" are cached. Other responses
        // still fall through to onDataLoaded.
        if(String.valueOf(response.raw().request().url()).contains("categories_type")) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                if (responseBody.getResData() != null && !responseBody.getResData().isEmpty()) {
                    // Each level is null-checked before use, and only the first ResData's list is
                    // saved. An empty list is still stored, as "[]".
                    if (responseBody.getResData().get(0) != null && responseBody.getResData().get(0).getCatList() != null) {
                        List<ResponseBody.CategoriesList> categoriesLists = responseBody.getResData().get(0).getCatList();
                        if (categoriesLists != null) {
                            dataStorage.saveArrayListAsString("category_type", new Gson().toJson(categoriesLists));
                        }
                    }
                }
            }
        }

        // This call is reached whatever the response held, so the splash always moves on.
        splashModel.onDataLoaded();
    }
}
