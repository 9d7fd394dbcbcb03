/*
 * Declares the Retrofit endpoints for purchase intent calls: reading donations for an onl, posting
 * a purchase intention and reading a retail relationship. Each method sends the caller's
 * Authorization header and returns a c_2 of the parsed response type, with paths relative to the
 * Retrofit base URL.
 */
package com.elrovan.model.client.api_jones.purchase_intent;

import com.elrovan.model.client.api_jones.purchase_intent.request.PurchaseIntentRequest;
import com.elrovan.model.client.api_jones.purchase_intent.responses.get_donations.GetDonationsResponse;
import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.PurchaseIntentionResponse;
import com.elrovan.model.client.api_jones.responses.relationship.RelationshipResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import f.c_2;

/**
 * Define all end points for purchase intent through retrofit 2 framework
 */

public interface PurchaseIntentApi {

    /**
     * onlId fills the path while shopperId and socialProjectId go in the query, so onlId 5,
     * shopperId 9 and socialProjectId 2 request onl/5/get-donation?shopperId=9&socialProjectId=2.
     */
    @GET("onl/{onlId}/get-donation")
    c_2<GetDonationsResponse> get_donations(
            @Header("Authorization") String authHeader,
            @Path("onlId") long onlId,
            @Query("shopperId") long shopperId,
            @Query("socialProjectId") long socialProjectId
    );

    @POST("purchase-intention")
    c_2<PurchaseIntentionResponse> purchase_intention(
            @Header("Authorization") String authHeader,
            @Body PurchaseIntentRequest body
    );

    @GET("retail/{customerId}/relationship")
    c_2<RelationshipResponse> getRelationship(
            @Header("Authorization") String authHeader,
            @Path("customerId") long customerId,
            @Query("shopperId") long shopperId
    );
}
