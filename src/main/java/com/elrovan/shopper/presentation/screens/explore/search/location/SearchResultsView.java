/*
 * View contract for search results: shows a total count, or an empty state with the query and
 * location.
 */
package com.elrovan.shopper.presentation.screens.explore.search.location;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface SearchResultsView extends BaseView {
    void showResultsCount(int total);
    void showNoResults(String query, Location location);
}
