/*
 * Maps the activity preference list from PreferencesLoader's chain to a data object through
 * ActivityPreferenceMapper.toPreferences; an input that is not a List fails the cast.
 */
package com.elrovan.preferences.load;

import com.elrovan.shopper.preferences.ActivityPreferenceMapper;

import f.c.e_2;

import java.util.List;

final class PreferencesLoaderMapper implements e_2 {

    private final PreferencesLoader outer;

    PreferencesLoaderMapper(PreferencesLoader preferenceslaoder)
    {
        outer = preferenceslaoder;
    }

    @Override
    public final Object a(Object obj)
    {
        return ActivityPreferenceMapper.toPreferences((List)obj);
    }
}
