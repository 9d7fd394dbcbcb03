/*
 * Shows the choices for one ONL filter category. The factory stores the category in the fragment
 * arguments, and onCreate reads it back to build a SearchOnlFilterPresenter before the base
 * fragment's own creation runs. The title then comes from the label resource of the category that
 * presenter holds.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls.filters;

import android.os.Bundle;

import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterFragment;
import com.elrovan.shopper.presentation.screens.explore.search.util.OnlFilters;

public final class SearchOnlFilterFragment extends FilterFragment {

    @Override
    public String getScreenName() {
        return "Explore / Search ONLs / Filters";
    }

    /**
     * The category goes into the argument bundle under "filter_type" so onCreate can read it back
     * when the fragment is recreated.
     */
    public static SearchOnlFilterFragment newInstance(final ToolbarHost toolbarHost, final OnlFilters.OnlFilterType filterType) {
        final Bundle args = new Bundle();
        args.putSerializable("filter_type", filterType);

        final SearchOnlFilterFragment fragment = new SearchOnlFilterFragment();
        fragment.setArguments(args);
        fragment.setTracker(toolbarHost);

        return fragment;
    }

    @Override
    protected String getTitle() {

        // The cast holds because onCreate always installs a SearchOnlFilterPresenter.
        final SearchOnlFilterPresenter presenter = (SearchOnlFilterPresenter) this.getPresenter();
        return this.getContext().getString(presenter.filterType.labelResId);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The hosting activity's intent extras go to the presenter along with the category read
        // from the arguments.
        final Bundle bundle = this.getActivity().getIntent().getExtras();
        final OnlFilters.OnlFilterType mType = (OnlFilters.OnlFilterType) this.getArguments().getSerializable("filter_type");
        // The presenter is installed before super.onCreate so that it already exists while the
        // base fragment's creation runs.
        this.initPresenter(new SearchOnlFilterPresenter(this, bundle, mType));
        super.onCreate(savedInstanceState);
    }

}
