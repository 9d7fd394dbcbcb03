/*
 * Converts the activity preference list that PreferencesRequest's chain receives into a data
 * object through ActivityPreferenceMapper.toPreferences.
 */
package com.elrovan.preferences.fetch;

import com.elrovan.shopper.preferences.ActivityPreferenceMapper;

import f.c.e_2;

import java.util.List;

final class PreferencesMapperStep implements e_2 {

    PreferencesMapperStep(PreferencesRequest preferencesrequest)
    {
        outer = preferencesrequest;
    }

    @Override
    public final Object a(Object obj)
    {
        // Input that is not a List fails the cast.
        return ActivityPreferenceMapper.toPreferences((List)obj);
    }

    private final PreferencesRequest outer;
}
