/*
 * Fetches all categories through RetrofitHelper and, on success, builds a CategoyAdapter from the
 * category list of the first ResData entry. The status must equal "1" and that list must be
 * non-empty. Any other response leaves the view as it was, with no empty-state call. Taps in the
 * adapter go to CategoryModel.onCatItemClicked.
 */
package com.renmevex.fragments.category;

import android.content.Context;

import com.renmevex.fragments.donate.Adapter.CategoyAdapter;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class CategoryPresenter {
    private Context context;
    private CategoryModel categoryModel;
    private RetrofitHelper retrofitHelper;

    CategoryPresenter(Context context, CategoryModel categoryModel, RetrofitHelper retrofitHelper) {
        this.context = context;
        this.categoryModel = categoryModel;
        this.retrofitHelper = retrofitHelper;
    }

    void loadCategoryList() {
        Call<ResponseBody> categoryCall = retrofitHelper.getApiClient().getAllCategories();
        retrofitHelper.callApi(categoryCall);
    }

    void onApiSuccess(Response<ResponseBody> response) {
        if (response.body() != null) {
            ResponseBody body = response.body();
            // The comparison is called on getStatus(), so it expects a status value in every body;
            // any status other than "1" is ignored.
            if (body.getStatus().equals("1")) {
                // The checks run left to right, so get(0) runs only once resData is known to be
                // non-null and non-empty. For example, resData [] stops at isEmpty, and [null]
                // stops at the get(0) null check.
                if (body.getResData() != null && !body.getResData().isEmpty() && body.getResData().get(0) != null && body.getResData().get(0).getCatList() != null) {
                    List<ResponseBody.CategoriesList> categoriesList = body.getResData().get(0).getCatList();
                    if (categoriesList != null && categoriesList.size() > 0) {
                        updateUi(categoriesList);
                    }
                }
            }
        }
    }

    private void updateUi(List<ResponseBody.CategoriesList> categoriesList) {
        // The click lambda closes over categoryModel, so taps reach the fragment that built this
        // presenter.
        CategoyAdapter categoyAdapter = new CategoyAdapter(context, categoriesList, cat -> categoryModel.onCatItemClicked(cat));
        categoryModel.setAdapter(categoyAdapter);
    }

    /**
     * Empty; CategoryFragment.onDetach calls it.
     */
    void onDetach() {

    }
}
