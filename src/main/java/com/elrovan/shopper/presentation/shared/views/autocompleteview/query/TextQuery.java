/*
 * Holds the SuggestLocationsPresenter that TextLocationController last started.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.query;

import com.elrovan.locations.SuggestLocationsPresenter;

public final class TextQuery extends SearchQuery {

    public SuggestLocationsPresenter loader;

}
