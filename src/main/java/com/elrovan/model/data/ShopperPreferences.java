/*
 * Keeps the signed-in shopper's state in the shopper_data shared preferences file and the shopper
 * record in the database through DaoSessionManager. The two are linked by id: saveShopper stores
 * the id in preferences and inserts a ShopperData row, and getShopper reads that id back and loads
 * the row. The database session is opened first when needed. Tokens, push token, invitation id, a
 * pending-notification flag and a JSON list of benefits live in the same file, so clearSession
 * removes them together. Benefit and preference lists move between JSON arrays and entity lists
 * with help from JsonPreferences.
 */
package com.elrovan.model.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.data.dao.ShopperDataDao;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.model.data.records.ShopperData;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.model.entities.Shopper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public final class ShopperPreferences {

    public static Shopper getShopper(Context context) {

        // Opens the shared database session with the application context when it is not open yet,
        // before loadById needs it.
        if (!DaoSessionManager.getInstance().isSessionOpen()) {
            DaoSessionManager.getInstance().openSession(context.getApplicationContext());
        }

        Shopper shopper;
        long shopperId = ShopperPreferences.getShopperId(context);

        // Ids below 1, including the -1 returned when no id is stored, give null without touching
        // the database. A stored id with no matching row also gives null.
        if (shopperId < 1) {
            shopper = null;
        } else {
            ShopperData shopperData = (ShopperData) DaoSessionManager.getInstance().loadById(ShopperDataDao.class, shopperId);
            shopper = shopperData == null ? null : Shopper.CreateFromData(shopperData);
        }

        return shopper;
    }

    /**
     * Saves the shopper data to database and the shopper id to shared preferences
     */
    public static boolean saveShopper(Context context, Shopper shopper) {
        // The id is committed to preferences before the record is inserted, and the method returns
        // only the insert result.
        long shopperId = shopper.getId();

        SharedPreferences pref = context.getSharedPreferences("shopper_data", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("shopper_id", shopperId);
        editor.commit();

        if (!DaoSessionManager.getInstance().isSessionOpen()) {
            DaoSessionManager.getInstance().openSession(context.getApplicationContext());
        }

        ShopperData shopperData = ShopperData.fromShopper(shopper);
        return DaoSessionManager.getInstance().insert(shopperData);
    }

    public static long getCustomerInvitationId(Context ctx) {
        long invitationId = -1;
        String value = ctx.getSharedPreferences("shopper_data", MODE_PRIVATE)
                .getString("customerInvitationId", null);
        if (value != null) {
            try {
                // The stored value must decode from Base64 to a decimal number. A decoding or
                // number-format failure is swallowed and -1 is returned, as it is when no value is
                // stored.
                invitationId = Long.valueOf(AppUtils.decodeBase64(value));
            } catch (UnsupportedEncodingException e) {
            } catch (NumberFormatException e) {
            } catch (IllegalArgumentException e) {
            }
        }

        return invitationId;
    }

    public static void clearCustomerInvitationId(Context ctx) {
        // apply() writes asynchronously, unlike the commit() calls elsewhere in this class.
        ctx.getSharedPreferences("shopper_data", MODE_PRIVATE).edit()
                .remove("customerInvitationId").apply();
    }

    public static String getPushToken(Context context) {
        String pushToken;

        SharedPreferences pref = context.getSharedPreferences("shopper_data", MODE_PRIVATE);
        // Null means no push token was ever stored; a stored value is returned as is.
        pushToken = pref.contains("push_token") ? pref.getString("push_token", "") : null;

        return pushToken;
    }

    /**
     * Saves the authentication and refresh tokens to the shared preferences
     * @param context The context
     * @param accessToken The authentication token
     * @param refreshToken The refresh token
     * @return true if the token was stored, false otherwise
     */
    public static boolean saveTokens(Context context, String accessToken, String refreshToken) {
        boolean tokenStored;

        SharedPreferences pref = context.getSharedPreferences("shopper_data", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("token", accessToken);
        editor.putString("refresh", refreshToken);

        // Both tokens go in one edit, and commit() writes synchronously and reports success.
        tokenStored = editor.commit();

        return tokenStored;
    }

    public static long getShopperId(Context context) {
        long shopperId = -1;

        SharedPreferences pref = context.getSharedPreferences("shopper_data", MODE_PRIVATE);
        // Returns -1 when no shopper id has been saved; getShopper treats any id below 1 as no
        // shopper.
        if (pref.contains("shopper_id")) {
            shopperId = pref.getLong("shopper_id", -1);
        }

        return shopperId;
    }

    public static void markPendingNotifications(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("shopper_data", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit()
                .putBoolean("pending_notifications", true);
        // clearPendingNotifications writes false here rather than removing the key.
        editor.commit();
    }

    public static void clearPendingNotifications(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("shopper_data", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit()
                .putBoolean("pending_notifications", false);
        editor.commit();
    }

    public static List<Benefit> getBenefits(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("shopper_data", MODE_PRIVATE);

        // Entries that fail to parse are left out of the result, and their indexes are collected
        // for removal.
        JSONArray benefitsJson = JsonPreferences.loadJsonArray(pref, "benefits");
        int totalBenefits = benefitsJson.length();

        List<Benefit> result = new ArrayList<>();
        List<Integer> toRemove = new ArrayList<>();
        JSONObject item;
        for (int i=0; i<totalBenefits; i++) {
            try {
                item = benefitsJson.getJSONObject(i);
                result.add(Benefit.FromJson(item));

            } catch (JSONException e) {
                toRemove.add(i);
            }
        }

        if (toRemove.size() > 0) {
            // Indexes are removed from the highest down, so a removal cannot shift one still
            // waiting to be removed. Example: bad entries at 1 and 3 are removed as 3, then 1. The
            // cleaned array is saved only when something was dropped.
            for (int r = toRemove.size() - 1; r >= 0; r--) {
                benefitsJson = AppUtils.removeJsonItem(benefitsJson, toRemove.get(r));
            }

            JsonPreferences.saveJsonArray(pref, "benefits", benefitsJson);
        }

        return result;
    }

    public static String getAuthorizationHeader(Context context) {
        String authorizationValue = null;
        SharedPreferences pref = context.getSharedPreferences("shopper_data", MODE_PRIVATE);
        String token = pref.contains("token") ? pref.getString("token", "") : null;
        // The token comes from the token key written by saveTokens, and the returned string always
        // carries the Bearer prefix.
        authorizationValue = "Bearer " + token;
        return authorizationValue;
    }

    /**
     * getAuthToken, getAccessToken, getApiToken and getToken all return this same header string,
     * prefix included, not the bare token.
     */
    public static String getAuthToken(Context context) {
        return getAuthorizationHeader(context);
    }

    public static String getAccessToken(Context context) {
        return getAuthorizationHeader(context);
    }

    public static String getApiToken(Context context) {
        return getAuthorizationHeader(context);
    }

    public static String getToken(Context context) {
        return getAuthorizationHeader(context);
    }

    /**
     * Same as getShopperId, so -1 when no id is stored.
     */
    public static long getUserId(Context context) {
        return getShopperId(context);
    }

    public static void clearUnreadNotifications(Context ctx) {
        clearPendingNotifications(ctx);
    }

    public static void clearSession(Context context) {
        SharedPreferences pref = context.getSharedPreferences("shopper_data", MODE_PRIVATE);
        // Clears every key in shopper_data (tokens, shopper id, benefits, invitation id and flags)
        // with a synchronous commit. The database row and config_data are not touched.
        pref.edit().clear().commit();
    }

    public static JSONArray benefitsToJson(List<Benefit> benefits) {
        JSONArray result = new JSONArray();

        // Only selected benefits are written; a benefit whose toJson throws is logged and left
        // out.
        for (Benefit b : benefits) {

            if (b.isSelected()) {
                try {
                    result.put(b.toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static JSONArray preferencesToJson(List<CustomerActivityPreference> preferences) {
        JSONArray result = new JSONArray();
        // Unlike benefitsToJson, every preference is written, selected or not.
        for (CustomerActivityPreference p : preferences) {

            try {
                result.put(p.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static List<CustomerActivityPreference> preferencesFromJson(JSONArray preferencesJson) {
        List<CustomerActivityPreference> result = new ArrayList<>();

        JSONObject item;
        int totalItems = preferencesJson.length();
        // Items that fail to parse are logged and skipped; unlike getBenefits, nothing is removed
        // from storage.
        for (int i=0; i<totalItems; i++) {

            try {
                item = preferencesJson.getJSONObject(i);
                result.add(CustomerActivityPreference.FromJson(item));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static boolean updatePreferenceSelection(SharedPreferences pref,
                                                    JSONArray preferencesJson,
                                                    int preferenceId, boolean selected,
                                                    String sharedPreferencesList) throws JSONException {

        // Returns false without writing when preferenceId is not found. JSON errors while reading
        // or rebuilding the item reach the caller.
        boolean result = false;
        int position = JsonPreferences.findPreferenceIndex(preferencesJson, preferenceId);
        if (position != -1) {
            JSONObject obj = preferencesJson.getJSONObject(position);
            CustomerActivityPreference preference = CustomerActivityPreference.FromJson(obj);
            preference.setSelected(selected);

            // The updated item is removed from its position and appended at the end. For ids 3, 7,
            // 9 and preferenceId 7, the saved array is 3, 9, 7, stored under the key named by
            // sharedPreferencesList.
            preferencesJson = AppUtils.removeJsonItem(preferencesJson, position);
            preferencesJson.put(preference.toJson());

            result = JsonPreferences.saveJsonArray(pref, sharedPreferencesList, preferencesJson);
        }

        return result;
    }
}
