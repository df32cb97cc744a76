/*
 * Wraps the private preference file "wallpaper" in one static instance that init builds from a
 * Context. getInstance returns null until init has run, and a second init replaces the instance.
 * Every write goes through apply(), which changes the in-memory values at once and saves them in
 * the background, so a read right after a put sees the new value.
 */
package com.norvenor.bnha.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * The app's one preference file, set up by the Application class.
 */
public class SharedPreferenceUtil {
    public static final String PREF_NAME = "wallpaper";
    private static SharedPreferenceUtil instance;
    private final SharedPreferences mPreferences;

    private SharedPreferenceUtil(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SharedPreferenceUtil(context);
    }

    public static SharedPreferenceUtil getInstance() {
        return instance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public Set<String> getStringSet(String key) {
        // Returns an empty set when the key is unset, so a caller can copy the result without a
        // null check.
        return mPreferences.getStringSet(key, Collections.<String>emptySet());
    }
}
