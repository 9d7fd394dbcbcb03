/*
 * Hosts the collective filter screen for the FilterActivity base class. toFilterType turns an
 * ordinal back into a collective filter type constant, and createFragment wraps this activity as a
 * ToolbarHost and builds the filter fragment for that type.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives.filters;

import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterActivity;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterFragment;
import com.elrovan.shopper.presentation.screens.explore.search.util.CollectiveFilters;

import java.io.Serializable;
import java.util.Arrays;

public class SearchCollectiveFilterTypeListActivity extends FilterActivity {
    @Override
    protected final FilterFragment createFragment(Serializable filterType) {
        ToolbarHost hostActivity = ToolbarHostFactory.createFromActivity(this);
        return SearchCollectiveFilterTypeFragment.newInstance(hostActivity, (CollectiveFilters.CollectiveFilterType) filterType);
    }

    @Override
    protected final Serializable toFilterType(int ordinal) {
        // Looks up the constant by position in values(), which follows declaration order, so
        // ordinal 0 gives the first declared constant; an ordinal outside 0 to values().length - 1
        // throws an IndexOutOfBoundsException.
        return Arrays.asList(CollectiveFilters.CollectiveFilterType.values()).get(ordinal);
    }
}
