/*
 * View-side callbacks the presenter drives: deliver the built adapter and report image clicks.
 */
package com.renmevex.activity.docList;

import com.renmevex.activity.docList.adapter.ImagesListAdapter;

public interface DocListModel {
    void setAdapter(ImagesListAdapter imagesAdapter);

    void onImgClick(String selectedImgPath);
}
