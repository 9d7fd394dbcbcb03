/*
 * Wraps DicApi for two lookups, and each one creates a fresh service through ApiFactory with the
 * dic base URL before calling it. loadAccountTypes reads the authorization header at call time and
 * passes a cache length from an integer resource. getActivities sends no header and forwards its
 * second argument in the position where the other methods pass a cache length.
 */
package com.elrovan.model.client.api.dics;

import android.content.Context;

import com.app.res.AppResources;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.client.api.dics.responses.AccountTypeDicResponse;
import com.elrovan.model.client.api.dics.responses.RetailBenefitDicResponse;

import rx.Observable;

import java.util.List;

public final class DicClient extends ApiClient
{
    /**
     * code is the value passed where an int country id is expected. SPAIN is the only
     * constant.
     */
    public enum Country
    {
        SPAIN(724);
        public final int code;
        Country(int code) { this.code = code; }
    }

    /**
     * Maps each activity kind to an int code, 1 to 3 in declaration order.
     */
    public enum ActivityKind
    {
        COLECTIVE(1),
        ANOTHERS(2),
        FIDELIZATION(3);
        public final int code;
        ActivityKind(int code) { this.code = code; }
    }

    public DicClient(Context context)
    {
        super(context);
    }

    public final Observable<List<AccountTypeDicResponse>> loadAccountTypes(int customerTypeId)
    {
        // Read on every call rather than kept, so a header saved later is used by the next
        // request.
        String authorization = ShopperPreferences.getAuthorizationHeader(context);
        DicApi service = ApiFactory.createWithCache(context, DicApi.class,
                "https://api.store.example/api/v1/dic/",context.getResources().getInteger(AppResources.IntegerResources.cache_seconds_get_filter_onl_activities));
        return service.getType(authorization,customerTypeId);
    }

    public final Observable<List<RetailBenefitDicResponse>> getActivities(int benefityTypeId,int date)
    {
        DicApi service = ApiFactory.createCached(context, DicApi.class,
                "https://api.store.example/api/v1/dic/",date);
        return service.getBenefits(benefityTypeId);
    }


}
