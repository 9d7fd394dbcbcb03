/*
 * Declares the authenticated GET endpoints for retail, onl, collective and ps detail lookups, plus
 * their paged lists. Every method sends the Authorization header, fills one path id and passes
 * shopperId as a query value. The paged methods add size and page queries. Argument order differs
 * between methods, so each call site must match its own signature rather than assume one shared
 * layout.
 */
package com.elrovan.model.client.api_jones.detail;

import com.elrovan.model.client.api_jones.detail.responses.collective.CollectiveResponse;
import com.elrovan.model.client.api_jones.detail.responses.collective.contributors.CollectiveContributorsResponse;
import com.elrovan.model.client.api_jones.detail.responses.onl.OnlResponse;
import com.elrovan.model.client.api_jones.detail.responses.onl.socialprojects.OnlPsResponse;
import com.elrovan.model.client.api_jones.detail.responses.retail.RetailResponse;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives.RetailDetailCollectivesResponse;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.RetailDetailFromRetailsResponse;
import com.elrovan.model.client.api_jones.detail.responses.socialproject.SocialProjectResponse;

import e.c.GET;
import e.c.Header;
import e.c.Path;
import e.c.Query;

import f.c_2;

public interface DetailApi {

    /**
     * Pages the collectives linked to a retail, with size before page in the argument list.
     */
    @GET(value = "retail/{customerId}/collectives")
    c_2<RetailDetailCollectivesResponse> getDiscountFromCollectives(@Header("Authorization") String authorization,
                                                                    @Path("customerId") long customerId,
                                                                    @Query("shopperId") long shopperId,
                                                                    @Query(value = "size") int size,
                                                                    @Query(value = "page") int page);

    /**
     * Reads the my-managers list of a retail into the same response type as
     * getDiscountOnAnotherRetails, so code that handles one result can handle the other.
     */
    @GET(value = "retail/{customerId}/my-managers")
    c_2<RetailDetailFromRetailsResponse> getDiscountFromAnotherRetails(@Header("Authorization") String authorization,
                                                                       @Path("customerId") long customerId,
                                                                       @Query("shopperId") long shopperId,
                                                                       @Query(value = "size") int size,
                                                                       @Query(value = "page") int page);

    /**
     * Reads the my-contributors list of a retail; only the path differs from
     * getDiscountFromAnotherRetails.
     */
    @GET(value = "retail/{customerId}/my-contributors")
    c_2<RetailDetailFromRetailsResponse> getDiscountOnAnotherRetails(@Header("Authorization") String authorization,
                                                                     @Path("customerId") long customerId,
                                                                     @Query("shopperId") long shopperId,
                                                                     @Query(value = "size") int size,
                                                                     @Query(value = "page") int page);

    /**
     * Here page comes before size, the reverse of the other paged methods. Because both are ints,
     * swapping them at a call site compiles but asks for the wrong page. For example,
     * getSocialProjectsFromOnl(auth, id, shopper, 0, 20) requests page 0 with size 20.
     */
    @GET(value = "onl/{customerId}/ps")
    c_2<OnlPsResponse> getSocialProjectsFromOnl(@Header("Authorization") String authorization,
                                                @Path("customerId") long customerId,
                                                @Query("shopperId") long shopperId,
                                                @Query(value = "page") int page,
                                                @Query(value = "size") int size);

    /**
     * Pages a collective's contributors, with size before page as in the retail lists.
     */
    @GET(value = "collective/{customerId}/contributors")
    c_2<CollectiveContributorsResponse> getContributorsFromCollective(@Header("Authorization") String authorization,
                                                                      @Path("customerId") long customerId,
                                                                      @Query("shopperId") long shopperId,
                                                                      @Query(value = "size") int size,
                                                                      @Query(value = "page") int page);

    /**
     * Fetches one collective by its path id with shopperId as a query, and takes no size or page.
     */
    @GET(value = "collective/{customerId}")
    c_2<CollectiveResponse> getDetailOfCollective(@Header("Authorization") String authorization,
                                                  @Path("customerId") long customerId,
                                                  @Query("shopperId") long shopperId);

    /**
     * Fetches one onl by the customerId path value, with shopperId sent as a query.
     */
    @GET(value = "onl/{customerId}")
    c_2<OnlResponse> getDetailOfOnl(@Header("Authorization") String authorization,
                                    @Path("customerId") long customerId,
                                    @Query("shopperId") long shopperId);

    /**
     * Fetches one retail, with the same argument layout as getDetailOfCollective and
     * getDetailOfOnl.
     */
    @GET(value = "retail/{customerId}")
    c_2<RetailResponse> getDetailOfRetail(@Header("Authorization") String authorization,
                                          @Path("customerId") long customerId,
                                          @Query("shopperId") long shopperId);

    /**
     * The argument named customerId fills the socialProjectId path segment.
     */
    @GET(value = "ps/{socialProjectId}")
    c_2<SocialProjectResponse> getDetailOfPs(@Header("Authorization") String authorization,
                                             @Path("socialProjectId") long customerId,
                                             @Query("shopperId") long shopperId);
}
