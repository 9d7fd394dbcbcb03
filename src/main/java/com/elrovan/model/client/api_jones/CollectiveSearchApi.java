package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.api_jones.request.SearchCollectiveRequest;
import com.elrovan.model.client.api_jones.responses.search.collectives.CollectivesSearchResponse;

import e.c.Body;
import e.c.Header;
import e.c.POST;
import e.c.Query;

import f.c_2;

/**
 * Collective search. The "type" query must be "suggest" or "detail", and CollectiveSearchCall
 * derives it from a boolean.
 */
public interface CollectiveSearchApi {

    /**
     * Searching collectives.
     *
     * @param isSuggest     "suggest" or "detail"
     * @param request       request object
     */
    @POST(value = "search/collective")
    c_2<CollectivesSearchResponse> searchCollectives(@Header("Authorization") String authorization,
                                                     @Query("type") String isSuggest,
                                                     @Body SearchCollectiveRequest request);
}
