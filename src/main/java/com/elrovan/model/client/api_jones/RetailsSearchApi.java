package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.api_jones.request.SearchRetailsRequest;
import com.elrovan.model.client.api_jones.responses.search.retails.RetailsSearchResponse;

import e.c.Body;
import e.c.Header;
import e.c.POST;
import e.c.Query;

import f.c_2;

/**
 * Retail search. The "type" query must be "suggest" or "detail", and RetailsSearchCall chooses
 * between them.
 */
public interface RetailsSearchApi {

    /**
     * Searching retails
     *
     * @param isSuggest     "suggest" or "detail"
     * @param request       request object
     */
    @POST(value = "search/retails")
    c_2<RetailsSearchResponse> searhRetails(@Header("Authorization") String authorization,
                                            @Query("type") String isSuggest,
                                            @Body SearchRetailsRequest request);
}
