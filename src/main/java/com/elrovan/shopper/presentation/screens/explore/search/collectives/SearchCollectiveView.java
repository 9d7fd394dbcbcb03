/*
 * Collective search view contract, adding nothing to SearchView.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;

public interface SearchCollectiveView extends SearchView {
}
