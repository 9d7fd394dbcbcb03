/*
 * Hosts the ONL filter screens. It maps a chosen position to an OnlFilterType and builds the
 * SearchOnlFilterFragment for that type.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls.filters;

import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterActivity;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterFragment;
import com.elrovan.shopper.presentation.screens.explore.search.util.OnlFilters;

import java.io.Serializable;
import java.util.Arrays;

public class SearchOnlFilterTypeListActivity extends FilterActivity {

    @Override
    protected FilterFragment createFragment(Serializable filterType) {
        return SearchOnlFilterFragment.newInstance(ToolbarHostFactory.createFromActivity(this), (OnlFilters.OnlFilterType) filterType);
    }

    @Override
    protected Serializable toFilterType(final int which) {
        // The position is used as an ordinal. For example, 0 gives the first declared
        // OnlFilterType. A position past the number of constants throws IndexOutOfBoundsException.
        return Arrays.asList(OnlFilters.OnlFilterType.values()).get(which);
    }

}
