package com.renmevex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;

/** Adds pictures to the gallery and compresses them to JPEG copies in the cache. */
public class ImageUtils {
    private static final int MAX_WIDTH = 612, MAX_HEIGHT = 816;
    private final Context context;

    private ImageUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageUtils getDefault(Context context) {
        return new ImageUtils(context);
    }

    /** Adds the bitmap to the gallery; does nothing and returns null without a resolver. */
    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        return cr == null ? null : MediaStore.Images.Media.insertImage(cr, source, title, description);
    }

    /** Emits a copy scaled down by powers of two to about 612x816 and saved as JPEG. */
    public Observable<File> compressToFileAsObservable(File file) {
        return Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= MAX_WIDTH
                    && options.outHeight / (options.inSampleSize * 2) >= MAX_HEIGHT)
                options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) throw new IllegalArgumentException("Not an image: " + file);
            File dir = new File(context.getCacheDir(), "images");
            dir.mkdirs();
            File out = new File(dir, file.getName());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            return out;
        });
    }
}
