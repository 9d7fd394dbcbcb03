/*
 * Captures the arguments of one collective search so that adapt can later run it against a
 * CollectiveSearchApi instance, turning the suggest flag into the type query.
 */
package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.request.SearchCollectiveRequest;

import f.c_2;

public final class CollectiveSearchCall implements ApiClient.SingleAdapter {
    final CollectiveSearchClient client;
    final String authorization;
    final boolean suggest;
    final SearchCollectiveRequest request;

    public CollectiveSearchCall(CollectiveSearchClient client, String authorization, boolean suggest, SearchCollectiveRequest searchCollectiveRequest) {
        this.client = client;
        this.authorization = authorization;
        this.suggest = suggest;
        this.request = searchCollectiveRequest;
    }

    @Override // com.elrovan.model.client.ApiClient.SingleAdapter
    public final <T, Z> c_2<T> adapt(Z api) {
        // The cast throws ClassCastException if api is not a CollectiveSearchApi. When suggest is
        // true the type query is "suggest", and when it is false the query is "detail".
        return (c_2<T>) ((CollectiveSearchApi) api).searchCollectives(this.authorization, this.suggest ? "suggest" : "detail", this.request);
    }
}
