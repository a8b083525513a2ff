/*
 * Builds the image adapter for the document screen and hands it to the view. Each image click from
 * the adapter is routed back to the view's onImgClick.
 */
package com.renmevex.activity.docList;

import android.content.Context;

import com.renmevex.activity.docList.adapter.ImagesListAdapter;

import java.util.ArrayList;

class DocListPresenter {
    private DocListModel model;
    private Context context;

    DocListPresenter(Context context,DocListModel model){
        this.context=context;
        this.model=model;
    }

    void loadImages(ArrayList<String> imagesList) {
        model.setAdapter(new ImagesListAdapter(context,imagesList,
                selectedImgPath -> model.onImgClick(selectedImgPath)));
    }
}
