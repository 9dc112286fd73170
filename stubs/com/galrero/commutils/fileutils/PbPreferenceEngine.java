/*
 * Stand-in for the preference helper of the maker's common utility library (commutils), which is
 * not published. It keeps each setting in the app's SharedPreferences file of the given name.
 */
package com.galrero.commutils.fileutils;

import android.content.Context;
import android.content.SharedPreferences;

public class PbPreferenceEngine {

    private static final PbPreferenceEngine instance = new PbPreferenceEngine();

    private Context context;

    public static PbPreferenceEngine getInstance() {
        return instance;
    }

    /**
     * Called by the app's start, so every keypad and screen reads and writes the same files.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public int getInt(String fileName, String key, int defaultValue) {
        return getPreferences(fileName).getInt(key, defaultValue);
    }

    public String getString(String fileName, String key, String defaultValue) {
        return getPreferences(fileName).getString(key, defaultValue);
    }

    public void saveInt(String fileName, String key, int value) {
        getPreferences(fileName).edit().putInt(key, value).apply();
    }

    public void saveString(String fileName, String key, String value) {
        getPreferences(fileName).edit().putString(key, value).apply();
    }

    private SharedPreferences getPreferences(String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
