/*
 * Runs a collective search that fetches every matching result instead of one page, and caches only
 * each collective's id and name as a CollectiveIdList. Each factory first configures the inherited
 * search state with a reset method and then calls enableFetchAll. That order matters because every
 * reset turns fetchAll back off. CollectiveSearchLoader.buildObservable builds and sends the
 * request and passes the response to the overridden parseSearchResponse.
 */
package com.elrovan.collectives.search;

import android.content.Context;

import com.elrovan.bus.SharedCaches;
import com.elrovan.presenters.UseCase;
import com.elrovan.model.client.api_jones.responses.search.collectives.CollectivesSearchResponse;
import com.elrovan.model.client.api_jones.responses.search.collectives.Result;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.collectives.Collective;

public final class CollectiveDiscoveryLoader extends CollectiveSearchLoader implements CollectiveDiscoverable {

    public static UseCase createDiscoveryForLocation(Context context,
                                                     Location location,
                                                     String query) {
        CollectiveDiscoveryLoader useCase = new CollectiveDiscoveryLoader(context);
        // The page number passed here (1) does not survive: enableFetchAll then sets both the page
        // number and the page size to 0.
        useCase.resetToLocation(1, location, query);
        useCase.enableFetchAll();
        return useCase;
    }

    public static UseCase createDiscoveryForCoordinates(Context context,
                                                        double latitude,
                                                        double longitude,
                                                        float radius,
                                                        String query) {
        CollectiveDiscoveryLoader useCase = new CollectiveDiscoveryLoader(context);
        useCase.resetToCoordinates(0, latitude, longitude, radius, query);
        useCase.enableFetchAll();
        return useCase;
    }

    private CollectiveDiscoveryLoader(Context context) {
        super(context);
    }

    @Override
    protected final void parseSearchResponse(CollectivesSearchResponse response) {
        CollectiveIdList idsList = new CollectiveIdList();

        for (Result result: response.getResults()) {
            // Only the id and name come from the result; the other constructor arguments are fixed
            // values (null, false, 0 and an empty string).
            idsList.addItem(new Collective(
                    result.getId().longValue(),
                    null,
                    false,
                    result.getName(),
                    0,
                    "",
                    null
            ));
        }

        SharedCaches.getSecondaryCache().put(idsList);
        // After caching the ids, the loader removes itself from the primary cache.
        SharedCaches.getPrimaryCache().remove(this);
    }

}
