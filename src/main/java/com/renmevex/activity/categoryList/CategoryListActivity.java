/*
 * Lists the funds of one category, which arrives as JSON under the "category" extra; the
 * category's title becomes the toolbar text. CategoryListPresenter owns the RecyclerView paging.
 * The activity forwards every network answer to the presenter after BaseActivity's own handling.
 * The presenter reports back through setAdapter and onItemClicked. Without a category id the
 * screen shows the empty layout and closes at once.
 */
package com.renmevex.activity.categoryList;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.urgent.UrgentDetailsActivity;
import com.renmevex.fragments.donate.Adapter.UrgentListAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseActivity;

import retrofit2.Response;

public class CategoryListActivity extends BaseActivity implements CategoryListModel {

    private CategoryListPresenter presenter;
    private String catId;

    @BindView(R.id.category_no_data_layout)
    LinearLayout noCatLayout;

    @BindView(R.id.category_list_rv)
    RecyclerView categoryRv;

    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTv;

    @BindView(R.id.toolbar_notify_img)
    ImageView toolNotifyIv;

    @OnClick(R.id.toolbar_back_img)
    public void onBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        presenter = new CategoryListPresenter(this, retrofitHelper, dataStorage, this);

        if (getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            if (data != null) {
                String catStr = data.getString("category");
                // Gson returns null for a null string, so a missing "category" extra leaves catId
                // unset and leads to the finish branch below.
                ResponseBody.CategoriesList catData = gson.fromJson(catStr,
                        ResponseBody.CategoriesList.class);
                if (catData != null) {
                    catId = catData.getCategoryId();
                    toolbarTv.setText(catData.getCategoryTitle());
                }
            }
        }
        if (!TextUtils.isEmpty(catId)) {
            presenter.initRecyclerAndLoadFirstPage(catId, categoryRv);
        } else {
            setAdapter(null);
            finish();
        }

        toolNotifyIv.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // The base class handles the response first; the presenter then updates the list and the
        // paging state.
        super.onSuccess(response);
        presenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
        presenter.onApiFail();
    }

    @Override
    public void setAdapter(UrgentListAdapter adapter) {
        if (adapter == null) {
            noCatLayout.setVisibility(View.VISIBLE);
            categoryRv.setVisibility(View.GONE);
            return;
        }
        categoryRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        noCatLayout.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(ImageView itemImg, LinearLayout itemLayout,
                              CardView itemCard, ResponseBody.ResData resData) {
        Bundle data = new Bundle();
        if (resData != null) {
            // A null record still opens the details screen, just without the "res_data" extra.
            data.putString("res_data", gson.toJson(resData));
        }
        // The row's layout, image and card views go to openWithCardTransition along with the
        // extras.
        openWithCardTransition(this, UrgentDetailsActivity.class, data,
                itemLayout, itemImg, itemCard);
    }
}
