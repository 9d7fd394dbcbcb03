/*
 * Loads collectives recommendations page by page and owns the list that CollectivesFragment's
 * adapter reads. loadPage shows a loading state, prepares that list and starts a
 * RecommendationsLoader. The @h methods then take the results: they append items, pass the page
 * limit to the view or report errors. The list is saved under "key_list" and restored through the
 * base class.
 */
package com.elrovan.shopper.presentation.screens.explore.recommendations.collectives;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.collectives.recommendations.RecommendationsLoader;
import com.elrovan.model.client.api_jones.recommendations.responses.collectives.RecommendationCollectivesResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.recommendations.RecommendationsPresenterBase;
import com.elrovan.shopper.presentation.screens.explore.recommendations.RecommendationsView;
import com.elrovan.shopper.presentation.screens.explore.recommendations.ShowcaseRecommendationsView;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.ArrayList;
import java.util.List;

public final class CollectivesPresenter extends RecommendationsPresenterBase {
	
	/**
	 * Every assignment in this class is a new ArrayList, which the cast in onSaveState relies on.
	 */
	List<Collective> collectives;
	/**
	 * Mirrors the last state passed to setRefreshing; it starts true, so only connectivity changes
	 * produce calls.
	 */
	private boolean fetchOnShow = true;

	public CollectivesPresenter(BaseView view, ListActions pageView) {
		super(view, pageView);
	}
	
	@Override
	public void onCreate(Context context, Bundle savedState) {
		super.onCreate(context, savedState);
		// The first page is requested at creation unless onActivityCreated will restore saved
		// items. Either way the list the adapter reads exists from here on.
		if (!hasSavedItems(savedState)) {
			loadPage(1);
		} else {
			collectives = new ArrayList<>();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Gives restoreList a list to append saved items to.
		if (collectives == null) {
			collectives = new ArrayList<>();
		}
		restoreList(savedInstanceState, collectives);
	}
	
	@Override
	public void onDestroy() {
		UseCaseCache.pauseUseCase(RecommendationsLoader.class);
		super.onDestroy();
	}
	
	@Override
	public void onSaveState(Bundle state) {
		super.onSaveState(state);
		if (collectives != null) {
			// Same key that hasSavedItems and restoreList read back.
			state.putParcelableArrayList("key_list", (ArrayList) collectives);
		}
	}
	
	@Override
	public void onConnectivityChanged(boolean isOnline) {
		super.onConnectivityChanged(isOnline);
		// super runs first, so coming back online may start a page-1 reload before
		// setRefreshing(true) reaches the view.
		if (fetchOnShow != isOnline) {
			fetchOnShow = isOnline;
			((RecommendationsView) view).setRefreshing(isOnline);
		}
	}
	
	@Override
	protected void loadPage(int page) {
		// Page 1 uses the page's full-screen loading, which hides content and placeholder; later
		// pages use the inherited showLoading.
		if (page > 1) {
			showLoading();
		} else {
			pageView.showLoading();
		}
		// The first load makes the list; page 1 later empties the list the adapter shows, and
		// later pages are appended to it.
		if (collectives == null) {
			collectives = new ArrayList<>();
		} else if (page == 1) {
			collectives.clear();
		}
		final RecommendationsLoader recommendationsLoader = new RecommendationsLoader(context, page);
		recommendationsLoader.execute();
	}
	
	public void requestPage(int page) {
		loadPage(page);
	}
	
	@h
	@Override
	public void onError(AppError error) {
		super.onError(error);
	}
	
	@h
	public void onObtainRecomendationsResponse(Collective.CollectiveList response) {
		// collectives is non-null here because loadPage made it before starting the loader; an
		// empty page on an empty list ends in the empty state.
		onCancelRequest();
		collectives.addAll(response.getItems());
		((RecommendationsView) view).notifyDataChanged();
		updateEmptyState(collectives.size());
	}
	
	@h
	public void obtainMaxPages(RecommendationCollectivesResponse response) {
		((ShowcaseRecommendationsView) view).setPage(response.getMaxPages());
	}
	
	@h
	@Override
	public void onGetLinkedRequestResponse(Boolean result) {
		super.onGetLinkedRequestResponse(result);
	}
	
	@Override
	protected int getItemCount() {
		return collectives != null ? collectives.size() : 0;
	}

}
