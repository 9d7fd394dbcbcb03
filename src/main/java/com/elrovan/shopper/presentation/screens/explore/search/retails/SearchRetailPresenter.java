/*
 * Keeps the retail search selections (categories, retail types, benefits and other benefits)
 * across state saves. It combines them with the query text into SearchRetailParams for either a
 * chosen city or a device location. The lists are package-private so the fragment, activity and
 * click listeners can read and replace them directly.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.location.BaseSearchFragment;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.retails.helpers.SearchRetailParams;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchRetailPresenter extends BaseSearchFragment {

    public SearchRetailPresenter(BaseView view, SearchView.SearchType searchType) {
        super(view, searchType);
    }

    /**
     * Each list is replaced whole by SearchRetailActivity.onActivityResult and made non-null in
     * onViewStateRestored.
     */
    List<SearchFilterItem> categoryItems;
    List<SearchFilterItem> retailTypeItems;
    List<SearchFilterItem> benefitItems;
    List<SearchFilterItem> anotherBenefitItems;

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restores a list only when its key is present. The keys match those written in
        // onSaveState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("product_categories")) {
                categoryItems = savedInstanceState.getParcelableArrayList("product_categories");
            }

            if (savedInstanceState.containsKey("retail_types")) {
                retailTypeItems = savedInstanceState.getParcelableArrayList("retail_types");
            }

            if (savedInstanceState.containsKey("benefits")) {
                benefitItems = savedInstanceState.getParcelableArrayList("benefits");
            }

            if (savedInstanceState.containsKey("another_benefits")) {
                anotherBenefitItems = savedInstanceState.getParcelableArrayList("another_benefits");
            }
        }

        // Missing lists become empty ArrayLists, so the reads that follow and the casts in
        // onSaveState meet no null here.
        if (categoryItems == null) {
            categoryItems = new ArrayList<>();
        }

        if (retailTypeItems == null) {
            retailTypeItems = new ArrayList<>();
        }

        if (benefitItems == null) {
            benefitItems = new ArrayList<>();
        }

        if (anotherBenefitItems == null) {
            anotherBenefitItems = new ArrayList<>();
        }
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);

        // The casts need each list to be an ArrayList. Every assignment shown provides one: new
        // ArrayList, getParcelableArrayList and getParcelableArrayListExtra.
        bundle.putParcelableArrayList("product_categories", (ArrayList<SearchFilterItem>) categoryItems);
        bundle.putParcelableArrayList("retail_types", (ArrayList<SearchFilterItem>) retailTypeItems);
        bundle.putParcelableArrayList("benefits", (ArrayList<SearchFilterItem>) benefitItems);
        bundle.putParcelableArrayList("another_benefits", (ArrayList<SearchFilterItem>) anotherBenefitItems);
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);
    }

    @Override
    @com.e.a.h
    public final void onError(AppError error) {
        super.onError(error);
    }

    @Override
    protected final Parcelable buildResult() {
        return null;
    }

    @Override
    public final Parcelable buildCityResult(Location location) {
        // The retail types come before the categories in this argument order, and the geolocation
        // variant uses the same order.
        String queryText = getQueryText();
        return new SearchRetailParams(queryText, location, retailTypeItems, categoryItems, benefitItems, anotherBenefitItems);
    }

    @Override
    public final Parcelable buildGeolocationResult(android.location.Location location) {
        String queryText = getQueryText();
        // The radius comes from the same kilometre resource the fragment uses for suggestions, so
        // the search and the suggestions use the same radius.
        return new SearchRetailParams(queryText,
                location.getLatitude(), location.getLongitude(),
                context.getResources().getInteger(R.integer.search_retails_radius_location_in_km),
                retailTypeItems, categoryItems, benefitItems, anotherBenefitItems);
    }
}
