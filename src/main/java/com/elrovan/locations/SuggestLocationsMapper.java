/*
 * Hands a raw list of location search responses to SearchLocationsMapper and returns the
 * CollectiveIdList it builds.
 */
package com.elrovan.locations;

import com.elrovan.locations.mapping.SearchLocationsMapper;

import f.c.e_2;

import java.util.List;

final class SuggestLocationsMapper implements e_2
{
    private final SuggestLocationsPresenter presenter;

    SuggestLocationsMapper(SuggestLocationsPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final Object a(Object suggestedLocations)
    {
        // Raw cast; a null argument yields an empty CollectiveIdList.
        return SearchLocationsMapper.toLocations((List) suggestedLocations);
    }
}
