/*
 * Builds the product suggestion search for one query string. The auth token and a
 * ProductSearchRequest go through ProductsSearchClient.request with a cache time read from
 * resources, and the chain ends in a ProductSuggestCallback that caches the mapped suggestions.
 * The query is fixed at construction and has no setter.
 */
package com.elrovan.suggest.products;

import android.content.Context;

import com.common.model.ModelResourceIds;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.ProductsSearchApi;
import com.elrovan.model.client.api_jones.ProductsSearchClient;
import com.elrovan.model.client.api_jones.ProductsSearchCall;
import com.elrovan.model.client.api_jones.request.ProductSearchRequest;
import com.elrovan.model.client.api_jones.responses.suggestions.products.ProductsSearchResponse;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public class ProductSuggestClient extends BaseUseCase {

    private String query;

    public ProductSuggestClient(Context context, String query) {
        super(context);
        this.query = query;
    }

    @Override
    protected final ApiClient createModel() {
        return new ProductsSearchClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        // The cast holds because createModel returns a ProductsSearchClient.
        ProductsSearchClient client = (ProductsSearchClient) model;
        String authToken = ShopperPreferences.getAuthToken(client.context);
        new StringBuilder("ProductsClient.suggesstSearchProduct(").append(this.query).append(") executing...");
        // The request carries only the query; unlike the onl search, it sends no shopper id and no
        // paging.
        ProductSearchRequest request = new ProductSearchRequest(this.query);
        return client.request(ProductsSearchResponse.class, ProductsSearchApi.class,
                "https://search.api.example/search/v1/products/", "search", request,
                client.context.getResources().getInteger(ModelResourceIds.IntegerIds.cache_seconds_suggest_products),
                new ProductsSearchCall(client, authToken, request))
            .a(f.a.b.a_2.a())
            .b(f.g.a_2.b())
            .b(new ProductSuggestCallback(this));
    }
}
