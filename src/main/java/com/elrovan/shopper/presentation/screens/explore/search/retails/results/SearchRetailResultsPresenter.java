/*
 * Runs retail searches one page at a time from SearchRetailParams and appends each page to the
 * retails list that the fragment's adapter shows. onStart loads page 1 when nothing is loaded, the
 * fragment's endless list asks for later pages through loadPage, and reload starts over. Results,
 * page counts and errors arrive in the annotated handler methods. Params and loaded retails are
 * saved with the state, so a recreated screen can show them again.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails.results;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import com.e.a.h;
import com.elrovan.presenters.UseCase;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.geocode.SearchRetailsPresenter;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.retailcard.RetailCardListener;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchResultsView;
import com.elrovan.shopper.presentation.screens.explore.search.retails.helpers.SearchRetailParams;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.shared.adapters.RetailSelectableAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchRetailResultsPresenter extends BasePresenter {
	/**
	 * Both are created by the fragment's view setup and shared with it; this presenter only adds
	 * to, clears and refreshes them.
	 */
	List<Retail> retails;
	RetailSelectableAdapter adapter;
	public RetailCardListener retailCardListener;
	/**
	 * The last connectivity state applied to the adapter; because it starts at true, the first
	 * update comes only when the device goes offline.
	 */
	private boolean visible = true;
	private SearchRetailParams params;

	public SearchRetailResultsPresenter(BaseView view, SearchRetailParams params, RetailCardListener retailCardListener) {
		super(view);
		this.retailCardListener = retailCardListener;
		this.params = params;
	}

	public final void attach(Context context) {
		super.attach(context);
	}

	public final void onPause() {
		super.onPause();
		UseCaseCache.pauseUseCase(SearchRetailsPresenter.class);
	}

	public final void onSaveState(Bundle state) {
		state.putParcelable("key_params", this.params);
		// The cast holds because the list is always an ArrayList, either created by the fragment
		// or restored through getParcelableArrayList.
		state.putParcelableArrayList("key_list", (ArrayList)this.retails);
		super.onSaveState(state);
	}

	public final void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);
		// Without a saved "key_params", the params passed to the constructor stay in use.
		if(state != null && state.containsKey("key_params")) {
			this.params = state.getParcelable("key_params");
		}

	}

	public final void onStart() {
		super.onStart();
		// Nothing is fetched when retails already hold results, for example ones restored from
		// "key_list".
		if(this.retails == null || this.retails.size() == 0) {
			this.loadPage(1);
		}

	}

	public final void onConnectivityChanged(boolean connected) {
		super.onConnectivityChanged(connected);
		// Acts only on a change: going offline makes the adapter's items unselectable, and going
		// online again restores them.
		if(this.visible != connected) {
			this.visible = connected;
			if(this.adapter != null) {
				this.adapter.setSelectable(connected);
				this.adapter.d();
			}
		}

	}

	@h
	public final void onError(AppError error) {
		super.onError(error);
	}

	@h
	public final void onSearchExecuted(Retail.RetailList retailList) {
		new StringBuilder("Retails search response:").append(retailList.size());
		this.hideLoading();
		this.retails.addAll(retailList.getItems());
		this.adapter.d();
		// The size check covers the whole list, so only an empty first page counts as no results;
		// an empty later page after 20 retails leaves the list as it is.
		if(this.retails.size() == 0) {
			// Name searches get the placeholder that offers feedback on the name, and filtered
			// searches get the plain one.
			if(this.params.isSearchByName()) {
				((SearchResultsView)this.view).showNoResults(this.params.getName(), this.params.getLocation());
			} else {
				this.view.getHelper().onDismiss();
			}
		}

	}

	/**
	 * The count is narrowed to int for the view's page limit.
	 */
	@h
	public final void obtainMaxPages(Long maxPages) {
		((SearchResultsView)this.view).showResultsCount(maxPages.intValue());
	}

	@h
	public final void onGetLinkedRequestResponse(Boolean success) {
		this.hideLoading();
		if(success) {
			Toasts.showToast(this.context, this.context.getString(R.string.link_request_sended_success), 1);
		} else {
			Toasts.showToast(this.context, this.context.getString(R.string.link_request_sended_error), 1);
		}

	}

	/** Drops the results shown and loads them again from the first page. */
	public final void reload() {
		// Clearing first matters because onSearchExecuted appends; without it, page 1 would be
		// added after the old results.
		this.retails.clear();
		this.adapter.d();
		this.loadPage(1);
	}

	/**
	 * Keeps the item order; an empty filter list gives an empty id list.
	 */
	private static List<Long> toIds(List<SearchFilterItem> filterItems) {
		ArrayList ids = new ArrayList();
		Iterator iterator = filterItems.iterator();

		while(iterator.hasNext()) {
			SearchFilterItem item = (SearchFilterItem)iterator.next();
			ids.add(item.getId());
		}

		return ids;
	}

	final void loadPage(int page) {
		UseCase useCase = null;
		// Loading is shown up front; the missing-geolocation branch hides it again at once.
		this.showLoading();
		// There are four branches: search by name or by filters, each either within the selected
		// city or around coordinates. Both city branches need the params' location and show only a
		// toast without it.
		if(this.params.isSearchByName()) {
			if(this.params.isSearchInCity()) {
				if(this.params.getLocation() != null) {
					useCase = SearchRetailsPresenter.newLocationSearch(this.context, this.params.getLocation(), this.params.getName(), page);
				} else {
					Toast.makeText(this.context, this.context.getString(R.string.error_no_location_selected), Toast.LENGTH_SHORT).show();
				}

				if(useCase != null) {
					useCase.execute();
				}
			} else {
				Location lastLocation = LocationTracker.getInstance(this.context).lastLocation;
				if(lastLocation != null) {
					// A name search outside a city uses the device's last known location from
					// LocationTracker and a radius in km from resources.
					useCase = SearchRetailsPresenter.newGeoSearch(this.context, lastLocation.getLatitude(), lastLocation.getLongitude(), this.context.getResources().getInteger(R.integer.search_retails_radius_location_in_km), this.params.getName(), page);
				} else {
					Toast.makeText(this.context, this.context.getString(R.string.error_no_geolocation), Toast.LENGTH_SHORT).show();
					this.hideLoading();
				}

				if(useCase != null) {
					useCase.execute();
				}
			}
		} else {
			List productFamilyIds;
			List retailTypeIds;
			List benefitIds;
			if(this.params.isSearchInCity()) {
				if(this.params.getLocation() != null) {
					productFamilyIds = toIds(this.params.getProductFamilyIds());
					retailTypeIds = toIds(this.params.getRetailTypeIds());
					benefitIds = toIds(this.params.getBenefitIds());
					List anotherBenefitIds = toIds(this.params.getAnotherBenefitIds());
					// newFilteredSearch takes retail type ids before product family ids, and
					// newGeoFilteredSearch takes them the other way round; keep each call's
					// argument order matched to its factory.
					useCase = SearchRetailsPresenter.newFilteredSearch(this.context, retailTypeIds, productFamilyIds, benefitIds, anotherBenefitIds, this.params.getLocation(), page);
				} else {
					Toast.makeText(this.context, this.context.getString(R.string.error_no_location_selected), Toast.LENGTH_SHORT).show();
				}

				if(useCase != null) {
					useCase.execute();
				}
			} else {
				productFamilyIds = toIds(this.params.getProductFamilyIds());
				retailTypeIds = toIds(this.params.getRetailTypeIds());
				benefitIds = toIds(this.params.getBenefitIds());
				List anotherBenefitIds = toIds(this.params.getAnotherBenefitIds());
				// Here the coordinates come from params, not from LocationTracker.
				SearchRetailsPresenter.newGeoFilteredSearch(this.context, this.params.getLatitude(), this.params.getLongitude(), this.context.getResources().getInteger(R.integer.search_retails_radius_location_in_km), productFamilyIds, retailTypeIds, benefitIds, anotherBenefitIds, page).execute();
			}
		}

	}
}
