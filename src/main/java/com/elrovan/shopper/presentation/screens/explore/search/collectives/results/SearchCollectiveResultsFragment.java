/*
 * Shows collective search results in an endless, paged list. newInstance puts the
 * SearchCollectiveParams in the arguments and sets the tracker and the callback on the instance;
 * onCreate builds the presenter from them. onCreateView reuses the adapter that the presenter
 * holds, sets the page size from a resource and sets up the toolbar, whose navigation button
 * closes through the Navigator taken in onAttach. The presenter reports back through
 * showResultsCount, showNoResults and onDismiss, and the list asks for further pages through
 * onLoadPage.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives.results;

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
import com.elrovan.shopper.presentation.collective.search.CollectiveSearchCallback;
import com.elrovan.shopper.presentation.search.delegates.SearchCollectiveDelegate;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.helpers.SearchCollectiveParams;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchResultsView;
import com.elrovan.shopper.presentation.shared.adapters.CollectiveSelectableAdapter;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

import java.util.ArrayList;

/**
 * Fragmento desde el que se muestra un listado de los colectivos que inserte
 * el usuario
 */
public final class SearchCollectiveResultsFragment extends BaseFragment
        implements
        PlaceholderViews.PlaceholderCallback, SearchResultsView, PageLoadListener {

    /**
     * Set only by newInstance and passed to the presenter in onCreate; a fragment made with the
     * no-argument constructor keeps it null.
     */
    public CollectiveSearchCallback callback;

    /**
     * Implemented by the host context; close runs on toolbar navigation and after feedback is sent
     * from the no-results placeholder.
     */
    public interface Navigator {
        void close();
    }

    /**
     * Assigned in onAttach only when the context implements Navigator, otherwise it stays null.
     */
    Navigator listener;

    @Override
    public final String getScreenName() {
        return "Explore / Search Collectives / Results";
    }

    public SearchCollectiveResultsFragment() {
    }

    private EndlessRecyclerView resultsList;
    private LinearLayoutManager layoutManager;


    /**
     * Only params goes into the arguments bundle, under "key_params"; the tracker and the callback
     * are plain fields on the new instance.
     */
    public static SearchCollectiveResultsFragment newInstance(ToolbarHost tracker, SearchCollectiveParams params,
                                                              CollectiveSearchCallback callback) {
        Bundle args = new Bundle();
        args.putParcelable("key_params", params);
        SearchCollectiveResultsFragment fragment = new SearchCollectiveResultsFragment();
        fragment.setTracker(tracker);
        fragment.callback=callback;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SearchCollectiveParams filters = null;
        // If the arguments or the key are missing, filters stays null and is passed to the
        // presenter as null.
        if (getArguments() != null && getArguments().containsKey("key_params")) {
            filters = getArguments().getParcelable("key_params");
        }

        //noinspection unchecked
        initPresenter(new SearchCollectiveResultsPresenter(this, filters, callback));
        // Registers this fragment, which implements PlaceholderCallback, as the helper.
        setHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_results_list, container, false);
        resultsList = (EndlessRecyclerView) view.findViewById(R.id.search_results_list);
        layoutManager = new LinearLayoutManager(getContext());
        resultsList.setLayoutManager(layoutManager);

        // The adapter is kept by the presenter and only built once, restoring the saved list if any
        SearchCollectiveResultsPresenter presenter = (SearchCollectiveResultsPresenter) getPresenter();
        if (presenter.adapter == null) {
            if (savedInstanceState != null && savedInstanceState.containsKey("key_list")) {
                // "key_list" is the key that the presenter's onSaveState writes the result list
                // under.
                presenter.collectives = savedInstanceState.getParcelableArrayList("key_list");
            } else {
                presenter.collectives = new ArrayList<>();
            }
            // The delegate gets the presenter's searchCallback, the same callback that newInstance
            // supplied.
            presenter.adapter = new CollectiveSelectableAdapter<>(presenter.collectives,
                    new SearchCollectiveDelegate(presenter.searchCallback));
        }
        resultsList.setAdapter(presenter.adapter);

        // The page size comes from resources, and this fragment is the PageLoadListener, so the
        // list asks for further pages through onLoadPage.
        int maxPageSize = getResources().getInteger(R.integer.page_size_in_search_results);
        resultsList.enableEndless(maxPageSize, this);

        // Set Toolbar
        ToolbarHost host = tracker;
        Toolbar toolbar = host.getToolbar();
        host.configureActionBar(getString(R.string.title_search_results), true);
        // The click goes to the Navigator that onAttach stored.
        host.setNavigationClickListener(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.close();
            }
        });
        return view;
    }

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        if(context instanceof Navigator){
            listener = (Navigator) context;
        }
    }

    @Override
    public final void showResultsCount(int maxPages) {
        // maxPages comes from the presenter's obtainMaxPages after it narrows a Long with
        // intValue.
        resultsList.setMaxPages(maxPages);
    }

    @Override
    public final void showNoResults(final String searchTerms, final Location location) {
        // The list is hidden and a placeholder is shown instead; its button sends a FeedbackTask
        // with the fixed value 3 plus the search terms and location, shows a thanks toast and
        // closes the screen.
        resultsList.setVisibility(View.GONE);
        PlaceholderViews.showPlaceholder((ViewGroup) getView(), getContext(),
                getString(R.string.sorry), getString(R.string.placeholder_search),
                PlaceholderViews.PlaceholderType.COLLECTIVE, searchTerms, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FeedbackTask feedback = new FeedbackTask(getContext(),
                                3, searchTerms, location);
                        feedback.execute();
                        Toast.makeText(getContext(), getString(R.string.thanks_for_contribution), Toast.LENGTH_SHORT).show();
                        listener.close();
                    }
                });
    }

    @Override
    public final void onLoadPage(int pageToLoad) {
        ((SearchCollectiveResultsPresenter) getPresenter()).loadPage(pageToLoad);
    }

    @Override
    public final void onLastPageReached() {
    }

    @Override
    public final void onDismiss() {
        // The presenter reaches this through the helper registered in onCreate when a search not
        // made by name returns nothing; the placeholder matches showNoResults but has no feedback
        // button.
        resultsList.setVisibility(View.GONE);

        PlaceholderViews.showPlaceholder((ViewGroup) getView(), getContext(),
                getString(R.string.sorry), getString(R.string.placeholder_search),
                PlaceholderViews.PlaceholderType.COLLECTIVE);
    }

    @Override
    public final void onRetry() {
        // Only removes the placeholder; it does not change the list's visibility or ask for a
        // page.
        PlaceholderViews.hidePlaceholder((ViewGroup) getView());
    }
}
