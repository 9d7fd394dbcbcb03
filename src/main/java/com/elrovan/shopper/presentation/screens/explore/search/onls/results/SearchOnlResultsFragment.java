/*
 * Displays ONL search results in an endlessly scrolling list. The factory stores the search
 * parameters in the arguments and keeps the row callback in a field. onCreate builds a
 * SearchOnlPresenter from both and makes this fragment its placeholder helper. onCreateView
 * creates the shared result list and adapter once, keeping them in the presenter, and asks it for
 * more pages as the user scrolls. Empty results replace the list with a placeholder. The host
 * activity, as ResultsListener, is asked to refresh after navigation clicks and after feedback is
 * sent.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls.results;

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
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.search.delegates.SearchOnlineDelegate;
import com.elrovan.shopper.presentation.onl.search.OnlSearchCallback;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchResultsView;
import com.elrovan.shopper.presentation.screens.explore.search.onls.helpers.SearchOnlParams;
import com.elrovan.shopper.presentation.shared.adapters.OnlSelectableAdapter;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

import java.util.ArrayList;

public final class SearchOnlResultsFragment extends BaseFragment
        implements
        PlaceholderViews.PlaceholderCallback,
        SearchResultsView,
        PageLoadListener {

    /**
     * Implemented by the host context and picked up in onAttach.
     */
    public interface ResultsListener {
        void refresh();
    }

    /**
     * The row-selection callback, not the screen presenter. It becomes
     * SearchOnlPresenter.searchCallback.
     */
    public OnlSearchCallback presenter;
    /**
     * Stays null unless the host context implements ResultsListener.
     */
    ResultsListener listener;

    // views
    private EndlessRecyclerView resultsList;
    private LinearLayoutManager layoutManager;

    /**
     * The parameters go into the arguments so they can be read back when the fragment is
     * recreated. The callback is held only in a field.
     */
    public static SearchOnlResultsFragment newInstance(ToolbarHost toolbarHost, SearchOnlParams params, OnlSearchCallback presenter) {
        final Bundle b = new Bundle();
        b.putParcelable("key_params", params);

        final SearchOnlResultsFragment f = new SearchOnlResultsFragment();
        f.setTracker(toolbarHost);
        f.presenter = presenter;
        f.setArguments(b);

        return f;
    }

    @Override
    public String getScreenName() {
        return "Explore / Search ONLs / Results";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        SearchOnlParams mParams = null;
        // mParams stays null when the arguments lack "key_params".
        if (getArguments() != null && getArguments().containsKey("key_params"))
            mParams = getArguments().getParcelable("key_params");

        // presenter
        initPresenter(new SearchOnlPresenter(this, mParams, presenter));

        // helper modal vistas (placeholders)
        setHelper(this);

        // The presenter and helper are set before super.onCreate so that both exist while the base
        // fragment's creation runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_search_results_list, container, false);

        // views
        resultsList = (EndlessRecyclerView) v.findViewById(R.id.search_results_list);

        this.layoutManager = new LinearLayoutManager(this.getContext());
        this.resultsList.setLayoutManager(this.layoutManager);

        final SearchOnlPresenter searchPresenter = (SearchOnlPresenter) getPresenter();
        // The adapter is kept in the presenter and built only once. The list is restored from
        // "key_list", the key SearchOnlPresenter.onSaveState writes, and otherwise starts empty.
        if (searchPresenter.adapter == null) {

            if (savedInstanceState != null && savedInstanceState.containsKey("key_list"))
                searchPresenter.onls = savedInstanceState.getParcelableArrayList("key_list");
            else
                searchPresenter.onls = new ArrayList<>();

            // obtengo el adapter
            searchPresenter.adapter = new OnlSelectableAdapter<>(searchPresenter.onls,
                    new SearchOnlineDelegate(searchPresenter.searchCallback));
        }
        this.resultsList.setAdapter(searchPresenter.adapter);
        // The page size comes from resources. Further pages are requested through onLoadPage until
        // setMaxPages caps them.
        resultsList.enableEndless(getResources().getInteger(R.integer.page_size_in_search_results), this);

        Toolbar toolbar = this.tracker.getToolbar();
        this.tracker.configureActionBar(getString(R.string.title_search_results), true);
        // A navigation click asks the host to refresh.
        this.tracker.setNavigationClickListener(toolbar,
                view -> listener.refresh());

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ResultsListener)
            this.listener = (ResultsListener) context;
    }

    // SearchResultsView
    @Override
    public void showResultsCount(int maxPages) {
        // Receives the value from SearchOnlPresenter.obtainMaxPages.
        this.resultsList.setMaxPages(maxPages);
    }

    @Override
    public void showNoResults(String text, Location location) {
        // The placeholder's action sends feedback with the searched text and location, shows a
        // thanks toast, then asks the host to refresh.
        this.resultsList.setVisibility(View.GONE);
        PlaceholderViews.showPlaceholder((ViewGroup) getView(),
                getContext(),
                getString(R.string.sorry),
                getString(R.string.placeholder_search),
                PlaceholderViews.PlaceholderType.ONL,
                text,
                v -> {
                    new FeedbackTask(getContext(), 2, text, location).execute();
                    Toast.makeText(getContext(), getString(R.string.thanks_for_contribution), Toast.LENGTH_SHORT).show();
                    listener.refresh();
                });
    }

    // Page load listener
    @Override
    public void onLoadPage(int page) {
        ((SearchOnlPresenter) getPresenter()).loadPage(page);
    }

    /**
     * Nothing extra happens when scrolling reaches the last page.
     */
    @Override
    public void onLastPageReached() {
    }

    @Override
    public void onDismiss() {
        // The same placeholder as showNoResults, but without text or action. The presenter uses it
        // for empty filter searches.
        this.resultsList.setVisibility(View.GONE);
        PlaceholderViews.showPlaceholder((ViewGroup) getView(),
                getContext(),
                getString(R.string.sorry),
                getString(R.string.placeholder_search),
                PlaceholderViews.PlaceholderType.ONL);
    }

    @Override
    public void onRetry() {
        // Only the placeholder is removed from the root view.
        PlaceholderViews.hidePlaceholder((ViewGroup) getView());
    }

}
