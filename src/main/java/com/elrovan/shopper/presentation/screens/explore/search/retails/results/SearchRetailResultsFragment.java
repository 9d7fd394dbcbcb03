/*
 * Shows retail search results in an endlessly scrolling list and relays page requests and empty
 * results between that list and SearchRetailResultsPresenter. The search params travel in the
 * Bundle under "key_params", while the retail list and its adapter live on the presenter.
 * Scrolling calls onLoadPage, which asks the presenter for the next page. Toolbar navigation and
 * the feedback placeholder call back to the host through RefreshListener.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails.results;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elrovan.shoppers.tasks.feedback.FeedbackTask;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.retailcard.RetailCardListener;
import com.elrovan.shopper.presentation.search.delegates.SearchRetailDelegate;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchResultsView;
import com.elrovan.shopper.presentation.screens.explore.search.retails.helpers.SearchRetailParams;
import com.elrovan.shopper.presentation.shared.adapters.RetailSelectableAdapter;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

import java.util.ArrayList;

public final class SearchRetailResultsFragment extends BaseFragment implements PlaceholderViews.PlaceholderCallback, SearchResultsView, PageLoadListener {
	/**
	 * Set only when the attached context implements RefreshListener; the navigation and
	 * placeholder click handlers rely on it.
	 */
	RefreshListener refreshListener;
	private LinearLayoutManager layoutManager;
	private EndlessRecyclerView recyclerView;
	/**
	 * Despite its name this holds the card listener, which a(Bundle) passes on to the presenter.
	 */
	public RetailCardListener presenter;
	public static SearchRetailResultsFragment newInstance(ToolbarHost toolbarHost, SearchRetailParams params, RetailCardListener listener) {
		Bundle arguments = new Bundle();
		arguments.putParcelable("key_params", params);
		SearchRetailResultsFragment fragment = new SearchRetailResultsFragment();
		fragment.setTracker(toolbarHost);
		fragment.presenter = listener;
		fragment.e(arguments);
		return fragment;
	}

	public final void a(Bundle savedInstanceState) {
		SearchRetailParams params;
		// params stays null when there is no Bundle or no key.
		if(this.f() != null && this.f().containsKey("key_params")) {
			params = this.f().getParcelable("key_params");
		} else {
			params = null;
		}

		this.initPresenter(new SearchRetailResultsPresenter(this, params, this.presenter));
		// Registering this fragment as the helper is what lets the presenter's
		// getHelper().onDismiss() reach onDismiss below.
		this.setHelper(this);
		super.a(savedInstanceState);
	}

	public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_results_list, container, false);
		this.recyclerView = (EndlessRecyclerView)view.findViewById(R.id.search_results_list);
		this.layoutManager = new LinearLayoutManager(this.g());
		this.recyclerView.setLayoutManager(this.layoutManager);
		EndlessRecyclerView list = this.recyclerView;
		SearchRetailResultsPresenter resultsPresenter = (SearchRetailResultsPresenter)this.getPresenter();
		// An adapter the presenter already holds is reused with the retails it has loaded.
		// Otherwise the list is restored from "key_list", which the presenter's onSaveState
		// writes, or starts empty.
		if(resultsPresenter.adapter == null) {
			if(savedInstanceState != null && savedInstanceState.containsKey("key_list")) {
				resultsPresenter.retails = savedInstanceState.getParcelableArrayList("key_list");
			} else {
				resultsPresenter.retails = new ArrayList();
			}

			resultsPresenter.adapter = new RetailSelectableAdapter(resultsPresenter.retails, new SearchRetailDelegate(resultsPresenter.retailCardListener));
		}

		list.setAdapter(resultsPresenter.adapter);
		int pageSize = this.i().getInteger(R.integer.page_size_in_search_results);
		// The page size comes from a resource, and passing this as the PageLoadListener routes
		// page requests to onLoadPage.
		list.enableEndless(pageSize, this);
		ToolbarHost toolbarHost = this.tracker;
		Toolbar toolbar = toolbarHost.getToolbar();
		toolbarHost.configureActionBar(b(R.string.title_search_results), true);
		toolbarHost.setNavigationClickListener(toolbar, clicked -> {
			this.refreshListener.refresh();
		});
		return view;
	}

	public final String getScreenName() {
		return "Explore / Search Retails / Results";
	}

	public final void a(Context context) {
		super.a(context);
		if(context instanceof RefreshListener) {
			this.refreshListener = (RefreshListener)context;
		}

	}

	public final void showResultsCount(int maxPages) {
		// The presenter passes the total page count from obtainMaxPages, which caps how far the
		// endless list asks for pages.
		this.recyclerView.setMaxPages(maxPages);
	}

	public final void showNoResults(String name, Location location) {
		this.recyclerView.setVisibility(View.GONE);
		// Used for searches by name: tapping the placeholder sends a FeedbackTask with the
		// searched name and location, thanks the user and asks the host to refresh.
		PlaceholderViews.showPlaceholder((ViewGroup)this.q(), this.g(), this.b(R.string.sorry), this.b(R.string.placeholder_search), com.elrovan.shopper.helpers.PlaceholderViews.PlaceholderType.RETAIL, name, clicked -> {
			new FeedbackTask(this.g(), 1, name, location).execute();
			Toast.makeText(this.g(), this.b(R.string.thanks_for_contribution), Toast.LENGTH_SHORT).show();
			this.refreshListener.refresh();
		});
	}

	public final void onLoadPage(int page) {
		((SearchRetailResultsPresenter)this.getPresenter()).loadPage(page);
	}

	public final void onLastPageReached() {
	}

	public final void onDismiss() {
		this.recyclerView.setVisibility(View.GONE);
		// Used when a filtered search finds nothing, so this placeholder carries no name and no
		// click action.
		PlaceholderViews.showPlaceholder((ViewGroup)this.q(), this.g(), this.b(R.string.sorry), this.b(R.string.placeholder_search), com.elrovan.shopper.helpers.PlaceholderViews.PlaceholderType.RETAIL);
	}

	public final void onRetry() {
		// Only the placeholder is removed; the list hidden by showNoResults or onDismiss is not
		// made visible again here.
		PlaceholderViews.hidePlaceholder((ViewGroup)this.q());
	}

	/**
	 * Implemented by the host context; picked up in a(Context) and called from the navigation and
	 * placeholder clicks.
	 */
	public interface RefreshListener {
		void refresh();
	}
}
