/*
 * Receives the collectives response from CollectivesFetchRequest's chain and turns each result
 * into a Collective inside a CollectiveList, using CollectiveActivityMapper for activities. The
 * raw response is put into the shared secondary cache only when it carries a max-pages value. The
 * built list is always put there afterwards.
 */
package com.elrovan.loader.collectives;

import com.elrovan.bus.SharedCaches;
import com.elrovan.loader.collectives.mapper.CollectiveActivityMapper;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives.Location;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives.Logos;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives.Result;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives.RetailDetailCollectivesResponse;
import com.elrovan.model.entities.customers.collectives.Collective;

import rx.functions.Action1;

final class CollectivesResultHandler implements Action1 {

    private final CollectivesFetchRequest loader;

    CollectivesResultHandler(CollectivesFetchRequest loader) {
        this.loader = loader;
    }

    @Override
    public final void call(Object result) {
        // The cast expects the chain to emit a RetailDetailCollectivesResponse, and any other type
        // throws ClassCastException.
        RetailDetailCollectivesResponse response = (RetailDetailCollectivesResponse) result;

        Collective.CollectiveList elements = new Collective.CollectiveList();

        for (Result res : response.getResults()) {
            Logos collectiveLogos = res.getLogos();
            Location collectiveLocation = res.getLocation();

            // A missing location becomes a Location with two empty strings, while a missing icon
            // or large logo leaves that URL null. Each result must carry a logos object, an id and
            // a coalition discount, since these are dereferenced or unboxed directly.
            Collective collective = new Collective(res.getId().longValue(), res.getName(),
                    new com.elrovan.model.entities.Location(
                            collectiveLocation != null ? collectiveLocation.getLocationLevel3Name() : "",
                            collectiveLocation != null ? collectiveLocation.getLocationLevel5Name() : ""),
                    collectiveLogos.getIcon() != null ? collectiveLogos.getIcon().getUrl() : null,
                    collectiveLogos.getLarge() != null ? collectiveLogos.getLarge().getUrl() : null,
                    CollectiveActivityMapper.toActivities(res),
                    res.getDiscountCoalition().floatValue()
            );

            elements.addItem(collective);
        }

        // A response with a null max-pages value is not cached, but its items still are on the
        // next step.
        if (response.getMaxPages() != null) {
            SharedCaches.getSecondaryCache().put(response);
        }

        // An empty results array still caches an empty CollectiveList.
        SharedCaches.getSecondaryCache().put(elements);
    }
}
