/*
 * Keeps the authorization and request of one product search until adapt is handed a
 * ProductsSearchApi, then passes both unchanged to its search method.
 */
package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.request.ProductSearchRequest;

import f.c_2;

public final class ProductsSearchCall implements ApiClient.SingleAdapter {
    final ProductsSearchClient client;
    final String authorization;
    final ProductSearchRequest request;

    public ProductsSearchCall(ProductsSearchClient client, String authorization, ProductSearchRequest product_search_request) {
        this.client = client;
        this.authorization = authorization;
        this.request = product_search_request;
    }

    @Override // com.elrovan.model.client.ApiClient.SingleAdapter
    public final <T, Z> c_2<T> adapt(Z api) {
        // Casting api to ProductsSearchApi throws ClassCastException when an instance of a
        // different API is passed in.
        return (c_2<T>) ((ProductsSearchApi) api).search(this.authorization, this.request);
    }
}
