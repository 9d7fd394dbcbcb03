/*
 * Declares the Retrofit endpoints of the shopper service, with each relative path resolved against
 * the base URL the factory was given, such as the Shoppers URL in ConfigClient. Every call except
 * refreshTokenSync returns an RxJava Observable that sends nothing until subscribed.
 * refreshTokenSync returns a Call that the caller runs itself, for example with execute on the
 * current thread. Most methods take the full Authorization header text as an argument, but
 * getConfig and sendEmailThatForgetPassword send none.
 */
package com.elrovan.model.client.api;

import com.elrovan.model.client.api.login.responses.login.LoginResponse;
import com.elrovan.model.client.api.requests.FeedbackSuggestionRequest;
import com.elrovan.model.client.api.requests.SendComplaintRequest;
import com.elrovan.model.client.api.requests.SetAutolearningProductRequest;
import com.elrovan.model.client.api.requests.SolidaryWeekRequest;
import com.elrovan.model.client.api.responses.shopper.SolidaryWeekResponse;
import com.elrovan.model.client.api.responses.shopper.config.ConfigResponse;
import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopperApi {

    //---- Login Calls-------------------
    @POST("refreshToken")
    Call<LoginResponse> refreshTokenSync(@Header("Authorization") String authorization, @Query("refreshToken") String refreshToken);

    //---- Shopper Calls-----------------
    @PUT("{shopperId}/device_token")
    Observable<SuccessResponse> addDeviceToken(@Header("Authorization") String authorization, @Path("shopperId") long shopperId,
                                               @Query("mobileSystem") int mobileSystemId, @Query("token") String token, @Query("oldToken") String oldToken);

    /**
     * Uses the same path as addDeviceToken but with DELETE instead of PUT, and no oldToken is
     * sent.
     */
    @DELETE("{shopperId}/device_token")
    Observable<SuccessResponse> removeDeviceToken(@Header("Authorization") String authorization, @Path("shopperId") long shopperId,
                                                  @Query("mobileSystem") int mobileSystemId, @Query("token") String token);

    /**
     * Unlike the device-token calls, the shopper id goes in the query rather than the path.
     */
    @POST("logout")
    Observable<String> logout(@Header("Authorization") String authorization, @Query("shopperId") long shopperId);

    /**
     * Although named as a getter, this is a POST: the request object is serialized as the body and
     * the id fills the path.
     */
    @POST("{shopperId}/solidary_week")
    Observable<SolidaryWeekResponse> getCampaign(@Header("Authorization") String authorization, @Path("shopperId") long shopperId,
                                                 @Body SolidaryWeekRequest solidaryWeekRequest);

    /**
     * Both overloads share this path; ConfigClient uses this one when it has no shopper id.
     */
    @GET("app/{mobileSystemId}/config")
    Observable<ConfigResponse> getConfig(@Path("mobileSystemId") int mobileSystemId);

    /**
     * shopperId is a boxed Long, and Retrofit leaves a null query value out of the URL, so null
     * here gives the same request as the other overload.
     */
    @GET("app/{mobileSystemId}/config")
    Observable<ConfigResponse> getConfig(@Path("mobileSystemId") int mobileSystemId, @Query("shopperId") Long shopperId);

    /**
     * The email travels as a query parameter of a PUT with no body and no header.
     */
    @PUT("generateResetToken")
    Observable<SuccessResponse> sendEmailThatForgetPassword(@Query("loginEmail") String loginEmail);

    @POST("setAutoLearningProduct")
    Observable<SuccessResponse> setAutoLearningProduct(@Header("Authorization") String authorization, @Body SetAutolearningProductRequest setAutolearningProductRequest);

    /**
     * Both ids are primitive longs, so both are always written into the query string;
     * removeLinkFromCustomer sends the same pair with DELETE.
     */
    @POST("links/customer/request")
    Observable<SuccessResponse> linkRequestToCustomer(@Header("Authorization") String authorization, @Query("shopperId") long shopperId,
                                                      @Query("customerId") long customerId);

    @DELETE("links/customer/delete")
    Observable<SuccessResponse> removeLinkFromCustomer(@Header("Authorization") String authorization, @Query("shopperId") long shopperId,
                                                       @Query("customerId") long customerId);

    @POST("links/socialproject/request")
    Observable<SuccessResponse> linkRequestToSocialProject(@Header("Authorization") String authorization, @Query("shopperId") long shopperId,
                                                           @Query("socialProjectId") long socialProjectId);

    @DELETE("links/socialproject/delete")
    Observable<SuccessResponse> removeLinkFromSocialProject(@Header("Authorization") String authorization, @Query("shopperId") long shopperId,
                                                            @Query("socialProjectId") long socialProjectId);

    /**
     * The mobile system id fills the path and the complaint object becomes the JSON body.
     */
    @POST("app/{mobileSystemId}/compliant")
    Observable<SuccessResponse> sendComplaint(@Header("Authorization") String authorization, @Path("mobileSystemId") int mobileSystemId, @Body SendComplaintRequest sendComplaintRequest);

    @POST("feedback/suggestion")
    Observable<SuccessResponse> sendFeedbackSuggestion(@Header("Authorization") String authorization, @Body FeedbackSuggestionRequest sendFeedbackRequest);
}
