/*
 * Receives the mapped city list and stores it in the shared secondary cache.
 */
package com.elrovan.cities;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Location;

final class CitiesSuccessCallback implements f.c.b_2
{
    private final CitiesPresenter presenter;

    CitiesSuccessCallback(CitiesPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object result)
    {
        // Requires CitiesMapper's output type; any other result throws ClassCastException.
        Location.LocationList cities = (Location.LocationList) result;
        SharedCaches.getSecondaryCache().put(cities);
    }
}
