/*
 * Stores a token and request, then in adapt casts the given service to MyNetworkApi and calls
 * my_network_collectives with them.
 */
package com.elrovan.model.client.api_jones.my_network;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.my_network.request.MyNetworkRequest;

import f.c_2;

/**
 * Requires the MyNetworkRequest subtype, which adds productsList and retailTypeList. It still fits
 * my_network_collectives, which accepts any MyNetworkDetailRequest.
 */
public final class MyNetworkCollectivesCall implements ApiClient.SingleAdapter {
    final MyNetworkClient client;
    final String authorization;
    final MyNetworkRequest request;

    public MyNetworkCollectivesCall(MyNetworkClient client, String authorization, MyNetworkRequest request) {
        this.client = client;
        this.authorization = authorization;
        this.request = request;
    }

    @Override
    public final <T, Z> c_2<T> adapt(Z service) {
        // A service that is not a MyNetworkApi throws ClassCastException here; the unchecked
        // c_2<T> cast only holds when T matches the call's result type.
        return (c_2<T>) ((MyNetworkApi) service).my_network_collectives(authorization, request);
    }
}
