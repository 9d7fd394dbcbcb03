/*
 * Hosts the paged ONL recommendations list. It creates an OnlsRecommendationsPresenter, inflates
 * the list layout and wires an EndlessRecyclerView whose page requests come back through
 * onLoadPage to the presenter. The presenter drives the screen through setPage, setRefreshing,
 * notifyDataChanged and the loading and empty methods, which show or hide the progress bar,
 * content container and placeholder. The adapter is built over the presenter's items list, and its
 * b override posts an OnlsShowcaseTask.
 */
package com.elrovan.shopper.presentation.screens.explore.onls;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.presentation.onl.OnlLinkListener;
import com.elrovan.shopper.presentation.recommendation.delegates.RecommendationOnlineDelegate;
import com.elrovan.shopper.presentation.screens.explore.recommendations.PaddedListBase;
import com.elrovan.shopper.presentation.screens.explore.recommendations.RecommendationsMarkerView;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.adapters.OnlSelectableAdapter;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.listeners.ScrollFadeListener;

public final class RecommendationsOnlsFragment extends PaddedListBase implements PlaceholderViews.PlaceholderCallback, RecommendationsMarkerView, ListActions, PageLoadListener {

    public OnlLinkListener presenter;
    private EndlessRecyclerView recyclerView;
    private OnlSelectableAdapter adapter;
    private ProgressBar loadingView;
    private ViewGroup contentContainer;
    private View headerView;
    /**
     * Written by c and read by OnlsShowcaseTask; that task also shares showcaseShown with this
     * fragment.
     */
    boolean userVisible;
    boolean showcaseShown = false;

    @Override
    public String getScreenName() {
        return "Recommendations ONLs";
    }

    public static RecommendationsOnlsFragment newInstance() {
        return new RecommendationsOnlsFragment();
    }

    @Override
    public void a(Bundle savedInstanceState) {

        // createAdapter reads getPresenter() for the items list, so the presenter is installed
        // first and the adapter is only built afterwards.
        initPresenter(new OnlsRecommendationsPresenter(this, this));
        setHelper(this);
        super.a(savedInstanceState);
        // The null check keeps an existing adapter instead of building a second one over the same
        // list.
        if (adapter == null) {
            createAdapter();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views cached below stay null until this method runs, which is why the other view
        // methods check them for null.
        View view = inflater.inflate(R.layout.fragment_explore_page_onls, container, false);

        loadingView = (ProgressBar) view.findViewById(R.id.loading_view);
        contentContainer = (ViewGroup) view.findViewById(R.id.explore_page_content_container);
        recyclerView = (EndlessRecyclerView) view.findViewById(R.id.recommendation_list_onls);
        headerView = view.findViewById(R.id.recommendation_header_onls);
        this.applyTopPadding(headerView, recyclerView);
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(g());
        recyclerView.setLayoutManager(manager);

        int pageSize = i().getInteger(R.integer.page_size_in_recommendation_lists);
        // With this fragment as the listener, page requests from scrolling arrive in onLoadPage.
        recyclerView.enableEndless(pageSize, this);

        ScrollFadeListener scrollFadeListener = new ScrollFadeListener(headerView);
        recyclerView.a(scrollFadeListener);

        // createAdapter may already have attached the adapter if the list existed at that point;
        // otherwise it is attached here.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }



    @Override
    public void c(boolean isVisibleToUser) {
        super.c(isVisibleToUser);
        // OnlsShowcaseTask reads this flag when its delayed run fires.
        userVisible = isVisibleToUser;
        if (adapter != null) {
            adapter.d();
        }
    }

    @Override
    public void onLoadPage(int page) {
        ((OnlsRecommendationsPresenter) getPresenter()).requestPage(page);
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
        // The presenter calls this with its connectivity flag, so items are selectable while
        // connected and not while offline.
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
        // Hides the content and any placeholder before showing the progress bar, so only the bar
        // remains visible.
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
        // Replaces the hidden content with the ONL placeholder carrying the recommendations
        // placeholder text; onRetry removes it again.
        PlaceholderViews.showPlaceholder((ViewGroup) q(), g(), b(R.string.placeholder_recommendations), PlaceholderViews.PlaceholderType.ONL);
    }

    public void createAdapter() {
        adapter = new OnlSelectableAdapter(((OnlsRecommendationsPresenter) getPresenter()).items, new RecommendationOnlineDelegate(presenter)) {

            @Override
            public void b(RecyclerView.t viewHolder) {
                super.b(viewHolder);
                ViewProvider viewProvider = (ViewProvider) viewHolder;
                // Give the item time to lay out before the showcase points at it
                viewHolder.a.postDelayed(OnlsShowcaseTask.create(RecommendationsOnlsFragment.this, viewProvider), 100);
            }
        };
        // If the views are not inflated yet, the view setup method attaches the adapter later.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
