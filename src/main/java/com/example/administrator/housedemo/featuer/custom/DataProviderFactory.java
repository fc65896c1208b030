/*
 * Keeps the stored values in one private SharedPreferences file, house_data, behind static getters
 * and setters, one key per value. Reads return an empty string, 0 or false when nothing is stored.
 * Setters use apply, which updates the in-memory values at once and writes to disk in the
 * background. init must run first, since every method uses preferences.
 */
package com.example.administrator.housedemo.featuer.custom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's data and the privacy consent, kept in SharedPreferences across starts.
 * The Application calls init before anything reads it.
 */
public class DataProviderFactory {
    private static final String NAME = "house_data";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Takes the application context, so the static field holds no activity.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return preferences.getString("token", "");
    }

    public static void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public static int getUserId() {
        // 0 when no id has been stored.
        return preferences.getInt("userId", 0);
    }

    public static void setUserId(int userId) {
        preferences.edit().putInt("userId", userId).apply();
    }

    public static String getPhone() {
        return preferences.getString("phone", "");
    }

    public static void setPhone(String phone) {
        preferences.edit().putString("phone", phone).apply();
    }

    /**
     * "0" is an admin. Never null.
     */
    public static String getRemark() {
        return preferences.getString("remark", "");
    }

    public static void setRemark(String remark) {
        preferences.edit().putString("remark", remark).apply();
    }

    public static String getImToken() {
        return preferences.getString("imToken", "");
    }

    public static void setImToken(String imToken) {
        preferences.edit().putString("imToken", imToken).apply();
    }

    public static void setImId(String imId) {
        preferences.edit().putString("imId", imId).apply();
    }

    public static boolean getYSTK() {
        // False until setYSTK(true) has been stored, so a fresh install starts with no consent
        // recorded.
        return preferences.getBoolean("ystk", false);
    }

    public static void setYSTK(boolean agreed) {
        preferences.edit().putBoolean("ystk", agreed).apply();
    }
}
