/*
 * Hosts the collective search screen: a search form fragment, plus a results fragment created when
 * a search is submitted. Filter picks go out as activity requests: the form's Callbacks calls
 * reach dispatchFilters, and the picked lists come back in onActivityResult. Request codes 1 and 2
 * tie each picker result to the activity or type list. Both fragments are stored in the saved
 * state and rewired after re-creation. As a CustomerFilter, the activity also checks the shopper's
 * profile before accepting a customer and reloads any visible results.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;
import com.elrovan.shopper.presentation.navigation.filter.CustomerFilter;
import com.elrovan.shopper.presentation.collective.nav.CollectiveNavigator;
import com.elrovan.shopper.presentation.collective.search.CollectiveSearchCallback;
import com.elrovan.shopper.presentation.screens.explore.search.location.LocationSearchActivity;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.filters.SearchCollectiveFilterTypeListActivity;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.helpers.SearchCollectiveParams;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.results.SearchCollectiveResultsFragment;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.results.SearchCollectiveResultsPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.util.CollectiveFilters;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.screens.shared.location.SelectLocationActivity;

import java.util.List;

public class SearchCollectiveActivity extends LocationSearchActivity implements CustomerFilter, SearchCollectiveFragment.Callbacks, SearchCollectiveResultsFragment.Navigator {

    /**
     * Kept so onSaveInstanceState can store them. resultsFragment is set in createFragment and
     * cleared in close, so it is non-null only while results are pushed.
     */
    private SearchCollectiveFragment searchFragment;
    private SearchCollectiveResultsFragment resultsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // On re-creation, the FragmentManager gives back the fragment instances stored under the
        // keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("key_search_fragment")) {
                searchFragment = (SearchCollectiveFragment) getSupportFragmentManager().getFragment(savedInstanceState, "key_search_fragment");
                // The toolbar helper is passed through a setter, not through the arguments, so a
                // re-created fragment has to be given one bound to this new activity.
                searchFragment.setHelper(ToolbarHostFactory.createFromActivity(this));
            }

            if (savedInstanceState.containsKey("key_results_fragment")) {
                resultsFragment = (SearchCollectiveResultsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "key_results_fragment");
                resultsFragment.setHelper(ToolbarHostFactory.createFromActivity(this));
                // The restored results fragment gets a fresh card presenter, and its presenter
                // receives the same one as its searchCallback.
                resultsFragment.callback = CollectiveNavigator.createCollectivePresenter(this);
                ((SearchCollectiveResultsPresenter) resultsFragment.getPresenter()).searchCallback = resultsFragment.callback;
            }
        }

        Bundle extras = null;

        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }

        // A new form is made only if none was restored and the intent carries extras. Without
        // extras, and with nothing restored, the container stays empty.
        if (extras != null && searchFragment == null) {
            // The key is only checked for presence, not for a value. An intent with
            // "explore_search_by_name" opens the name search; any other extras open the filter
            // search.
            SearchView.SearchType searchType = extras.containsKey("explore_search_by_name") ? SearchView.SearchType.BY_NAME : SearchView.SearchType.BY_FILTERS;
            searchFragment = SearchCollectiveFragment.newInstance(ToolbarHostFactory.createFromActivity(this), searchType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, searchFragment, "search_collective_fragment");
            transaction.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The fragments are stored under the same keys that onCreate checks, and only if they
        // exist.
        if (searchFragment != null) {
            fragmentManager.putFragment(outState, "key_search_fragment", searchFragment);
        }

        if (resultsFragment != null) {
            fragmentManager.putFragment(outState, "key_results_fragment", resultsFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers change nothing. The request code picks which presenter list is
        // replaced by the returned "ids_selected" list: 1 for activities and 2 for types, matching
        // the codes passed in onActivitiesSelected and onTypesSelected.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    SearchCollectiveFragment fragment = this.searchFragment;
                    ((SearchCollectivePresenter) fragment.getPresenter()).activities = data.getParcelableArrayListExtra("ids_selected");
                    // Redraws the button subtitles from the list just stored.
                    fragment.refreshView();
                    break;
                }
                case 2: {
                    SearchCollectiveFragment fragment = this.searchFragment;
                    ((SearchCollectivePresenter) fragment.getPresenter()).types = data.getParcelableArrayListExtra("ids_selected");
                    fragment.refreshView();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the results fragment is attached, Back closes only the results and returns to the
        // form, and the event is consumed. Otherwise default Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SearchCollectiveResultsFragment fragment = (SearchCollectiveResultsFragment) getSupportFragmentManager()
                    .findFragmentByTag("search_collective_results_fragment");
            if (fragment != null && fragment.isAdded()) {
                close();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onActivitiesSelected(List<SearchFilterItem> filters) {
        // Request code 1 here is the one onActivityResult reads to update the activity list.
        dispatchFilters(1, filters, CollectiveFilters.CollectiveFilterType.ACTIVITY);
    }

    @Override
    public final void onTypesSelected(List<SearchFilterItem> filters) {
        // Request code 2 here is the one onActivityResult reads to update the type list.
        dispatchFilters(2, filters, CollectiveFilters.CollectiveFilterType.TYPE);
    }

    @Override
    public final void close() {
        // Popping the back stack removes the results, and clearing the field keeps
        // onSaveInstanceState from storing a fragment that is gone.
        getSupportFragmentManager().popBackStack();
        resultsFragment = null;
    }

    @Override
    protected final CardListener getPresenter() {
        // Each call makes a new presenter from CollectiveNavigator, so callers do not share one
        // instance.
        return CollectiveNavigator.createCollectivePresenter(this);
    }

    @Override
    protected final BaseFragment createFragment(Parcelable result, CardListener listener) {
        // The result must be a SearchCollectiveParams, which SearchCollectivePresenter.buildResult
        // produces. The listener must be a CollectiveSearchCallback, or these casts throw. The
        // reference is kept for state saving and close.
        resultsFragment = SearchCollectiveResultsFragment.newInstance(ToolbarHostFactory.createFromActivity(this), (SearchCollectiveParams) result, (CollectiveSearchCallback) listener);
        return resultsFragment;
    }

    @Override
    protected final String getFragmentTag() {
        return "search_collective_results_fragment";
    }

    @Override
    protected final void onLocationUnavailable() {}

    @Override
    protected final void onLocationPicked(Location location) {
        // The picked location is dropped if the form fragment is missing or detached.
        if (searchFragment != null && searchFragment.isAdded()) {
            searchFragment.setSearchLocation(location);
        }
    }

    @Override
    protected final Intent createFilterIntent() {
        return new Intent(this, SearchCollectiveFilterTypeListActivity.class);
    }

    @Override
    protected final Intent createLocationIntent() {
        Intent intent = new Intent(this, SelectLocationActivity.class);
        intent.putExtra("extra_data", false);
        return intent;
    }

    private void dispatchFilters(int requestCode, List<SearchFilterItem> filters, CollectiveFilters.CollectiveFilterType filterType) {
        // The filter type's code tells the picker which filter list to show; the current selection
        // and request code go along with it.
        openFilterSearch(filterType.code, filters, requestCode);
    }

    @Override
    public final boolean accepts(CustomerBase customerBase) {
        // A customer is accepted only if the stored shopper's profile is complete for it. Then any
        // attached results reload; if the profile is incomplete, the profile editor opens instead
        // and false is returned.
        boolean accepted = false;
        Shopper shopper = ShopperPreferences.getShopper(this);
        if (ProfileUtils.isProfileComplete(shopper, customerBase)) {
            accepted = true;
            SearchCollectiveResultsFragment fragment = (SearchCollectiveResultsFragment) getSupportFragmentManager()
                    .findFragmentByTag("search_collective_results_fragment");
            if (fragment != null && fragment.isAdded()) {
                ((SearchCollectiveResultsPresenter) fragment.getPresenter()).refreshResults();
            }
        } else {
            ProfileUtils.openProfileEdit(this, shopper, customerBase);
        }
        return accepted;
    }
}
