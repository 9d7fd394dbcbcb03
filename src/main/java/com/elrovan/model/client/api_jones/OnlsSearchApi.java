package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.api_jones.request.SearchOnlRequest;
import com.elrovan.model.client.api_jones.responses.search.onls.OnlsSearchResponse;

import e.c.Body;
import e.c.Header;
import e.c.POST;
import e.c.Query;

import f.c_2;

/**
 * Onl search. The "type" query must be "suggest" or "detail", and OnlsSearchCall maps a
 * boolean onto it.
 */
public interface OnlsSearchApi {

    /**
     * Searching onls.
     *
     * @param isSuggest     "suggest" or "detail"
     * @param request       request object
     */
    @POST(value = "search/onls")
    c_2<OnlsSearchResponse> searchOnls(@Header("Authorization") String authorization,
                                       @Query("type") String isSuggest,
                                       @Body SearchOnlRequest request);
}
