// Stand-in for the FishBun image picker library, which can't be had here: only the members the
// app calls. startAlbum opens PickerActivity, which uses the system image picker.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class FishBun {

    static final int ALBUM_REQUEST_CODE = 27;
    static final String INTENT_PATH = "intent_path";
    static final String MAX_COUNT = "max_count";

    private final Activity activity;
    private int maxCount = 1;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBun setImageAdapter(GlideAdapter adapter) {
        return this;
    }

    public FishBun setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public FishBun setMinCount(int count) {
        return this;
    }

    public FishBun setPickerSpanCount(int count) {
        return this;
    }

    public FishBun setActionBarColor(int color, int statusBarColor, boolean isStatusBarLight) {
        return this;
    }

    public FishBun setActionBarTitleColor(int color) {
        return this;
    }

    public FishBun setAlbumSpanCount(int portrait, int landscape) {
        return this;
    }

    public FishBun setButtonInAlbumActivity(boolean show) {
        return this;
    }

    public FishBun setCamera(boolean camera) {
        return this;
    }

    public FishBun exceptGif(boolean except) {
        return this;
    }

    public FishBun setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    /** The picked image Uris come back to the activity under "intent_path" with request code 27. */
    public void startAlbum() {
        activity.startActivityForResult(new Intent(activity, PickerActivity.class).putExtra(MAX_COUNT, maxCount),
                ALBUM_REQUEST_CODE);
    }
}
