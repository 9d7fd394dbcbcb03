/*
 * Holds an authorization value and a MyNetworkDetailRequest so that adapt can turn a given service
 * into the my_network_onls call, returned as a c_2 typed by the caller.
 */
package com.elrovan.model.client.api_jones.my_network;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.my_network.request.MyNetworkDetailRequest;

import f.c_2;

/**
 * Works like MyNetworkRetailsCall but for my_network_onls.
 */
public final class MyNetworkOnlsCall implements ApiClient.SingleAdapter {
    final MyNetworkClient client;
    final String authorization;
    final MyNetworkDetailRequest request;

    public MyNetworkOnlsCall(MyNetworkClient client, String authorization, MyNetworkDetailRequest request) {
        this.client = client;
        this.authorization = authorization;
        this.request = request;
    }

    @Override
    public final <T, Z> c_2<T> adapt(Z service) {
        // The service must be a MyNetworkApi, or the cast throws ClassCastException.
        return (c_2<T>) ((MyNetworkApi) service).my_network_onls(authorization, request);
    }
}
