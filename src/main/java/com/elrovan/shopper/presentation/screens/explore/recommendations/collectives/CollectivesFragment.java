/*
 * Collectives page of the explore recommendations: it pads an endless list below its header and
 * forwards page requests to CollectivesPresenter. The adapter wraps the presenter's collectives
 * list, so the presenter edits that list and calls notifyDataChanged to refresh the screen. The
 * ListActions and placeholder methods switch between the spinner, the content container and the
 * placeholder. When c gets visible true, a first showcase is built and this fragment, as its
 * listener, chains a second one onto searchFab.
 */
package com.elrovan.shopper.presentation.screens.explore.recommendations.collectives;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.d.a.a.f_2;
import com.d.a.a.k;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.presentation.collective.CollectiveCardHolder;
import com.elrovan.shopper.presentation.collective.CollectiveLinkListener;
import com.elrovan.shopper.presentation.recommendation.delegates.RecommendationCollectiveDelegate;
import com.elrovan.shopper.presentation.screens.explore.recommendations.PaddedListBase;
import com.elrovan.shopper.presentation.screens.explore.recommendations.ShowcaseRecommendationsView;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.adapters.CollectiveSelectableAdapter;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.listeners.ScrollFadeListener;

public final class CollectivesFragment extends PaddedListBase implements f_2, PlaceholderViews.PlaceholderCallback, ShowcaseRecommendationsView, ListActions, ViewProvider, PageLoadListener {
	
	public static CollectivesFragment newInstance() {
		return new CollectivesFragment();
	}
	
	private CollectiveSelectableAdapter adapter;
	
	private FloatingActionButton searchFab;
	private View headerView;
	private EndlessRecyclerView recyclerView;
	private k showcase;
	private ProgressBar loadingView;
	private ViewGroup contentContainer;
	public CollectiveLinkListener linkListener;

	@Override
	public String getScreenName() {
		return "Recommendations Collectives";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The presenter and helper are registered before super.onCreate, and the adapter is built
		// after it, so createAdapter reads the collectives list as it stands then; the null check
		// builds it only if none exists yet.
		initPresenter(new CollectivesPresenter(this, this));
		setHelper(this);
		super.onCreate(savedInstanceState);
		if (adapter == null) {
			createAdapter();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View layout = inflater.inflate(R.layout.fragment_explore_page_collectives, container, false);
		loadingView = (ProgressBar) layout.findViewById(R.id.loading_view);
		contentContainer = (ViewGroup) layout.findViewById(R.id.explore_page_content_container);
		recyclerView = (EndlessRecyclerView) layout.findViewById(R.id.recommendation_list_collectives);
		headerView = layout.findViewById(R.id.recommendation_header_collectives);
		// A freshly inflated header has not been laid out and reports height 0, so applyTopPadding
		// takes its layout-listener branch here.
		applyTopPadding(headerView, recyclerView);
		return layout;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final LinearLayoutManager layout = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layout);
		final int pageSize = getResources().getInteger(R.integer.page_size_in_recommendation_lists);
		// Endless paging uses the page_size_in_recommendation_lists integer and calls back
		// onLoadPage, which forwards to CollectivesPresenter.requestPage.
		recyclerView.enableEndless(pageSize, this);
		recyclerView.a(new ScrollFadeListener(headerView));
		// searchFab comes from the activity's layout, not this fragment's, and is both the second
		// showcase's target and getShowcaseTarget's result.
		searchFab = (FloatingActionButton) getActivity().findViewById(R.id.explore_fbtn_search);
		if (recyclerView.getAdapter() == null) {
			recyclerView.setAdapter(adapter);
		}
	}
	
	@Override
	public void c(boolean visible) {
		super.c(visible);
		// Any stored showcase is dropped first: if b() is true, its listener is cleared and a() is
		// called, and the field is nulled either way.
		if (showcase != null) {
			if (showcase.b()) {
				showcase.setOnShowcaseEventListener(null);
				showcase.a();
			}
			showcase = null;
		}
		if (visible && recyclerView != null) {
			// The holder from recyclerView.c(0) serves as the ViewProvider for the first showcase;
			// createShowcase returns null when canShowShowcase fails.
			final CollectiveCardHolder viewHolder = (CollectiveCardHolder) recyclerView.c(0);
			showcase = ((ShowcaseRecommendationsView) getBaseView()).createShowcase(viewHolder);
		}
	}

	@Override
	public void onLoadPage(int page) {
		((CollectivesPresenter) getPresenter()).requestPage(page);
	}

	@Override
	public void onLastPageReached() {}

	@Override
	public void setPage(int page) {
		recyclerView.setMaxPages(page);
	}
	
	@Override
	public void setRefreshing(boolean refreshing) {
		// adapter stays null until createAdapter runs after super.onCreate, so earlier calls are
		// ignored; the flag goes to setSelectable and the whole list is redrawn.
		if (adapter != null) {
			adapter.setSelectable(refreshing);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void notifyDataChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void showLoading() {
		// Hides both the content container and the placeholder, so only the spinner shows.
		showEmpty();
		onRetry();
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideListLoading() {
		// View fields stay null until onCreateView, so these ListActions calls do nothing before
		// the layout exists.
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void showEmpty() {
		if (contentContainer != null) {
			contentContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void hideEmpty() {
		if (contentContainer != null) {
			contentContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public k createShowcase(ViewProvider viewProvider) {
		final View targetView = viewProvider != null ? viewProvider.getShowcaseTarget() : null;
		k showcase = null;
		if (canShowShowcase()) {
			showcase = ShowcaseHelper.showShowcase(0, getActivity(), targetView, R.string.showcase_explore_colectivos_1_title,
					R.string.showcase_explore_colectivos_1_description,
					getResources().getInteger(R.integer.showcase_id_explore_colectivos_1), false);
			if (showcase != null) {
				// This fragment receives the showcase's events; its a(k) override below chains the
				// second showcase.
				showcase.setOnShowcaseEventListener(this);
			}
		}
		return showcase;
	}

	@Override
	public void F() {}

	@Override
	public void a(k showcase) {
		if (canShowShowcase()) {
			// Second step of the chain, aimed at searchFab and shown only while canShowShowcase
			// still holds.
			ShowcaseHelper.showShowcaseWithButton(getActivity(), searchFab, R.string.showcase_explore_colectivos_2_title,
					R.string.showcase_explore_colectivos_2_description,
					getResources().getInteger(R.integer.showcase_id_explore_colectivos_2));
		}
	}

	@Override
	public void G() {}

	@Override
	public void H() {}

	@Override
	public void onDismiss() {
		// Pairs with onRetry: hides the content container and shows the COLLECTIVE placeholder
		// with the recommendations text.
		if (contentContainer != null) {
			contentContainer.setVisibility(View.GONE);
		}
		PlaceholderViews.showPlaceholder((ViewGroup) q(), getContext(),
				getString(R.string.placeholder_recommendations), PlaceholderViews.PlaceholderType.COLLECTIVE);
	}

	@Override
	public void onRetry() {
		PlaceholderViews.hidePlaceholder((ViewGroup) q());
	}

	@Override
	public View getShowcaseTarget() {
		return searchFab;
	}
	
	/** A showcase shows only while this page is added and in front. */
	private boolean canShowShowcase() {
		return k() && getUserVisibleHint();
	}

	public void createAdapter() {
		// linkListener is read now, so a listener assigned later reaches no adapter until
		// createAdapter runs again; a repeat call also replaces the adapter on an existing list.
		final CollectivesPresenter presenter = (CollectivesPresenter) getPresenter();
		adapter = new CollectiveSelectableAdapter<>(presenter.collectives, new RecommendationCollectiveDelegate(linkListener));
		if (recyclerView != null) {
			recyclerView.setAdapter(adapter);
		}
	}
	
}
