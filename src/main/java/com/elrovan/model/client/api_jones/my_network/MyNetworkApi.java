/*
 * Declares four calls for the my_network group, each taking the token as a parameter tagged with
 * the name Authorization and returning c_2 typed by its response class. The retail, onl and
 * collective methods share MyNetworkDetailRequest as an @a_2 argument, while the donations method
 * passes shopperId, page and size as separate @t values.
 */
package com.elrovan.model.client.api_jones.my_network;

import com.elrovan.model.client.api_jones.my_network.request.MyNetworkDetailRequest;
import com.elrovan.model.client.api_jones.my_network.responses.collectives.MyNetworkCollectivesResponse;
import com.elrovan.model.client.api_jones.my_network.responses.donations.MyNetworkDonationsResponse;
import com.elrovan.model.client.api_jones.my_network.responses.onls.MyNetworkOnlsResponse;
import com.elrovan.model.client.api_jones.my_network.responses.retails.MyNetworkRetailsResponse;

import e.c.a_2;
import e.c.f_2;
import e.c.i;
import e.c.o;
import e.c.t;

import f.c_2;

public interface MyNetworkApi {
    @o(a = "my_network/retail")
    c_2<MyNetworkRetailsResponse> my_network_retails(@i(a = "Authorization") String token, @a_2 MyNetworkDetailRequest body);

    @o(a = "my_network/onl")
    c_2<MyNetworkOnlsResponse> my_network_onls(@i(a = "Authorization") String token, @a_2 MyNetworkDetailRequest body);

    @o(a = "my_network/collective")
    c_2<MyNetworkCollectivesResponse> my_network_collectives(@i(a = "Authorization") String token, @a_2 MyNetworkDetailRequest body);

    /**
     * Here page and size are plain ints, not the Pagination object carried inside the request
     * argument of the other three methods.
     */
    @f_2(a = "my_network/donations")
    c_2<MyNetworkDonationsResponse> getOnlsAndPsForDonation(@i(a = "Authorization") String token, @t(a = "shopperId") long shopperId, @t(a = "page") int page, @t(a = "size") int size);
}
