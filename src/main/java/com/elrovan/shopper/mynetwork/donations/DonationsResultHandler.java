/*
 * Maps a my-network donations response into an Onl.OnlList via DonationsMapper and posts it to the
 * secondary shared cache, preceded by the raw response whenever that response reports a page
 * count.
 */
package com.elrovan.shopper.mynetwork.donations;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.my_network.responses.donations.MyNetworkDonationsResponse;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.network.donations.DonationsMapper;

import java.util.List;

final class DonationsResultHandler implements f.c.b_2 {

    private final MyNetworkDonationsFetcher fetcher;

    DonationsResultHandler(MyNetworkDonationsFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void call(Object o) {
        final MyNetworkDonationsResponse response = (MyNetworkDonationsResponse) o;
        List<com.elrovan.model.entities.customers.onl.Onl> onls = DonationsMapper.mapDonations(response);
        Onl.OnlList onlList = new Onl.OnlList(onls);
        // The list is posted on every call, whether or not the page count is present.
        if (response.getMaxPages() != null) {
            SharedCaches.getSecondaryCache().post(response);
        }
        SharedCaches.getSecondaryCache().post(onlList);
    }

}
