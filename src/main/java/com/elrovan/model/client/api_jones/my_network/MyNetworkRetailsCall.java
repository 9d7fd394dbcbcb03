/*
 * Holds an authorization value and a MyNetworkDetailRequest so that adapt can turn a given service
 * into the my_network_retails call.
 */
package com.elrovan.model.client.api_jones.my_network;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.my_network.request.MyNetworkDetailRequest;

import f.c_2;

public final class MyNetworkRetailsCall implements ApiClient.SingleAdapter {
    
    final MyNetworkClient client;
    final String authorization;
    final MyNetworkDetailRequest request;

    public MyNetworkRetailsCall(MyNetworkClient client, String authorization, MyNetworkDetailRequest request) {
        this.client = client;
        this.authorization = authorization;
        this.request = request;
    }

    @Override
    public final <T, Z> c_2<T> adapt(Z service) {
        // Throws ClassCastException unless the service is a MyNetworkApi; the cast to c_2<T> is
        // unchecked.
        return (c_2<T>) ((MyNetworkApi) service).my_network_retails(authorization, request);
    }
}
