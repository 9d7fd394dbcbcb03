/*
 * Stores the arguments of one onl search until adapt receives an OnlsSearchApi and issues the POST
 * with them.
 */
package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.request.SearchOnlRequest;

import f.c_2;

public final class OnlsSearchCall implements ApiClient.SingleAdapter {
    final OnlsSearchClient client;
    final String authorization;
    final boolean suggest;
    final SearchOnlRequest request;

    public OnlsSearchCall(OnlsSearchClient client, String authorization, boolean suggest, SearchOnlRequest searchOnlRequest) {
        this.client = client;
        this.authorization = authorization;
        this.suggest = suggest;
        this.request = searchOnlRequest;
    }

    @Override // com.elrovan.model.client.ApiClient.SingleAdapter
    public final <T, Z> c_2<T> adapt(Z api) {
        // The cast fails with ClassCastException for any other API type. For example, suggest
        // false sends type "detail", and suggest true sends "suggest".
        return (c_2<T>) ((OnlsSearchApi) api).searchOnls(this.authorization, this.suggest ? "suggest" : "detail", this.request);
    }
}
