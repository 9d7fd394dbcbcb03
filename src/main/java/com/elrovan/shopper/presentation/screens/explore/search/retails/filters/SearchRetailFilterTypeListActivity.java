/*
 * Maps a position in the filter type list to a RetailFilterType and opens the matching
 * SearchRetailFilterFragment.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails.filters;

import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterActivity;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterFragment;
import com.elrovan.shopper.presentation.screens.explore.search.util.RetailFilters.RetailFilterType;

import java.io.Serializable;
import java.util.Arrays;

public class SearchRetailFilterTypeListActivity extends FilterActivity {
	protected final Serializable toFilterType(int position) {
		// Positions follow the enum's declaration order; a position outside 0 to values().length -
		// 1 makes List.get throw IndexOutOfBoundsException.
		return (Serializable)Arrays.asList(RetailFilterType.values()).get(position);
	}

	protected final FilterFragment createFragment(Serializable filterType) {
		// The cast expects a value produced by toFilterType.
		return SearchRetailFilterFragment.newInstance(ToolbarHostFactory.createFromActivity(this), (RetailFilterType)filterType);
	}
}
