/*
 * Builds an intent that hands email to another app, with recipient, subject and body filled in,
 * and offers it through a chooser.
 */
package com.renmevex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens other apps. */
public class IntentHelper {
    private final Context context;

    public IntentHelper(Context context) {
        this.context = context;
    }

    public void openEmailChooser(String to, String subject, String body) {
        // ACTION_SENDTO with a mailto Uri limits handlers to email apps; the chooser lets the user
        // pick one each time.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, "Send email"));
    }
}
