/*
 * Loads the options for one ONL filter category and hands them to the base filter presenter.
 * onStart starts the loader for activities, ONL types or social-project situations, but only while
 * the list is empty. Each loader's result arrives in the matching onGet...Response method, which
 * converts it with SearchFilterItem and passes it to setItems. onPause pauses the same loader
 * class in UseCaseCache. The category survives recreation through the saved-state bundle.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls.filters;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.dics.activities.ActivityLoader;
import com.elrovan.dics.onltypes.OnlTypeLoader;
import com.elrovan.socialproject.situations.SocialProjectSituationLoader;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.onl.OnlType;
import com.elrovan.model.entities.customers.socialproject.SocialProjectSituation;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.util.OnlFilters;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

public final class SearchOnlFilterPresenter extends FilterPresenter {

    /**
     * Set by the constructor. A saved bundle can replace it later, which chooses both the loader
     * and the title.
     */
    OnlFilters.OnlFilterType filterType;

    public SearchOnlFilterPresenter(final BaseView view, final Bundle bundle, final OnlFilters.OnlFilterType filterType) {
        super(view, bundle);
        this.filterType = filterType;
    }

    @Override
    public void attach(final Context context) {
        super.attach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If items are already present, for example after returning to the screen, no loader runs
        // again.
        if (this.isEmpty()) {
            if (this.filterType == OnlFilters.OnlFilterType.ACTIVITY) {
                new ActivityLoader(this.context).execute();
            } else if (this.filterType == OnlFilters.OnlFilterType.TYPE) {
                new OnlTypeLoader(this.context).execute();
            } else if (this.filterType == OnlFilters.OnlFilterType.PS_STATE) {
                new SocialProjectSituationLoader(context).execute();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the same loader class that onStart used for this category, so a pending result is
        // held back while the screen is paused.
        if (this.filterType == OnlFilters.OnlFilterType.ACTIVITY) {
            UseCaseCache.pauseUseCase(ActivityLoader.class);
        } else if (this.filterType == OnlFilters.OnlFilterType.PS_STATE) {
            UseCaseCache.pauseUseCase(SocialProjectSituationLoader.class);
        } else if (this.filterType == OnlFilters.OnlFilterType.TYPE) {
            UseCaseCache.pauseUseCase(OnlTypeLoader.class);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // onViewStateRestored reads this back under the same "key_filter" key.
        outState.putSerializable("key_filter", this.filterType);
    }

    @Override
    public void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);
        // Without a saved bundle, the category passed to the constructor stays in place.
        if (savedState != null)
            this.filterType = (OnlFilters.OnlFilterType) savedState.getSerializable("key_filter");
    }

    @Override
    @h
    public void onError(AppError error) {
        super.onError(error);
    }

    @h
    public void onGetActivitiesUsecaseResponse(Activity.ActivityList items) {
        // Each response handler replaces the shown items with the converted list. Which handler
        // fires depends on the loader that onStart started.
        this.setItems(SearchFilterItem.ConstructListFromActivities(items.getItems()));
    }

    @h
    public void onGetTypesUsecaseResponse(OnlType.OnlTypeList items) {
        this.setItems(SearchFilterItem.ConstructListFromOnlTypes(items.getItems()));
    }

    @h
    public void onGetSocialProjectSituationsUsecaseResponse(SocialProjectSituation.SocialProjectSituationList items) {
        this.setItems(SearchFilterItem.ConstructListFromSocialProjectSituations(items.getItems()));
    }
}
