/*
 * Helpers for JSON arrays kept as strings in SharedPreferences: load and save an array under a
 * key, and find the position of a benefit or preference by id. Lookups parse each element into its
 * entity and compare ids. An element that fails to parse is logged and skipped rather than ending
 * the search.
 */
package com.elrovan.model.data;

import android.content.SharedPreferences;

import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.CustomerActivityPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPreferences {

    /**
     * Returns the index of the first element whose parsed id equals benefitId, or -1 when none
     * matches or the array is empty. For ids 4, 9, 9 and benefitId 9 the result is 1.
     */
    public static int findBenefitIndex(JSONArray benefitsJson, int benefitId) {
        int result = -1;

        int length = benefitsJson.length();
        JSONObject obj;
        Benefit b;
        for (int i=0; i<length; i++) {
            try {
                obj = benefitsJson.getJSONObject(i);
                b = Benefit.FromJson(obj);

                if (b.getId() == benefitId) {
                    result = i;
                    break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Same first-match scan as findBenefitIndex, over CustomerActivityPreference items.
     */
    public static int findPreferenceIndex(JSONArray preferencesJson, int preferenceId) {
        int result = -1;

        int length = preferencesJson.length();
        JSONObject obj;
        CustomerActivityPreference preference;
        for (int i=0; i<length; i++) {
            try {
                obj = preferencesJson.getJSONObject(i);
                preference = CustomerActivityPreference.FromJson(obj);

                if (preference.getId() == preferenceId) {
                    result = i;
                    break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Fetches a JSON preference item as an array from the SharedPreferences object
     * @param prefs The instance of SharedPreferences object
     * @param key The key of the preference
     * @return The JSON array object or an empty one
     */
    public static JSONArray loadJsonArray(SharedPreferences prefs, String key) {
        JSONArray result = new JSONArray();
        try {
            // A missing key reads as [] and so gives an empty array. Unparsable stored text is
            // logged, and the empty array created above is returned.
            result = new JSONArray(prefs.getString(key, "[]"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean saveJsonArray(SharedPreferences prefs, String key,
                                         JSONArray data) {
        // Replaces the whole stored string for the key; commit writes synchronously and returns
        // whether the write succeeded.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, data.toString());
        return editor.commit();
    }
}
