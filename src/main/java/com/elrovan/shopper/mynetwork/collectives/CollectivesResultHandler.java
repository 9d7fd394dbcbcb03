/*
 * Turns a my-network collectives response into a Collective.CollectiveList and posts it to the
 * secondary shared cache. Each result's location, type, activities and logo URLs are copied with
 * defaults for missing parts, and the raw response is posted first when it reports a page count.
 */
package com.elrovan.shopper.mynetwork.collectives;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.my_network.responses.collectives.Location;
import com.elrovan.model.client.api_jones.my_network.responses.collectives.Logos;
import com.elrovan.model.client.api_jones.my_network.responses.collectives.MyNetworkCollectivesResponse;
import com.elrovan.model.client.api_jones.my_network.responses.collectives.Result;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.mynetwork.collectives.activities.ActivityMapper;

final class CollectivesResultHandler implements f.c.b_2 {

    private final MyNetworkCollectivesFetcher fetcher;

    CollectivesResultHandler(MyNetworkCollectivesFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void call(Object o) {
        final MyNetworkCollectivesResponse response = (MyNetworkCollectivesResponse) o;
        Collective.CollectiveList collectives = new Collective.CollectiveList();
        for (Result result : response.getResults()) {
            // A missing location yields empty level-3 and level-5 names rather than null.
            Location location = result.getLocation();
            // The true flag is passed for every collective built here; a missing collective type
            // maps to ID 0 and an empty type name.
            Collective collective = new Collective(
                    result.getId().longValue(),
                    new com.elrovan.model.entities.Location(
                            location != null ? location.getLocationLevel3Name() : "",
                            location != null ? location.getLocationLevel5Name() : ""
                    ),
                    true,
                    result.getName(),
                    result.getCollectiveType() != null ? result.getCollectiveType().getCollectiveTypeId().intValue() : 0,
                    result.getCollectiveType() != null ? result.getCollectiveType().getCollectiveTypeName() : "",
                    ActivityMapper.toActivities(result)
            );
            Logos logos = result.getLogos();
            // Without a logos object both image URLs stay as the constructor left them; with one,
            // each absent size sets its URL to null.
            if (logos != null) {
                collective.setUrlImageIcon(logos.getIcon() != null ? logos.getIcon().getUrl() : null);
                collective.setUrlImageLarge(logos.getLarge() != null ? logos.getLarge().getUrl() : null);
            }
            collectives.addItem(collective);
        }
        // Posted ahead of the list only when getMaxPages is non-null; the list itself is posted on
        // every call, even when it is empty.
        if (response.getMaxPages() != null) {
            SharedCaches.getSecondaryCache().post(response);
        }
        SharedCaches.getSecondaryCache().post(collectives);
    }

}
