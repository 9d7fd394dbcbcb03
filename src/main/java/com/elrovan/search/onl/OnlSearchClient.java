/*
 * Searches onls for the current shopper by location, free-text query and optional activity,
 * country and continent id filters, one page at a time. A factory method fills the parameters, and
 * buildObservable packs them, with the shopper id and the page size, into a SearchOnlRequest sent
 * through an OnlsSearchClient. The chain ends in handleResponse, which maps the results to
 * entities and caches them together with the max page count. Subclasses may override
 * handleResponse and preset the package-private fields.
 */
package com.elrovan.search.onl;

import android.content.Context;

import com.common.model.ModelResourceIds;
import com.elrovan.app.ResourceIds;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.search.onl.mapping.OnlResultMapper;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.OnlsSearchApi;
import com.elrovan.model.client.api_jones.OnlsSearchClient;
import com.elrovan.model.client.api_jones.OnlsSearchCall;
import com.elrovan.model.client.api_jones.request.SearchOnlRequest;
import com.elrovan.model.client.api_jones.responses.search.onls.OnlsSearchResponse;
import com.elrovan.model.client.api_jones.responses.search.onls.Result;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.onl.Onl;

import f.c.b_2;
import f.c_2;

import java.util.List;

public class OnlSearchClient extends BaseUseCase implements OnlSearchContract {

    private Location location;
    private String query;

    /**
     * These stay null unless createWithFilters sets them, and are passed as they are into
     * SearchOnlRequest.
     */
    private List<Long> activityIds;
    private List<Long> countryIds;
    private List<Long> continentIds;
    int pageNumber;
    int pageSize;

    /**
     * Only LocalOnlSearchClient sets this here; it is forwarded to OnlsSearchCall.
     */
    boolean localSearch;

    public static OnlSearchClient create(Context context, int pageNumber, Location location, String query){
        OnlSearchClient client = new OnlSearchClient(context);
        client.setSearchParams(pageNumber, location, query);
        return client;
    }

    /**
     * Sets the fields directly instead of through setSearchParams and fixes the query to an empty
     * string, so only the filters and the location narrow the search.
     */
    public static OnlSearchClient createWithFilters(Context context, int pageNumber, Location location,
                                                    List<Long> activityIds,
                                                    List<Long> coutryIds,
                                                    List<Long> continentIds){
        OnlSearchClient client = new OnlSearchClient(context);
        client.pageNumber = pageNumber;
        client.location = location;
        client.activityIds = activityIds;
        client.countryIds = coutryIds;
        client.continentIds = continentIds;
        client.query = "";
        return client;
    }

    public OnlSearchClient(Context context) {
        super(context);
        // The page size comes from app resources; a subclass may overwrite it after this
        // constructor runs.
        this.pageSize = context.getResources().getInteger(ResourceIds.IntegerIds.page_size_in_search_results);
    }

    @Override
    protected final ApiClient createModel() {
        return new OnlsSearchClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        // Without a location no request is built, and callers receive null instead of a chain.
        if(location == null)
            return null;

        final OnlSearchClient self = this;

        long shopperId = ShopperPreferences.getShopperId(context);
        // The cast holds because createModel returns an OnlsSearchClient.
        OnlsSearchClient client = (OnlsSearchClient) model;
        String authToken = ShopperPreferences.getAuthToken(client.context);
        SearchOnlRequest request = new SearchOnlRequest(pageNumber, pageSize, shopperId, location, countryIds,
                activityIds, continentIds, query);
        c_2 obs = client.request(OnlsSearchResponse.class, OnlsSearchApi.class,
                "https://search.api.example/search/v1/shoppers/", "search/onls", request,
                client.context.getResources().getInteger(ModelResourceIds.IntegerIds.cache_seconds_search),
                new OnlsSearchCall(client, authToken, localSearch, request));
        return obs
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new b_2<OnlsSearchResponse>() {
                    @Override
                    public void call(OnlsSearchResponse onlsSearchResponse) {
                        self.handleResponse(onlsSearchResponse);
                    }
                });
    }

    /**
     * Leaves the filter lists untouched, so a client built only through this method searches
     * without them.
     */
    public final void setSearchParams(int pageNumber, Location location, String query) {
        this.pageNumber = pageNumber;
        this.location = location;
        this.query = query;
    }

    protected void handleResponse(OnlsSearchResponse onlsSearchResponse) {
        Onl.OnlList x = new Onl.OnlList();
        for (Result r : onlsSearchResponse.getResults() ) {
            x.addItem(OnlResultMapper.toEntity(r));
        }
        SharedCaches.getSecondaryCache().put(x);
        // The response's max page count is put as a separate entry after the list.
        SharedCaches.getSecondaryCache().put(onlsSearchResponse.getMaxPages());
    }
}
