/*
 * Stateless static helpers grouped by purpose: network state, logging and toasts, text checks and
 * formatting, the keyboard, image loading with Glide, intents and dialogs, unit conversion and the
 * app version. No method keeps state between calls. Each works only on what it is passed, plus the
 * clock, the default locale and the system services it reads.
 */
package com.renmevex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.text.HtmlCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renmevex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Static helpers shared by the screens. */
public class AppHelper {

    /** Gets the choice of showImageChooseDialog: 0 camera, 1 gallery. */
    public interface ImageChooseListener {
        /**
         * which comes from the dialog's item index.
         */
        void onChoose(int option);
    }

    public static boolean isNetworkConnected(Context context) {
        // getSystemService may return null, which is treated as no network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void printLog(String message) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.d("RenmeVex", String.valueOf(message));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isValidEmail(String email) {
        // isEmpty covers both null and "", so neither reaches the matcher.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Upper-case initial, or "" for an empty text. */
    public static String getFirstCharOfString(String text) {
        // "apple" gives "A"; null and "" give "".
        return TextUtils.isEmpty(text) ? "" : text.substring(0, 1).toUpperCase();
    }

    /** Hides the soft keyboard of an Activity's focused view. */
    public static void hideKeyboard(Context context) {
        // Contexts that are not an Activity are ignored.
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            // Falls back to the decor view when nothing has focus, so there is still a window
            // token to pass.
            hideKeyboard(context, view != null ? view : ((Activity) context).getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Loads a web address or a local file path. */
    public static void loadImageWithGlide(Context context, ImageView imageView, String url) {
        // The request follows the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    public static void showTextShareIntent(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the app each time.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static CharSequence getStringFromHtml(String html) {
        // Legacy mode puts block elements apart with blank lines.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** "5 minutes ago" and the like. */
    public static CharSequence getTimeAgo(long millis) {
        // Measured against the current time, in whole minutes at the finest.
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    /** Same MM/dd/yyyy form as the date picker of the fundraiser form. */
    public static String getDateFromMillis(long millis) {
        // A new formatter for each call, in the default locale and time zone.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date(millis));
    }

    public static String getStrWithCurrency(Context context, String amount) {
        // The currency label is read from resources and put before the amount with a space.
        return context.getString(R.string.rs_tv) + " " + amount;
    }

    /** Masks all but the last four characters of an account number. */
    public static String getAstreikedNumber(String number) {
        // Up to four characters stay visible; a shorter text stays fully visible.
        int shown = Math.min(4, number.length());
        // "123456789" keeps "6789" and masks the first five characters: "*****6789". The regex "."
        // replaces each character.
        return number.substring(0, number.length() - shown).replaceAll(".", "*") + number.substring(number.length() - shown);
    }

    public static Intent getGalleryUriIntent() {
        // Lets the user pick any image from an app that provides content.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public static void showImageChooseDialog(Context context, ImageChooseListener listener) {
        // Tapping an item calls the listener with that item's index.
        new AlertDialog.Builder(context).setTitle("Add photo")
                .setItems(new String[]{"Take photo", "Choose from gallery"}, (dialog, which) -> listener.onChoose(which))
                .show();
    }

    public static float dpToPixels(Context context, int dp) {
        // 8 dp at density 2.5 gives 20.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String getVersionCodeOfApp(Activity activity) {
        try {
            // Returns the version name; an unknown package gives "".
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
