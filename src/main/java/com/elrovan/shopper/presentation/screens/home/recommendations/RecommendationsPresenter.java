/*
 * Holds the home recommendations state (the list, the adapter the fragment builds and a loading
 * flag) and fetches the list with RecommendationsRequest. The annotated response methods receive
 * results and refill the list in place, so the adapter built over that same list object sees the
 * change. The list is saved under "list", so a recreated presenter skips the request.
 */
package com.elrovan.shopper.presentation.screens.home.recommendations;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.recommendations.home.RecommendationsRequest;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.shared.adapters.CustomerListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class RecommendationsPresenter extends BasePresenter {

	List<CustomerBase> recommendations;
	boolean loading = false;
	CustomerListAdapter adapter;
	/**
	 * Last connectivity state seen; it starts true, so only a real change triggers work in
	 * onConnectivityChanged.
	 */
	private boolean visible = true;

	public RecommendationsPresenter(BaseView view) {
		super(view);
	}

	@Override
	@h
	public final void onError(AppError error) {
		// Loading is reset only while this screen is in the home container; an error received
		// elsewhere leaves the flag set.
		if (((RecommendationsView) view).isHomeShown()) {
			loading = false;
		}
	}

	@Override
	public final void onCreate(Context context, Bundle savedState) {
		super.attach(context);
		// A fresh start, or a bundle without "list", begins with an empty list and requests data;
		// a restored list is used as is, with no request.
		if(savedState == null || !savedState.containsKey("list")){
			recommendations = new ArrayList<>();
			loadRecommendations();
		} else {
			recommendations = savedState.getParcelableArrayList("list");
		}
	}

	@Override
	public final void onDestroy() {
		UseCaseCache.pauseUseCase(RecommendationsRequest.class);
		super.onDestroy();
	}

	@Override
	public final void onSaveState(Bundle outState) {
		super.onSaveState(outState);
		if(recommendations != null){
			// The cast holds for the ArrayList built in onCreate and for the one
			// getParcelableArrayList restores.
			outState.putParcelableArrayList("list", (ArrayList<CustomerBase>) recommendations);
		}
	}

	@Override
	public final void onConnectivityChanged(boolean connected) {
		super.onConnectivityChanged(connected);
		// Acts only on a change. If an adapter exists and its a() is above zero, it gets
		// setCompact with the new state, then d() is called. Otherwise a load starts, unless a
		// request is already running.
		if (visible != connected) {
			visible = connected;
			if (adapter != null && adapter.a() > 0) {
				adapter.setCompact(connected);
				adapter.d();
			} else if (!loading) {
				loadRecommendations();
			}
		}
	}

	@h
	public final void onGetRecommendationsResponse(CustomerBase.Data response) {
		loading = false;
		List<CustomerBase> responseItems = response.items;
		// A null or empty response keeps the current items; otherwise the contents are replaced in
		// the same list object the adapter was built over.
		if (responseItems != null && responseItems.size() > 0) {
			recommendations.clear();
			recommendations.addAll(responseItems);
			adapter.d();
		}
	}

	@h
	public final void onGetLinkedRequestResponse(Boolean success) {
		// Acts only while this screen is shown: it hides loading and shows a long toast with the
		// success or error text.
		if (((RecommendationsView) view).isHomeShown()) {
			hideLoading();
			String inviteMessage = success ? context.getString(R.string.link_request_sended_success)
					: context.getString(R.string.link_request_sended_error);
			Toasts.showToast(context, inviteMessage, Toast.LENGTH_LONG);
		}
	}

	/**
	 * Loading is set first so that connectivity changes don't start a duplicate request. This
	 * request has no residence argument, unlike the campaign request in the fragment.
	 */
	private void loadRecommendations() {
		loading = true;
		new RecommendationsRequest(context).execute();
	}

}
