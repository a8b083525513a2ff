/*
 * Shows a fundraiser's about text as HTML and turns its document field into a list of image links
 * that a button opens in a document list screen. The fundraiser data comes in through the
 * constructor and is kept across recreation as JSON in the saved state. Once the view exists,
 * updateUi fills the text and rebuilds docImgList. The click handler passes that list on as JSON,
 * or shows an error toast when the list is empty.
 */
package com.renmevex.activity.urgent.fragments.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.activity.docList.DocListActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.BaseFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.about_tv)
    TextView aboutTv;
    @BindView(R.id.doc_btn)
    MaterialRippleLayout docBtn;

    private ResponseBody.ResData resData;
    /**
     * Full image addresses built by updateUi, one for each name in the document array; openDocsImg
     * reads this list.
     */
    ArrayList<String> docImgList = new ArrayList<>();

    /**
     * Used when the fragment is recreated; resData stays null until onCreate restores it from the
     * saved state.
     */
    public AboutFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so resData is saved with
     * the fragment's state and read back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public AboutFragment(ResponseBody.ResData resData) {
        this.resData = resData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null, so the value given to the constructor is kept.
        if (savedInstanceState != null)
            resData = gson.fromJson(savedInstanceState.getString("res_data"), ResponseBody.ResData.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("res_data", gson.toJson(resData));
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateUi runs only after the view exists, because it writes into aboutTv.
        updateUi();
    }

    private void updateUi() {
        // A view made again refills the list rather than adding to it.
        docImgList.clear();
        if (resData != null) {
            if (resData.getFundraiserAbout() != null) {
                aboutTv.setText(Html.fromHtml(resData.getFundraiserAbout()));
            }

            if (resData.getFundraiserDoc() != null) {
                try {
                    // The document field holds a JSON array of image file names
                    JSONArray jsonArray = new JSONArray(resData.getFundraiserDoc());
                    // Example: a document value of ["a.jpg","b.jpg"] adds two addresses, one
                    // ending in a.jpg and one in b.jpg, and logs each name with its index 0 and 1.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            docImgList.add("https://app.example/uploads/fundraiser/original/" + jsonArray.getString(i));
                            AppHelper.printLog("docs images:" + i + " =" + jsonArray.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    // If parsing throws, any addresses already added stay in the list and the
                    // error is only logged.
                    AppHelper.printLog("Exception in doc image parsing");
                }
            }


        }
    }

    @OnClick(R.id.doc_btn)
    public void openDocsImg() {
        // Only a non-empty list opens the next screen, under the "images" key as a JSON array of
        // strings.
        if (docImgList != null && docImgList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("images", gson.toJson(docImgList));
            next_Page(getActivity(), DocListActivity.class, bundle);
        } else
            AppHelper.showErrorToast(getActivity(), "Sorry, the fundraiser has not updated any documents yet!");
    }


}
