/*
 * Presenter state for the ONL search form. It keeps three filter lists beside the base
 * SearchPresenter's location and query, and saves and restores them across recreation. It then
 * packs everything into SearchOnlParams for the results screen. attach resets the location to a
 * fixed Europe location, and onViewStateRestored guarantees all three lists are non-null
 * afterwards.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.onls.helpers.SearchOnlParams;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchOnlState extends SearchPresenter {
    /**
     * Shared default area assigned to location on every attach.
     */
    private static final Location EUROPE_LOCATION = new Location(null, null, 3L, null, null, null, null, null, "Europa", null, null, null, null);

    /**
     * Package-private so SearchOnlFragment and SearchOnlActivity read and replace these lists
     * directly.
     */
    List<SearchFilterItem> activities;
    List<SearchFilterItem> types;
    List<SearchFilterItem> psStates;


    public SearchOnlState(BaseView view, SearchView.SearchType type) {
        super(view, type);
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);

        // Set after super.attach, so it overrides any location the base assigned; every attach
        // resets the area.
        location = EUROPE_LOCATION;
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);
        // The casts hold for the shown assignments, which all come from new ArrayList or
        // getParcelableArrayList(Extra) and so are ArrayLists.
        bundle.putParcelableArrayList("activities", (ArrayList<? extends Parcelable>) activities);
        bundle.putParcelableArrayList("types", (ArrayList<? extends Parcelable>) types);
        bundle.putParcelableArrayList("ps_states", (ArrayList<? extends Parcelable>) psStates);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);

        if (bundle != null) {
            if (bundle.containsKey("activities")) {
                activities = bundle.getParcelableArrayList("activities");
            }
            if (bundle.containsKey("types")) {
                types = bundle.getParcelableArrayList("types");
            }
            if (bundle.containsKey("ps_states")) {
                psStates = bundle.getParcelableArrayList("ps_states");
            }
        }

        // Missing lists become empty so the clear calls in SearchOnlActivity and the subtitle
        // building in refreshView never receive null.
        if (activities == null) {
            activities = new ArrayList<>();
        }
        if (types == null) {
            types = new ArrayList<>();
        }
        if (psStates == null) {
            psStates = new ArrayList<>();
        }
    }

    @Override
    @com.e.a.h
    public final void onError(AppError error) {
        super.onError(error);
    }

    @Override
    protected final Parcelable buildResult() {
        // The lists are passed by reference, not copied; SearchOnlActivity.createFragment casts
        // the result back to SearchOnlParams.
        return new SearchOnlParams(getQueryText(),
                location,
                activities,
                types,
                psStates);
    }
}
