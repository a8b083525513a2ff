/*
 * Wraps one private SharedPreferences file for string and boolean values. Writes use apply(), so
 * reads in the same process see them at once while the disk write happens later.
 */
package com.renmevex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** Key/value store kept in SharedPreferences, so it survives restarts. */
public class DataStorage {
    private final SharedPreferences prefs;

    public DataStorage(Context context) {
        prefs = context.getSharedPreferences("renmevex_data", Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Empty for a missing key. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean isDataAvailable(String key) {
        // A stored empty string counts the same as a missing key here.
        return !TextUtils.isEmpty(getString(key));
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /** Stores a list already serialised to JSON. */
    public void saveArrayListAsString(String key, String json) {
        saveString(key, json);
    }

    public String getArrayListString(String key) {
        return getString(key);
    }

    public void removeAllData() {
        // Clears every key in the file, flags included; a value that must survive has to be
        // written again afterwards.
        prefs.edit().clear().apply();
    }
}
