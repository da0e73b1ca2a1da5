/*
 * Reads and writes int and boolean values in one private SharedPreferences file whose name is
 * AppEngine's settings key; each call looks the file up again through the app context.
 */
package com.dw.quan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dw.quan.AppEngine;

public class PreferenceUtils {
    public static void putIntPref(String key, int value) {
        SharedPreferences prefs = AppEngine.getInstance().getContext()
                .getSharedPreferences(AppEngine.getInstance().getSettingsKey(),
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously, so the value is stored on disk when the method returns.
        editor.commit();
    }

    public static int getIntPref(String key, int defValue) {
        SharedPreferences prefs = AppEngine.getInstance().getContext()
                .getSharedPreferences(AppEngine.getInstance().getSettingsKey(),
                        Context.MODE_PRIVATE);
        // Returns defValue when the key is absent; a key stored with a different type throws
        // ClassCastException.
        return prefs.getInt(key, defValue);
    }

    public static void putBooleanPref(String key, boolean value) {
        SharedPreferences prefs = AppEngine.getInstance().getContext()
                .getSharedPreferences(AppEngine.getInstance().getSettingsKey(),
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanPref(String key, boolean defValue) {
        SharedPreferences prefs = AppEngine.getInstance().getContext()
                .getSharedPreferences(AppEngine.getInstance().getSettingsKey(),
                        Context.MODE_PRIVATE);
        // The same rules apply as for getIntPref: defValue when the key is absent, and an
        // exception when the type differs.
        return prefs.getBoolean(key, defValue);
    }
}
