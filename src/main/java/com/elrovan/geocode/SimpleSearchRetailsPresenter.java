/*
 * Lighter variant of the retail search that reuses the parent's request building but publishes
 * only ids, names and linked flags. Both factories call resetPaging after configuring, so every
 * instance searches with loyaltyOnly true and with page and pageSize at 0. The page 1 given by
 * searchByCity is therefore overwritten.
 */
package com.elrovan.geocode;

import android.content.Context;

import com.elrovan.presenters.UseCase;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.responses.search.retails.Result;
import com.elrovan.model.client.api_jones.responses.search.retails.RetailsSearchResponse;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.retail.Retail;

public final class SimpleSearchRetailsPresenter extends SearchRetailsPresenter implements SearchRetailsAltContract {
    public static UseCase searchByCity(Context context, Location location, String query) {
        SimpleSearchRetailsPresenter searchUseCase = new SimpleSearchRetailsPresenter(context);
        searchUseCase.configureLocationSearch(1, location, query);
        searchUseCase.resetPaging();
        return searchUseCase;
    }

    public static UseCase searchByArea(Context context, double latitude, double longitude, float radius, String query) {
        SimpleSearchRetailsPresenter searchUseCase = new SimpleSearchRetailsPresenter(context);
        searchUseCase.configureGeoSearch(0, latitude, longitude, radius, query);
        searchUseCase.resetPaging();
        return searchUseCase;
    }

    private SimpleSearchRetailsPresenter(Context context) {
        super(context);
    }

    /**
     * Unlike the parent, this does not publish the page count. A null isLinked counts as false.
     * The summaries are passed to the secondary cache's c, and then this presenter is passed to
     * the primary cache's b.
     */
    @Override
    protected void publishResults(RetailsSearchResponse response) {
        CollectiveIdList retailSummaries = new CollectiveIdList();

        for (Result result : response.getResults()) {
            Retail retail = new Retail(
                    result.getId().longValue(),
                    result.getName()
            );
            retail.setImLinked(result.getIsLinked() != null ? result.getIsLinked().booleanValue() : false);
            retailSummaries.add(retail);
        }

        SharedCaches.getSecondaryCache().c(retailSummaries);
        SharedCaches.getPrimaryCache().b(this);
    }
}
