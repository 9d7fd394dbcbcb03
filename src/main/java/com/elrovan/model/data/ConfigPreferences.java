/*
 * Read-only accessors for the config_data shared preferences file. Each call opens the file by
 * name and reads one key, and nothing in this class writes to it.
 */
package com.elrovan.model.data;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public final class ConfigPreferences {

    public static boolean isFirstLogin(Context context) {
        SharedPreferences pref = context.getSharedPreferences("config_data", MODE_PRIVATE);
        // Defaults to true until first_login is stored, so a fresh install counts as a first
        // login.
        return pref.getBoolean("first_login", true);
    }

    public static String getHelpContentUrl(Context context) {
        SharedPreferences pref = context.getSharedPreferences("config_data", MODE_PRIVATE);
        // This and the two string getters below return null when their key has never been stored.
        return pref.getString("app_help_content_url", null);
    }

    public static String getPrivacyPolicy(Context context) {
        SharedPreferences pref = context.getSharedPreferences("config_data", MODE_PRIVATE);
        return pref.getString("privacy_policy", null);
    }

    public static String getTermsAndConditions(Context context) {
        SharedPreferences pref = context.getSharedPreferences("config_data", MODE_PRIVATE);
        return pref.getString("terms_and_conditions", null);
    }
}
