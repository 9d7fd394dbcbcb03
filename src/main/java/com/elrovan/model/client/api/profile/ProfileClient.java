/*
 * Fetches a shopper's onl and collective activity lists. Each request goes through a ProfileApi
 * from ApiFactory.createWithContext, with the authorization value read from ShopperPreferences.
 * loadPreferences and requestPreferences only delegate to the two fetch methods.
 */
package com.elrovan.model.client.api.profile;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.responses.preferences.ActivitiesResponse;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

import java.util.List;

public final class ProfileClient extends ApiClient {

    public ProfileClient(Context context) {
        super(context);
    }

    /**
     * The authorization value is read again on each call, not kept in a field, and the ProfileApi
     * is requested anew from the factory.
     */
    public final c_2<List<ActivitiesResponse>> fetchOnlActivities(long shopperId) {
        String authorization = ShopperPreferences.getAuthorizationHeader(context);
        return ApiFactory.createWithContext(ProfileApi.class, "https://api.retail.example/api/v1/shoppers/", context)
                .getOnlActivities(authorization, shopperId);
    }

    public final c_2<List<ActivitiesResponse>> fetchCollectiveActivities(long shopperId) {
        String authorization = ShopperPreferences.getAuthorizationHeader(context);
        return ApiFactory.createWithContext(ProfileApi.class, "https://api.retail.example/api/v1/shoppers/", context)
                .getCollectiveActivities(authorization, shopperId);
    }

    /**
     * The names the preference loaders use: onl (load) and collective (request) activities. The
     * list items are ActivitiesResponse; the callers map them with ActivityPreferenceMapper.
     */
    public final c_2 loadPreferences(long shopperId) {
        // Delegates with no change, so this is the same c_2 that fetchOnlActivities returns, typed
        // raw here.
        return fetchOnlActivities(shopperId);
    }

    /**
     * Returns raw c_2 like loadPreferences, so the List<ActivitiesResponse> element type is not
     * visible to callers at compile time.
     */
    public final c_2 requestPreferences(long shopperId) {
        return fetchCollectiveActivities(shopperId);
    }
}
