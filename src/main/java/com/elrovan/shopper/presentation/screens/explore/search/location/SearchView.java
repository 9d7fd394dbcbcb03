/*
 * View contract for SearchPresenter: choose the filter or name form by SearchType, show the
 * location, show a search result, and redraw after a state restore.
 */
package com.elrovan.shopper.presentation.screens.explore.search.location;

import android.os.Parcelable;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface SearchView extends BaseView {

    enum SearchType { BY_NAME, BY_FILTERS }

    void showSearchByName();
    void showLocation(Location location);
    void showResult(Parcelable searchResult);
    void showFilterSearch();

    void refreshView();

}
