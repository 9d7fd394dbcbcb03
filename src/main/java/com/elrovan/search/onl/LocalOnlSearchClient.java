/*
 * Runs the same onl search as OnlSearchClient but flagged as local, and caches the results as a
 * CollectiveIdList instead of an Onl.OnlList, without the page count.
 */
package com.elrovan.search.onl;

import android.content.Context;

import com.elrovan.search.onl.mapping.OnlResultMapper;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.responses.search.onls.OnlsSearchResponse;
import com.elrovan.model.client.api_jones.responses.search.onls.Result;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.model.entities.Location;

/*
 *
 * FIRST: DO SEARCH NORMALLY
 * SECOND: PUT RESULTS IN CACHE AFTER TRANSFORM TO ENTITY
 *
 */
public final class LocalOnlSearchClient extends OnlSearchClient implements LocalOnlSearchContract {

    /**
     * Always asks for page 0 and leaves the filter lists unset, so only location and query narrow
     * the search; a null location makes buildObservable return null.
     */
    public static LocalOnlSearchClient createLocal(Context context, Location location, String query) {
        LocalOnlSearchClient client = new LocalOnlSearchClient(context);
        client.setSearchParams(0, location, query);
        return client;
    }

    private LocalOnlSearchClient(Context context) {
        super(context);
        // localSearch is forwarded to OnlsSearchCall; pageSize 0 replaces the resource page size
        // that the superclass constructor set.
        localSearch = true;
        pageNumber = 0;
        pageSize = 0;
    }

    @Override
    public final void handleResponse(OnlsSearchResponse onlsSearchResponse) {
        CollectiveIdList x = new CollectiveIdList();
        for (Result r : onlsSearchResponse.getResults() ) {
            x.add(OnlResultMapper.toEntity(r));
        }
        SharedCaches.getSecondaryCache().put(x);
    }
}
