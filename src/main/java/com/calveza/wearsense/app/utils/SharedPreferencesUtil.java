/*
 * Wraps a single private SharedPreferences file with one static getter and one putter per type.
 * Every call looks the file up by name, and Android returns the same cached instance, so all
 * lookups share state. Writes go through apply(), which changes the in-memory values at once and
 * saves to disk in the background, so a get right after a put already sees the new value. A getter
 * returns its default only when the key is missing. Reading with the wrong type, such as getString
 * on battery_level stored by putInt, throws ClassCastException.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one preferences file, "user_profile", the file the profile screens
 * also read directly, so that a value written here is seen there.
 */
public class SharedPreferencesUtil {
    private static final String PREFS_NAME = "user_profile";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}
