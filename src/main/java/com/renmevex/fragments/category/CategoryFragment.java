/*
 * Shows the category list in a RecyclerView. onCreate builds the presenter with the inherited
 * retrofitHelper, and onViewCreated requests the list. The overridden onSuccess passes non-null
 * responses to the presenter, which calls setAdapter back only when categories exist. A tap
 * serialises the chosen category with gson and opens CategoryListActivity. onDetach forwards to
 * the presenter.
 */
package com.renmevex.fragments.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.activity.categoryList.CategoryListActivity;
import com.renmevex.fragments.donate.Adapter.CategoyAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseFragment;

import retrofit2.Response;

public class CategoryFragment extends BaseFragment implements CategoryModel {

    @BindView(R.id.categoryRv) RecyclerView categoryRv;
    @BindView(R.id.noCategoriesLayout) LinearLayout noCategoriesLayout;

    private CategoryPresenter categoryPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryPresenter = new CategoryPresenter(getActivity(), this, retrofitHelper);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryPresenter.loadCategoryList();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check means onDetach skips the presenter when onCreate has not set it.
        if (categoryPresenter != null) categoryPresenter.onDetach();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        // Null responses stop here, so onApiSuccess can call response.body() on the response
        // without checking it first.
        if (response != null) categoryPresenter.onApiSuccess(response);
    }

    @Override
    public void setAdapter(CategoyAdapter categoyAdapter) {
        // A new vertical layout manager is set on each call, replacing the previous one.
        categoryRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        categoryRv.setAdapter(categoyAdapter);
        animateRecyclerView(categoryRv);
        noCategoriesLayout.setVisibility(categoyAdapter.getItemCount() < 0 ? View.VISIBLE : View.GONE);
        // The presenter only builds an adapter from a non-empty list, so the count here is at
        // least 1 and the list shows.
        categoryRv.setVisibility(categoyAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCatItemClicked(ResponseBody.CategoriesList cat) {
        Bundle extra = new Bundle();
        // The category goes in as a JSON string under the category key, because the Bundle carries
        // only its string form.
        extra.putString("category", gson.toJson(cat));
        next_Page(getActivity(), CategoryListActivity.class, extra);
    }

    public void animateViews() {
        animateRecyclerView(categoryRv);
    }
}
