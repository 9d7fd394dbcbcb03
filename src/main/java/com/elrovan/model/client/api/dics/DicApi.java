/*
 * Declares Retrofit GET endpoints for lookup lists under the dic base URL used by DicClient, each
 * returning an Observable of a list of its response type. Paths are relative, so a segment such as
 * CollectiveActivityTypes/findVisibles is appended to that base. getCities and getBenefits send no
 * Authorization header; every other method needs the caller to pass the header value.
 */
package com.elrovan.model.client.api.dics;

import com.elrovan.model.client.api.dics.responses.AccountTypeDicResponse;
import com.elrovan.model.client.api.dics.responses.CollectiveActivityDicResponse;
import com.elrovan.model.client.api.dics.responses.LocationLevel5DicResponse;
import com.elrovan.model.client.api.dics.responses.OnlActivityDicResponse;
import com.elrovan.model.client.api.dics.responses.RetailBenefitDicResponse;
import com.elrovan.model.client.api.dics.responses.RetailBenefitIntervalDicResponse;
import com.elrovan.model.client.api.dics.responses.RetailProductTypeDicResponse;
import com.elrovan.model.client.api.dics.responses.RetailTypeDicResponse;
import com.elrovan.model.client.api.dics.responses.SocialProjectSituationDicResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

import java.util.List;

public interface DicApi
{
    @GET("CollectiveActivityTypes/findVisibles")
    Observable<List<CollectiveActivityDicResponse>> getCollectiveActivities(@Header("Authorization") String authorization);

    @GET("OnlActivityTypes/findVisibles")
    Observable<List<OnlActivityDicResponse>> getOnlActivities(@Header("Authorization") String authorization);

    /**
     * Both ints are primitive, so both query parameters are always sent and the parent filter
     * cannot be left out through this method.
     */
    @GET("RetailProductTypes/FindVisiblesByParentId")
    Observable<List<RetailProductTypeDicResponse>> getProductFamilies(@Header("Authorization") String authorization, @Query("levelId") int levelId, @Query("parentProductTypeId") int parentProductTypeId);

    @GET("RetailTypes/findVisibles")
    Observable<List<RetailTypeDicResponse>> getRetailTypes(@Header("Authorization") String authorization);

    @GET("RetailBenefitIntervals/findVisibles")
    Observable<List<RetailBenefitIntervalDicResponse>> getBenefitIntervals(@Header("Authorization") String authorization);

    /**
     * DicClient.loadAccountTypes calls this with the header it reads from ShopperPreferences.
     */
    @GET("AccountTypes/FindVisiblesByCustomerType")
    Observable<List<AccountTypeDicResponse>> getType(@Header("Authorization") String authorization,@Query("customerTypeId") int customerTypeId);

    /**
     * Needs no header, and countryId is the only filter.
     */
    @GET("LocationLevel5s/FindVisiblesByParentLevels")
    Observable<List<LocationLevel5DicResponse>> getCities(@Query("countryId") int countryId);

    @GET("SocialProjectSituations")
    Observable<List<SocialProjectSituationDicResponse>> getOnlSocialProjectSituations(@Header("Authorization") String authorization);

    /**
     * DicClient.getActivities calls this with its benefit type id.
     */
    @GET("RetailBenefits/FindByType")
    Observable<List<RetailBenefitDicResponse>> getBenefits(@Query("benefitTypeId") int benefitTypeId);
}
