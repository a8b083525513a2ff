/*
 * Shows a list of image paths received as a JSON array in the "images" extra. onCreate parses that
 * array and passes it to DocListPresenter, which builds an ImagesListAdapter and hands it back
 * through setAdapter. setAdapter then shows either the list or an empty placeholder, depending on
 * the item count. The toolbar is set up last, with a title, a hidden notify icon and a back
 * action.
 */
package com.renmevex.activity.docList;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.renmevex.R;
import com.renmevex.activity.docList.adapter.ImagesListAdapter;
import com.renmevex.utils.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DocListActivity extends BaseActivity implements DocListModel {

    @BindView(R.id.images_rv)
    RecyclerView imagesRv;

    @BindView(R.id.no_img_layout)
    LinearLayout noImgLayout;

    @BindView(R.id.tool_back_iv)
    ImageView backIv;

    @BindView(R.id.tool_tv)
    TextView toolTv;

    @BindView(R.id.tool_notify_iv)
    ImageView tootNotifyIv;

    private DocListPresenter docsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_list);
        docsPresenter = new DocListPresenter(this,this);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String images = bundle.getString("images");
                // When the extra is missing or empty, setAdapter is never called, so the list and
                // the placeholder keep the visibility the layout gives them.
                if (!TextUtils.isEmpty(images)) {
                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    // The TypeToken keeps the List<String> element type at runtime. The ArrayList
                    // assignment works because Gson builds an ArrayList for a List target, so
                    // ["a.jpg","b.jpg"] gives a two-item list.
                    ArrayList<String> stringList = gson.fromJson(images, listType);
                    docsPresenter.loadImages(stringList);
                }
            }
        }

        updateUi();
    }

    private void updateUi() {
        toolTv.setText(getString(R.string.your_docs));
        tootNotifyIv.setVisibility(View.GONE);
        backIv.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setAdapter(ImagesListAdapter imagesAdapter) {
        if (imagesAdapter == null) {
            imagesRv.setVisibility(View.GONE);
            imagesRv.setAdapter(null);
            noImgLayout.setVisibility(View.VISIBLE);
        } else {
            imagesRv.setAdapter(imagesAdapter);
            // An adapter with zero items is treated like a null one: for "[]" the list is hidden
            // and the placeholder is shown. Only a non-empty list is animated.
            imagesRv.setVisibility(imagesAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            noImgLayout.setVisibility(imagesAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            if(imagesAdapter.getItemCount()>0){
                animateRecyclerView(imagesRv);
            }
        }
    }

    @Override
    public void onImgClick(String selectedImgPath) {

    }
}
