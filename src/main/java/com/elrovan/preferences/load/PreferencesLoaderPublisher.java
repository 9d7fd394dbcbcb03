/*
 * Posts each preference data object produced by PreferencesLoader's chain to the secondary shared
 * cache, casting the incoming value to CustomerActivityPreference.Data first, so any other type
 * throws.
 */
package com.elrovan.preferences.load;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class PreferencesLoaderPublisher implements b_2 {

    PreferencesLoaderPublisher(PreferencesLoader preferenceslaoder)
    {
        request = preferenceslaoder;
    }

    @Override
    public final void call(Object obj)
    {
        com.elrovan.model.entities.CustomerActivityPreference.Data data = (com.elrovan.model.entities.CustomerActivityPreference.Data)obj;
        SharedCaches.getSecondaryCache().post(data);
    }

    private final PreferencesLoader request;
}
