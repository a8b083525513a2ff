/*
 * Declares what FundRaisingFormActivity implements for its presenter: setting two image-grid
 * adapters, opening camera or gallery, and finishing.
 */
package com.renmevex.activity.fundRaisingForm2;

import android.content.Intent;

import com.renmevex.activity.fundRaisingForm2.adapter.MoreImageAdapter;

public interface FundRaisingFormModel {
    void setAdapter(MoreImageAdapter moreImageAdapter);

    void setDocsAdapter(MoreImageAdapter docsImgAdapter);

    void openCamera();

    void openGallery(Intent intent);

    void onDone();
}
