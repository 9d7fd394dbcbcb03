/*
 * Marker view contract for ONL search screens; it adds no members to SearchView.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls;

import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;

public interface SearchOnlView extends SearchView {

}
