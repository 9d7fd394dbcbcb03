/*
 * Shows the list of choices for one collective search filter, either activity or type. newInstance
 * puts the filter type in the arguments under "filter_type" and sets the toolbar host on the
 * instance. onCreate reads the type back and, with the activity's intent extras, builds the
 * presenter before calling super.onCreate. The title is the label resource of the presenter's
 * current filter type.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives.filters;

import android.os.Bundle;

import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterFragment;
import com.elrovan.shopper.presentation.screens.explore.search.util.CollectiveFilters;

public final class SearchCollectiveFilterTypeFragment extends FilterFragment {
    @Override
    public final String getScreenName() {
        return "Explore / Search Collectives / Filters";
    }

    /**
     * The filter type travels in the arguments bundle, while the tracker is only set as a field on
     * this instance.
     */
    public static SearchCollectiveFilterTypeFragment newInstance(ToolbarHost tracker, CollectiveFilters.CollectiveFilterType filterType) {
        Bundle args = new Bundle();
        args.putSerializable("filter_type", filterType);
        SearchCollectiveFilterTypeFragment f = new SearchCollectiveFilterTypeFragment();
        f.setArguments(args);
        f.setTracker(tracker);
        return f;
    }

    @Override
    protected final String getTitle() {
        // Reads the presenter's filterType rather than the arguments, so a type the presenter
        // restored from saved state is the one labelled; this needs the presenter built in
        // onCreate.
        SearchCollectiveFilterTypePresenter presenter = (SearchCollectiveFilterTypePresenter)getPresenter();
        int labelId = presenter.filterType.labelResId;
        return getContext().getString(labelId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        Bundle params = getActivity().getIntent().getExtras();
        CollectiveFilters.CollectiveFilterType filter = (CollectiveFilters.CollectiveFilterType)getArguments().getSerializable("filter_type");
        // The presenter is built and registered before super.onCreate runs.
        initPresenter(new SearchCollectiveFilterTypePresenter(this, params, filter));
        super.onCreate(savedInstanceState);
    }
}
