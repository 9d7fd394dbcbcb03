/*
 * Base presenter for a search form that works either by filters or by free-text name within a
 * location. attach seeds the location from the shopper's stored residence, and onStart tells the
 * view which form to show and which location to display. Saving and restoring state keep the
 * search type and location across recreation. submit logs an analytics event for the search type,
 * asks the subclass for a Parcelable result through buildResult and passes it to the view's
 * showResult.
 */
package com.elrovan.shopper.presentation.screens.explore.search.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView.SearchType;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.List;

public abstract class SearchPresenter extends BasePresenter {

    protected SearchType searchType;
    public Location location;
    /**
     * Package-private; SearchFragment.searchByName sets it directly before submitting.
     */
    String query;

    public SearchPresenter(BaseView view, SearchType searchType) {
        super(view);
        this.searchType = searchType;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        // Each attach resets location to the stored residence, replacing any location picked
        // earlier.
        location = ShopperPreferences.getShopper(context).getResidence();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (searchType == SearchType.BY_FILTERS) {
            ((SearchView) view).showFilterSearch();
        } else {
            ((SearchView) view).showSearchByName();
        }

        ((SearchView) view).showLocation(location);
    }

    @Override
    public void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);

        if (savedState != null) {
            // A missing key keeps the current value, and refreshView runs whenever a bundle is
            // given.
            if (savedState.containsKey("search_type"))
                searchType = (SearchType) savedState.getSerializable("search_type");
            if (savedState.containsKey("location"))
                location = savedState.getParcelable("location");

            ((SearchView) view).refreshView();
        }
    }

    @Override
    public void onSaveState(Bundle state) {
        super.onSaveState(state);

        state.putSerializable("search_type", searchType);
        // A null location is not written, so restoring keeps the location that attach set.
        if ( location != null ) state.putParcelable("location", location);
    }

    public void setLocation(Location location) {
        this.location = location;
        ((SearchView) view).showLocation( location );
    }

    public void submit() {
        if (searchType == SearchType.BY_FILTERS) {
            Analytics.logScreen(context, "search_with_filters_in_city");
        } else {
            // Name searches log the typed query with the event; filter searches log only a screen
            // name.
            Analytics.logEventWithData(context, "search_by_name_in_city", query);
        }

        Parcelable searchResult = buildResult();
        ((SearchView) view).showResult(searchResult);
    }

    protected abstract Parcelable buildResult();

    /**
     * Example: names "Shoes" and "Bags" give "Shoes, Bags". A null or empty list, or names that
     * join to an empty string, give emptySelectionLabel.
     */
    public static String joinFilterNames(List<SearchFilterItem> selectedItems, String emptySelectionLabel) {
        StringBuilder strBuilder = new StringBuilder();
        int size = 0;
        if ( selectedItems != null ) {
            size = selectedItems.size();
        }

        for ( int i = 0; i < size; i++ ) {
            strBuilder.append(selectedItems.get(i).getName());

            if ( i < size - 1 ) { strBuilder.append(", ");}
        }

        String res = strBuilder.toString();
        if ( res.length() <= 0 ) res = emptySelectionLabel;

        return res;
    }

    public final String getQueryText() {
        String queryTxt = query;
        // Filter searches always return an empty string; name searches return query, which is null
        // until a name search sets it.
        if ( searchType == SearchType.BY_FILTERS)  {
            queryTxt = "";
        }
         return queryTxt;
    }
}
