/*
 * Shows the collective search form: a name field with autocomplete, or activity and type filter
 * buttons, plus location and search buttons. Tap handling lives in small listener classes that
 * call back into this fragment. Filter state lives in SearchCollectivePresenter, and refreshView
 * redraws the filter buttons from it. Filter picking is handed to the host activity through
 * Callbacks, which must be in place by onAttach. The search type given to newInstance decides
 * which of the two input modes the inherited code shows.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchFragment;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.collectives.CollectiveAutocompleteView;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

import java.util.List;

public final class SearchCollectiveFragment extends SearchFragment implements SearchCollectiveView {

    private TwoLinesButtonView locationButton;
    private TwoLinesButtonView activityButton;
    private TwoLinesButtonView typeButton;

    /**
     * Set only in onAttach, and only when the host implements Callbacks. The activity and type
     * click listeners call it directly, so the host must implement it.
     */
    SearchCollectiveFragment.Callbacks listener;
    /**
     * Package-private so SearchEditorActionListener can read the typed text.
     */
    CollectiveAutocompleteView autocompleteView;

    @Override
    public final String getScreenName() {
        return "Explore / Search Collectives";
    }

    /**
     * The search type travels in the arguments and so survives re-creation. The toolbar host is
     * set directly and must be set again by the host activity after a restore.
     */
    public static SearchCollectiveFragment newInstance(ToolbarHost toolbarHost, SearchView.SearchType type) {
        SearchCollectiveFragment fragment = new SearchCollectiveFragment();
        fragment.setArguments(createArguments(type));
        fragment.setHelper(toolbarHost);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_collectives, container, false);

        locationButton = (TwoLinesButtonView) view.findViewById(R.id.search_collective_btn_select_location);
        activityButton = (TwoLinesButtonView) view.findViewById(R.id.search_collective_btn_activity);
        typeButton = (TwoLinesButtonView) view.findViewById(R.id.search_collective_btn_type);
        Button searchButton = (Button) view.findViewById(R.id.search_collective_btn_search);
        autocompleteView = (CollectiveAutocompleteView) view.findViewById(R.id.search_collective_et);

        // The keyboard's Done action searches by the text typed so far.
        autocompleteView.setOnEditorActionListener(SearchEditorActionListener.create(this));

        // Picking a suggestion searches by its plain text, without the suggestion's formatting.
        autocompleteView.setOnItemSelectedListener(suggestion -> searchByName(suggestion.getSuggestionTextWithoutFormat()));

        activityButton.setOnClickListener(ActivityClickListener.create(this));

        typeButton.setOnClickListener(TypeClickListener.create(this));

        searchButton.setOnClickListener(SearchClickListener.create(this));

        locationButton.setOnClickListener(LocationClickListener.create(this));

        // The subtitle comes from the inherited location label when the view is built; it is
        // updated later through setSearchLocation.
        locationButton.setSubtitle(getLocationLabel());

        // Fills the filter subtitles from the presenter's lists as soon as the buttons exist.
        refreshView();

        setupToolbar();

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement Callbacks leave listener null.
        if (context instanceof Callbacks) {
            this.listener = (Callbacks) context;
        }
    }

    @Override
    public final void showLocation(Location location) {
        // Limits the autocomplete suggestions to the given city.
        autocompleteView.setSearchByCity(location);
    }

    @Override
    public final void showSearchByName() {
        // Name mode shows the text field and hides both filter buttons; showFilterSearch does the
        // reverse.
        autocompleteView.setVisibility(View.VISIBLE);
        activityButton.setVisibility(View.GONE);
        typeButton.setVisibility(View.GONE);
    }

    @Override
    public final void showFilterSearch() {
        autocompleteView.setVisibility(View.GONE);
        activityButton.setVisibility(View.VISIBLE);
        typeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void refreshView() {
        // Builds each subtitle with SearchCollectivePresenter.joinFilterNames from the current
        // list and a string resource read through the presenter's context. It must only run once
        // the presenter holds that context and its lists.
        SearchCollectivePresenter presenter = (SearchCollectivePresenter) getPresenter();
        this.activityButton.setSubtitle(SearchCollectivePresenter.joinFilterNames(presenter.activities, presenter.context.getString(R.string.explore_search_activity_subtitle)));
        this.typeButton.setSubtitle(SearchCollectivePresenter.joinFilterNames(presenter.types, presenter.context.getString(R.string.explore_search_collectivetype_subtitle)));
    }

    public final void setSearchLocation(Location location) {
        // Updates the inherited location state and the location button, then points autocomplete
        // suggestions at the same city.
        super.setLocation(location, locationButton);
        autocompleteView.setSearchByCity(location);
    }

    @Override
    protected final SearchPresenter createPresenter(SearchView.SearchType searchType) {
        // The presenter made here is the one refreshView and the click listeners cast back to
        // SearchCollectivePresenter.
        return new SearchCollectivePresenter(this, searchType);
    }

    @Override
    protected final int getTitleResId() {
        return R.string.title_search_collectives;
    }

    @Override
    protected final AutoCompleteView getAutoCompleteView() {
        return autocompleteView;
    }

    public interface Callbacks {
        void onActivitiesSelected(List<SearchFilterItem> activities);
        void onTypesSelected(List<SearchFilterItem> types);
    }
}
