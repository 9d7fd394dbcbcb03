/*
 * Takes each preference data object from PreferencesRequest's chain and posts it to the secondary
 * shared cache.
 */
package com.elrovan.preferences.fetch;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class PreferencesPublisher implements b_2 {

    PreferencesPublisher(PreferencesRequest preferencesrequest)
    {
        request = preferencesrequest;
    }

    @Override
    public final void call(Object obj)
    {
        // The cast requires a CustomerActivityPreference.Data, so any other type throws.
        com.elrovan.model.entities.CustomerActivityPreference.Data data = (com.elrovan.model.entities.CustomerActivityPreference.Data)obj;
        SharedCaches.getSecondaryCache().post(data);
    }

    private final PreferencesRequest request;
}
