/*
 * Holds the arguments of one retail search, and adapt sends them through
 * RetailsSearchApi.searhRetails. The type query is chosen from both the type field and the suggest
 * flag.
 */
package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.request.SearchRetailsRequest;

import f.c_2;

public final class RetailsSearchCall implements ApiClient.SingleAdapter {
    final RetailsSearchClient client;
    final String authorization;
    /**
     * Only checked against null in adapt; its text is never sent.
     */
    final String type;
    final boolean suggest;
    final SearchRetailsRequest request;

    public RetailsSearchCall(RetailsSearchClient client, String authorization, String type, boolean suggest, SearchRetailsRequest searchRetailsRequest) {
        this.client = client;
        this.authorization = authorization;
        this.type = type;
        this.suggest = suggest;
        this.request = searchRetailsRequest;
    }

    /**
     * For example, type null with suggest true sends "detail", and a non-null type with suggest
     * false also sends "detail".
     */
    @Override // com.elrovan.model.client.ApiClient.SingleAdapter
    public final <T, Z> c_2<T> adapt(Z api) {
        // "suggest" only when a type is given and suggestions are asked for
        return (c_2<T>) ((RetailsSearchApi) api).searhRetails(this.authorization, this.type != null && this.suggest ? "suggest" : "detail", this.request);
    }
}
