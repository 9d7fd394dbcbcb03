/*
 * Turns a donations response into a flat list of Onl entities, one per result in response order. A
 * result whose type equals "onl" in any letter case becomes a plain Onl. Every other result
 * becomes a SocialProject that also carries the customer id and name.
 */
package com.elrovan.network.donations;

import com.elrovan.model.client.api_jones.my_network.responses.donations.MyNetworkDonationsResponse;
import com.elrovan.model.client.api_jones.my_network.responses.donations.Result;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

import java.util.ArrayList;
import java.util.List;

public final class DonationsMapper {

    public static List<Onl> mapDonations(MyNetworkDonationsResponse myNetworkResponse) {

        // Get the results of the response
        List<Result> results = myNetworkResponse.getResults();

        // Map type
        List<Onl> list = new ArrayList<>();
        for (Result result : results) {
            Onl onl;
            // getType must not be null here, and both "ONL" and "Onl" take this branch.
            if (result.getType().equalsIgnoreCase("onl"))
                onl = new Onl(result.getId(), result.getName());
            else
                onl = new SocialProject(result.getId(), result.getName(), result.getCustomerId(), result.getCustomerName());
            list.add(onl);
        }
        return list;

    }

}
