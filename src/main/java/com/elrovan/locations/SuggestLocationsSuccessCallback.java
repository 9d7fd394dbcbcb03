/*
 * Stores the CollectiveIdList produced by SuggestLocationsMapper in the shared secondary cache.
 */
package com.elrovan.locations;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.CollectiveIdList;

final class SuggestLocationsSuccessCallback implements f.c.b_2
{
    private final SuggestLocationsPresenter presenter;

    SuggestLocationsSuccessCallback(SuggestLocationsPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object result)
    {
        // Requires the mapper's output type; any other result throws ClassCastException.
        CollectiveIdList collectiveIdList = (CollectiveIdList) result;
        SharedCaches.getSecondaryCache().put(collectiveIdList);
    }
}
