/*
 * Hosts the paged retail recommendations list. It creates a RetailsRecommendationsPresenter,
 * inflates its layout and wires an EndlessRecyclerView that reports page requests through
 * onLoadPage back to the presenter. The presenter calls setPage, setRefreshing, notifyDataChanged
 * and the loading and empty methods, which toggle the progress bar, content container and
 * placeholder. The adapter is built over the presenter's items list, and its b override posts a
 * RetailsShowcaseTask that stores its result in showcaseView.
 */
package com.elrovan.shopper.presentation.screens.explore.retails;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.d.a.a.k;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.presentation.retail.RetailLinkListener;
import com.elrovan.shopper.presentation.recommendation.delegates.RecommendationRetailDelegate;
import com.elrovan.shopper.presentation.screens.explore.recommendations.PaddedListBase;
import com.elrovan.shopper.presentation.screens.explore.recommendations.RecommendationsMarkerView;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.adapters.RetailSelectableAdapter;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.listeners.ScrollFadeListener;

public final class RecommendationsRetailsFragment extends PaddedListBase implements PlaceholderViews.PlaceholderCallback, RecommendationsMarkerView, ListActions, PageLoadListener {

    public RetailLinkListener presenter;
    /**
     * Holds whatever showShowcaseWithShotId returned for the retail showcase.
     */
    public k showcaseView;
    private EndlessRecyclerView recyclerView;
    private RetailSelectableAdapter adapter;
    private ProgressBar loadingView;
    private ViewGroup contentContainer;
    private View headerView;
    /**
     * Written by c and read by RetailsShowcaseTask, which also sets showcaseShown and showcaseView
     * on this fragment.
     */
    boolean userVisible;
    boolean showcaseShown = false;

    @Override
    public String getScreenName() {
        return "Recommendations Retails";
    }

    public static RecommendationsRetailsFragment newInstance() {
        return new RecommendationsRetailsFragment();
    }

    @Override
    public void a(Bundle savedInstanceState) {

        // createAdapter fetches the items list through getPresenter(), so the presenter must be
        // installed before the adapter is built.
        initPresenter(new RetailsRecommendationsPresenter(this, this));
        setHelper(this);
        super.a(savedInstanceState);
        // An adapter that already exists is kept rather than replaced by a second one over the
        // same list.
        if (adapter == null) {
            createAdapter();
        }
    }

    @Override
    public void p_() {
        super.p_();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Until this runs, the cached views are null, which is why the other view methods check
        // them before use.
        View view = inflater.inflate(R.layout.fragment_explore_page_retails, container, false);

        loadingView = (ProgressBar) view.findViewById(R.id.loading_view);
        contentContainer = (ViewGroup) view.findViewById(R.id.explore_page_content_container);
        recyclerView = (EndlessRecyclerView) view.findViewById(R.id.recommendation_list_retails);
        headerView = view.findViewById(R.id.recommendation_header_retails);
        this.applyTopPadding(headerView, recyclerView);
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(g());
        recyclerView.setLayoutManager(manager);

        int pageSize = i().getInteger(R.integer.page_size_in_recommendation_lists);
        // Registering this fragment as the listener routes scroll-driven page requests to
        // onLoadPage.
        recyclerView.enableEndless(pageSize, this);

        ScrollFadeListener scrollFadeListener = new ScrollFadeListener(headerView);
        recyclerView.a(scrollFadeListener);

        // The adapter is attached here only when createAdapter ran before the list view existed.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void c(boolean isVisibleToUser) {
        super.c(isVisibleToUser);
        // Only the flag is updated here, for RetailsShowcaseTask to read; the adapter is not
        // touched.
        userVisible = isVisibleToUser;
    }

    @Override
    public void onLoadPage(int page) {
        ((RetailsRecommendationsPresenter) getPresenter()).requestPage(page);
    }

    @Override
    public void onLastPageReached() {

    }

    @Override
    public void setPage(int pages) {
        // Receives the maximum page count from the presenter's obtainMaxPages.
        recyclerView.setMaxPages(pages);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The presenter passes its connectivity flag here, so items become selectable when
        // connected and stop being selectable offline.
        if (adapter != null) {
            adapter.setSelectable(refreshing);
            adapter.d();
        }
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.d();
        }
    }

    @Override
    public void onRetry() {
        PlaceholderViews.hidePlaceholder((ViewGroup) q());
    }

    @Override
    public void showLoading() {
        // Content and placeholder are both hidden before the progress bar is shown, leaving only
        // the bar visible.
        showEmpty();
        onRetry();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideListLoading() {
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
    public void onDismiss() {
        if (contentContainer != null) {
            contentContainer.setVisibility(View.GONE);
        }
        // Uses the RETAIL placeholder type with the shared recommendations placeholder text;
        // onRetry hides it.
        PlaceholderViews.showPlaceholder((ViewGroup) q(), g(), b(R.string.placeholder_recommendations), PlaceholderViews.PlaceholderType.RETAIL);
    }

    public void createAdapter() {
        adapter = new RetailSelectableAdapter(((RetailsRecommendationsPresenter) getPresenter()).items, new RecommendationRetailDelegate(presenter)) {

            @Override
            public void b(RecyclerView.t viewHolder) {
                super.b(viewHolder);
                ViewProvider viewProvider = (ViewProvider) viewHolder;
                // Give the item time to lay out before the showcase points at it
                viewHolder.a.postDelayed(RetailsShowcaseTask.create(RecommendationsRetailsFragment.this, viewProvider), 100);
            }
        };
        // When the views are not inflated yet, the view setup method attaches the adapter later.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
