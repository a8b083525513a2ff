package com.renmevex.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** File helpers for picked and taken pictures. */
public class ImageHelpers {

    /** File path behind a content or file Uri; the Uri's own path when the provider has none. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) return path;
            }
        } catch (RuntimeException ignored) {
        }
        return uri.getPath();
    }

    public static void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
    }

    /** Lets the gallery see a new file. */
    public static void scanMediaFile(Context context, File photo) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photo)));
    }
}
