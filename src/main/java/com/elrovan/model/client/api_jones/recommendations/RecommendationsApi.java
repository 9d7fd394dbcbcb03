/*
 * Declares the recommendation endpoints as interface methods, each tying a path string to an
 * Authorization argument and named parameters and returning c_2 parameterized with that path's
 * response class. Paths retails, collectives and onls each come as a pair: a plain form and a form
 * that adds latitude and longitude. The main path has two overloads, and the longer one adds
 * campaign location ids. Every call takes shopperId, size and page, and because these are
 * primitives none can be left out or passed as null.
 */
package com.elrovan.model.client.api_jones.recommendations;

import com.elrovan.model.client.api_jones.recommendations.responses.collectives.RecommendationCollectivesResponse;
import com.elrovan.model.client.api_jones.recommendations.responses.home.RecommendationsMixedResponse;
import com.elrovan.model.client.api_jones.recommendations.responses.onls.RecommendationOnlsResponse;
import com.elrovan.model.client.api_jones.recommendations.responses.retails.RecommendationRetailsResponse;

import e.c.f_2;
import e.c.i;
import e.c.t;

import f.c_2;

/**
 * Each method takes Authorization as its first parameter, so the caller supplies the token string
 * on every call and the interface holds none.
 */
public interface RecommendationsApi {

    /** GET ***************************************************************************************/

    @f_2(a = "recommendations/retails")
    c_2<RecommendationRetailsResponse> getRecommendationsRetails(@i(a = "Authorization") String authorization,
                                                                        @t(a = "shopperId") long shopperId,
                                                                        @t(a = "size") int size,
                                                                        @t(a = "page") int page);

    /**
     * Same path as getRecommendationsRetails; the only difference is the latitude and longitude
     * doubles placed between shopperId and size, so argument order matters when switching between
     * the two.
     */
    @f_2(a = "recommendations/retails")
    c_2<RecommendationRetailsResponse> getRecommendationsRetailsWithGeolocation(@i(a = "Authorization") String authorization,
                                                                             @t(a = "shopperId") long shopperId,
                                                                             @t(a = "latitude") double latitude,
                                                                             @t(a = "longitude") double longitude,
                                                                             @t(a = "size") int size,
                                                                             @t(a = "page") int page);

    /**
     * Collectives counterpart of the retails pair, with the same shopperId, size and page
     * parameters, but the result is read as RecommendationCollectivesResponse.
     */
    @f_2(a = "recommendations/collectives")
    c_2<RecommendationCollectivesResponse> getRecommendationsCollectives(@i(a = "Authorization") String authorization,
                                                                          @t(a = "shopperId") long shopperId,
                                                                          @t(a = "size") int size,
                                                                          @t(a = "page") int page);

    /**
     * Adds latitude and longitude to the collectives call; because both are primitive doubles, a
     * caller without a position must still pass some number.
     */
    @f_2(a = "recommendations/collectives")
    c_2<RecommendationCollectivesResponse> getRecommendationsCollectivesWithGeolocation(@i(a = "Authorization") String authorization,
                                                                                               @t(a = "shopperId") long shopperId,
                                                                                               @t(a = "latitude") double latitude,
                                                                                               @t(a = "longitude") double longitude,
                                                                                               @t(a = "size") int size,
                                                                                               @t(a = "page") int page);

    /**
     * Onls variant of the same shape, typed to RecommendationOnlsResponse.
     */
    @f_2(a = "recommendations/onls")
    c_2<RecommendationOnlsResponse> getRecommendationsOnls(@i(a = "Authorization") String authorization,
                                                                  @t(a = "shopperId") long shopperId,
                                                                  @t(a = "size") int size,
                                                                  @t(a = "page") int page);

    /**
     * Geolocated onls call, with its six arguments in the same order as the other geolocated
     * methods: authorization, shopperId, latitude, longitude, size, page.
     */
    @f_2(a = "recommendations/onls")
    c_2<RecommendationOnlsResponse> getRecommendationsOnlsWithGeolocation(@i(a = "Authorization") String authorization,
                                                                  @t(a = "shopperId") long shopperId,
                                                                  @t(a = "latitude") double latitude,
                                                                  @t(a = "longitude") double longitude,
                                                                  @t(a = "size") int size,
                                                                  @t(a = "page") int page);

    /**
     * First overload of getRecommendationsMixed, with nine parameters: the location ids from
     * country down to level 5, followed by size and page. Java picks between the two overloads
     * purely by argument count, so a call with nine arguments lands here.
     */
    @f_2(a = "recommendations/main")
    c_2<RecommendationsMixedResponse> getRecommendationsMixed(@i(a = "Authorization") String authorization,
                                                                     @t(a = "shopperId") long shopperId,
                                                                     @t(a = "countryId") long countryId,
                                                                     @t(a = "locationLevel2Id") long locationLevel2Id,
                                                                     @t(a = "locationLevel3Id") long locationLevel3Id,
                                                                     @t(a = "locationLevel4Id") long locationLevel4Id,
                                                                     @t(a = "locationLevel5Id") long locationLevel5Id,
                                                                     @t(a = "size") int size,
                                                                     @t(a = "page") int page);

    /**
     * Second overload, with fourteen parameters: the same five location ids, then five campaign
     * ids for country and levels 2 to 5, then size and page. All ids are typed long, so an int
     * passed in any slot widens silently. Swapping a location id with its campaign counterpart
     * also compiles without error, so the order must be kept exactly as declared.
     */
    @f_2(a = "recommendations/main")
    c_2<RecommendationsMixedResponse> getRecommendationsMixed(@i(a = "Authorization") String authorization,
                                                                     @t(a = "shopperId") long shopperId,
                                                                     @t(a = "countryId") long countryId,
                                                                     @t(a = "locationLevel2Id") long locationLevel2Id,
                                                                     @t(a = "locationLevel3Id") long locationLevel3Id,
                                                                     @t(a = "locationLevel4Id") long locationLevel4Id,
                                                                     @t(a = "locationLevel5Id") long locationLevel5Id,
                                                                     @t(a = "campaignCountryId") long campaignCountryId,
                                                                     @t(a = "campaignLocationLevel2Id") long campaignLocationLevel2Id,
                                                                     @t(a = "campaignLocationLevel3Id") long campaignLocationLevel3Id,
                                                                     @t(a = "campaignLocationLevel4Id") long campaignLocationLevel4Id,
                                                                     @t(a = "campaignLocationLevel5Id") long campaignLocationLevel5Id,
                                                                     @t(a = "size") int size,
                                                                     @t(a = "page") int page);

}
