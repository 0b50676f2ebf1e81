package com.gallevo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallevo.R;

/**
 * Wraps the app's single preferences file, named by R.string.global_prefs_name.
 */
public class MySharedPreferences {
    private final SharedPreferences sharedPreferences;

    private MySharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.global_prefs_name), Context.MODE_PRIVATE);
    }

    /**
     * Returns null for a null context.
     */
    public static MySharedPreferences getSharedPrefs(Context context) {
        return context == null ? null : new MySharedPreferences(context);
    }

    /**
     * Returns null when the key is absent.
     */
    public String readString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * A null value removes the key.
     */
    public void writeString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void writeBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
