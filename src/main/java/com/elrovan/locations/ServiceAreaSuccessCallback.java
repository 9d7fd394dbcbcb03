/*
 * Stores the CollectiveIdList produced by ServiceAreaMapper in the shared secondary cache.
 */
package com.elrovan.locations;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.CollectiveIdList;

final class ServiceAreaSuccessCallback implements f.c.b_2
{
    private final ServiceAreaPresenter presenter;

    ServiceAreaSuccessCallback(ServiceAreaPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object result)
    {
        // Requires the mapper's output type; anything else throws ClassCastException.
        CollectiveIdList collectiveIdList = (CollectiveIdList) result;
        SharedCaches.getSecondaryCache().put(collectiveIdList);
    }
}
