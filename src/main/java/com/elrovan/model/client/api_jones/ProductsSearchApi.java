/*
 * Declares an authenticated POST to search that sends a ProductSearchRequest as the body. Unlike
 * the collective, onl and retail searches, it takes no type query.
 */
package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.api_jones.request.ProductSearchRequest;
import com.elrovan.model.client.api_jones.responses.suggestions.products.ProductsSearchResponse;

import e.c.Body;
import e.c.Header;
import e.c.POST;

import f.c_2;

public interface ProductsSearchApi {

    /**
     * Searching products.
     *
     * @param request       request object
     */
    @POST(value = "search")
    c_2<ProductsSearchResponse> search(@Header("Authorization") String authorization,
                                       @Body ProductSearchRequest request);

}
