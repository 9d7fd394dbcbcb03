/*
 * Loads and lists the choices for one retail filter type. onStart starts the loader matching the
 * type, but only while no items are present, and onPause pauses that same loader's use case.
 * Results arrive in the annotated response methods, which turn entities into SearchFilterItem
 * lists for setItems. The FIDELIZATION type gets its own adapter with two section labels, and
 * setItems inserts header rows where each section starts; other types defer to FilterPresenter.
 * The type is saved and restored with the presenter state.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails.filters;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.benefits.load.dics.FetchAnotherAndFidelization;
import com.elrovan.benefits.load.dics.FetchColectiveBenefits;
import com.elrovan.productfamily.ProductFamilyLoader;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.ProductFamily;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterItemsAdapter;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.filter.FilterView;
import com.elrovan.shopper.presentation.screens.explore.search.util.RetailFilters.RetailFilterType;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SearchRetailFilterPresenter extends FilterPresenter {
	/**
	 * Chooses the loader, the adapter and the item layout, and can be replaced when saved state is
	 * restored.
	 */
	RetailFilterType filterType;

	public SearchRetailFilterPresenter(BaseView view, Bundle extras, RetailFilterType filterType) {
		super(view, extras);
		this.filterType = filterType;
	}

	public final void attach(Context context) {
		super.attach(context);
	}

	public final void onStart() {
		super.onStart();
		// Skipping the load when items exist keeps loaded choices from being fetched and added
		// again; types other than these three start no loader here.
		if(this.isEmpty()) {
			if(this.filterType == RetailFilterType.PRODUCT_FAMILY) {
				(new ProductFamilyLoader(this.context)).execute();
			} else if(this.filterType == RetailFilterType.BENEFITS) {
				(new FetchColectiveBenefits(this.context)).execute();
			} else if(this.filterType == RetailFilterType.FIDELIZATION) {
				(new FetchAnotherAndFidelization(this.context)).execute();
			}
		}

	}

	public final void onPause() {
		super.onPause();
		// Mirrors the dispatch in onStart, so the use case paused is the one that type started.
		if(this.filterType == RetailFilterType.PRODUCT_FAMILY) {
			UseCaseCache.pauseUseCase(ProductFamilyLoader.class);
		} else if(this.filterType == RetailFilterType.BENEFITS) {
			UseCaseCache.pauseUseCase(FetchColectiveBenefits.class);
		} else if(this.filterType == RetailFilterType.FIDELIZATION) {
			UseCaseCache.pauseUseCase(FetchAnotherAndFidelization.class);
		}

	}

	public final void onSaveState(Bundle state) {
		super.onSaveState(state);
		state.putSerializable("key_filter", this.filterType);
	}

	public final void onViewStateRestored(Bundle state) {
		super.onViewStateRestored(state);
		// With no saved state, the type passed to the constructor stays in place.
		if(state != null) {
			this.filterType = (RetailFilterType)state.getSerializable("key_filter");
		}

	}

	public final FilterItemsAdapter getAdapter() {
		FilterItemsAdapter filterAdapter;
		if(this.filterType == RetailFilterType.FIDELIZATION) {
			// The adapter is built once and kept; the null checks on items and selectedItems make
			// sure it receives lists even before any load.
			if(this.adapter == null) {
				if(this.items == null) {
					this.items = new ArrayList();
				}

				if(this.selectedItems == null) {
					this.selectedItems = new ArrayList();
				}

				// Two labels for the loyalty sections, passed to the adapter along with the items.
				List headers = Arrays.asList(new String[]{this.context.getString(R.string.loyalty_discounts), this.context.getString(R.string.loyalty_services)});
				this.adapter = new FilterItemsAdapter(this.items, this.selectedItems, headers, (FilterView)this.view);
			}

			filterAdapter = this.adapter;
		} else {
			filterAdapter = super.getAdapter();
		}

		return filterAdapter;
	}

	@h
	public final void onError(AppError error) {
		super.onError(error);
	}

	@h
	public final void onGetRetailTypeUsecaseResponse(RetailType.RetailTypeList retailTypes) {
		// Each response handler converts its entities with the matching SearchFilterItem factory
		// and hands them to setItems.
		this.setItems(SearchFilterItem.ConstructListFromRetailType(retailTypes.getItems()));
	}

	@h
	public final void onGetProductFamiliesUsecaseResponse(ProductFamily.ProductFamilyLst productFamilies) {
		this.setItems(SearchFilterItem.ConstructListFromProductFamily(productFamilies.getItems()));
	}

	@h
	public final void onGetBenefitsUsecaseResponse(Benefit.Data benefits) {
		this.setItems(SearchFilterItem.ConstructListFromBenefits(benefits.getItems()));
	}

	protected final void setItems(List<SearchFilterItem> filterItems) {
		// The FIDELIZATION branch relies on getAdapter having run, since getAdapter sets up items
		// and adapter for that type.
		if(this.filterType != RetailFilterType.FIDELIZATION) {
			super.setItems(filterItems);
		} else {
			((FilterView)this.view).showContent();
			this.items.addAll(filterItems);
			this.restoreSelection();
			FilterItemsAdapter filterAdapter = this.adapter;
			int position = 0;
			int currentType = -1;
			Iterator itemIterator = filterAdapter.items.iterator();

			// A header goes before the first item and before each item whose type differs from the previous one
			while(itemIterator.hasNext()) {
				SearchFilterItem item = (SearchFilterItem)itemIterator.next();
				if(currentType == -1) {
					filterAdapter.headerPositions.add(Integer.valueOf(position));
					currentType = item.getType();
				}

				if(currentType != item.getType()) {
					// Adding the count of headers already recorded turns the item index into its
					// index after insertion; for example, types A,A,B,B,C give header positions 0,
					// 3 and 6.
					int headerPosition = filterAdapter.headerPositions.size() + position;
					filterAdapter.headerPositions.add(Integer.valueOf(headerPosition));
					currentType = item.getType();
				}

				position++;
			}

			Iterator headerIterator = filterAdapter.headerPositions.iterator();

			// Positions are inserted in ascending order, and each one already counts the headers
			// before it, so [A,A,B,B,C] becomes [H,A,A,H,B,B,H,C]. A header row is a
			// SearchFilterItem with id -1 and an empty name.
			while(headerIterator.hasNext()) {
				Integer header = (Integer)headerIterator.next();
				filterAdapter.items.add(header.intValue(), new SearchFilterItem(Long.valueOf(-1L), ""));
			}

			this.adapter.d();
		}

	}
}
