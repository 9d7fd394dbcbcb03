/*
 * Loads the choices for one collective filter and hands them to the base FilterPresenter. onStart
 * starts ActivitiesLoader or CollectiveTypesLoader, depending on filterType, and only while
 * isEmpty() is true. onPause pauses the loader class that matches the same type. Each response
 * handler turns the loaded entities into SearchFilterItem objects through setItems. filterType is
 * saved under "key_filter" and, when saved state exists, restored over the constructor value; a
 * type other than ACTIVITY or TYPE starts and pauses nothing.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives.filters;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.activities.dic.ActivitiesLoader;
import com.elrovan.collectives.types.CollectiveTypesLoader;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.collectives.CollectiveType;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.util.CollectiveFilters;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

public final class SearchCollectiveFilterTypePresenter extends FilterPresenter {

    /**
     * Package-private so the fragment can read it for the title; it picks which loader onStart
     * runs and which one onPause pauses.
     */
    CollectiveFilters.CollectiveFilterType filterType;

    public SearchCollectiveFilterTypePresenter(BaseView view, Bundle params, CollectiveFilters.CollectiveFilterType filterType){
        super(view, params);
        this.filterType = filterType;
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When isEmpty() reports false, nothing is fetched again on a later start.
        if (isEmpty()) {
            if (filterType == CollectiveFilters.CollectiveFilterType.ACTIVITY) {
                new ActivitiesLoader(context).execute();
            } else if (filterType == CollectiveFilters.CollectiveFilterType.TYPE) {
                new CollectiveTypesLoader(context).execute();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses by loader class, so it matches whichever loader onStart could have started for
        // this filter type.
        if(filterType == CollectiveFilters.CollectiveFilterType.ACTIVITY){
            UseCaseCache.pauseUseCase(ActivitiesLoader.class);
        }
        else if(filterType == CollectiveFilters.CollectiveFilterType.TYPE){
            UseCaseCache.pauseUseCase(CollectiveTypesLoader.class);
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putSerializable("key_filter", filterType);
    }

    @Override
    public final void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);
        if (savedState != null) {
            // Replaces the type given to the constructor; if the bundle has no "key_filter" entry,
            // getSerializable returns null and filterType becomes null.
            filterType = (CollectiveFilters.CollectiveFilterType) savedState.getSerializable("key_filter");
        }
    }

    @h
    @Override
    public final void onError(AppError error) {
        super.onError(error);
    }

    @h
    public final void onGetActivitiesUsecaseResponse(Activity.ActivityList activities) {
        // Converts the activity entities into filter items and passes them to setItems.
        setItems(SearchFilterItem.ConstructListFromActivities(activities.getItems()));
    }

    @h
    public final void onGetTypesUsecaseResponse(CollectiveType.CollectiveTypeLst collectiveTypeLst) {
        // Same as the activity handler, but builds the filter items from collective types.
        setItems(SearchFilterItem.ConstructListFromCollectiveTypes(collectiveTypeLst.getItems()));
    }
}
