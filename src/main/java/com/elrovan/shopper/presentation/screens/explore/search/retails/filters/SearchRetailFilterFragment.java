/*
 * Sets up the screen for one retail search filter. newInstance packs the RetailFilterType into a
 * Bundle, and the fragment builds a SearchRetailFilterPresenter for that type. The title is the
 * label of the presenter's current type.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails.filters;

import android.os.Bundle;

import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterFragment;
import com.elrovan.shopper.presentation.screens.explore.search.util.RetailFilters.RetailFilterType;

public final class SearchRetailFilterFragment extends FilterFragment {
	public static SearchRetailFilterFragment newInstance(ToolbarHost toolbarHost, RetailFilterType filterType) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("filter_type", filterType);
		SearchRetailFilterFragment fragment = new SearchRetailFilterFragment();
		fragment.e(arguments);
		fragment.setTracker(toolbarHost);
		return fragment;
	}

	public final void a(Bundle savedInstanceState) {
		// The type is read back under the same "filter_type" key that newInstance writes.
		this.initPresenter(new SearchRetailFilterPresenter(this, this.h().getIntent().getExtras(), (RetailFilterType)this.f().getSerializable("filter_type")));
		super.a(savedInstanceState);
	}

	public final String getScreenName() {
		return "Explore / Search Retails / Filters";
	}

	protected final String getTitle() {
		// Reading the type from the presenter rather than the Bundle means a type restored by the
		// presenter's onViewStateRestored is what getTitle returns.
		RetailFilterType filterType = ((SearchRetailFilterPresenter)this.getPresenter()).filterType;
		return this.g().getString(filterType.labelResId);
	}
}
