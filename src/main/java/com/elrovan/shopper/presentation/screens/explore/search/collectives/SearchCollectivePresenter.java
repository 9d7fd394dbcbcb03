/*
 * Holds the activity and type filter lists for the collective search and turns them into search
 * parameters. The lists are saved and restored with the presenter state. After a restore they are
 * never null, even without saved data. The host activity replaces them after picker results, and
 * buildResult packs them with the query text and location.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.helpers.SearchCollectiveParams;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchCollectivePresenter extends SearchPresenter {

    /**
     * Package-private so the activity, fragment and click listeners can read and replace them
     * directly.
     */
    List<SearchFilterItem> activities;
    List<SearchFilterItem> types;

    public SearchCollectivePresenter(BaseView view, SearchView.SearchType collective) {
        super(view, collective);
    }

    @Override
    public final void attach(Context ctx) {
        super.attach(ctx);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("activities")) {
                activities = savedInstanceState.getParcelableArrayList("activities");
            }
            if (savedInstanceState.containsKey("types")) {
                types = savedInstanceState.getParcelableArrayList("types");
            }
        }

        // An empty list takes the place of any list still missing, so later reads and buildResult
        // get a list.
        if (activities == null) {
            activities = new ArrayList<>();
        }
        if (types == null) {
            types = new ArrayList<>();
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // The cast to ArrayList holds for the values shown being stored. New lists,
        // Bundle.getParcelableArrayList and Intent.getParcelableArrayListExtra all give ArrayList
        // instances.
        outState.putParcelableArrayList("activities", (ArrayList<? extends Parcelable>) activities);
        outState.putParcelableArrayList("types", (ArrayList<? extends Parcelable>) types);
    }

    @Override
    @com.e.a.h
    public final void onError(AppError appError) {
        super.onError(appError);
    }

    @Override
    protected final Parcelable buildResult() {
        // Combines the current query text, the inherited location and both filter lists. The
        // activity's createFragment casts the result back to SearchCollectiveParams.
        return new SearchCollectiveParams(getQueryText(), location, activities, types);
    }
}
