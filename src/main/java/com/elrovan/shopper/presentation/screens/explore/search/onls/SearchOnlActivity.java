/*
 * Hosts the ONL search screen: a search-parameter fragment first and, once a search runs, a
 * results fragment created through the LocationSearchActivity base. When a filter button is
 * tapped, the search fragment calls back through FilterSelectionListener. The activity then opens
 * a filter picker under a request code. onActivityResult writes the picked items into the
 * SearchOnlState presenter and refreshes the fragment. Both fragments are saved and restored
 * through the FragmentManager, and a restored results fragment is rewired with a new toolbar
 * helper and ONL listener. accepts gates customer actions on whether the shopper's profile is
 * complete.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls;

import android.app.Activity;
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
import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;
import com.elrovan.shopper.presentation.navigation.filter.CustomerFilter;
import com.elrovan.shopper.presentation.navigation.onl.OnlNavigator;
import com.elrovan.shopper.presentation.onl.search.OnlSearchCallback;
import com.elrovan.shopper.presentation.screens.explore.search.location.LocationSearchActivity;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.onls.filters.SearchOnlFilterTypeListActivity;
import com.elrovan.shopper.presentation.screens.explore.search.onls.helpers.SearchOnlParams;
import com.elrovan.shopper.presentation.screens.explore.search.onls.results.SearchOnlResultsFragment;
import com.elrovan.shopper.presentation.screens.explore.search.onls.results.SearchOnlPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.screens.explore.search.util.OnlFilters;
import com.elrovan.shopper.presentation.screens.shared.location.SelectLocationActivity;

import java.util.List;

/**
 * Activity de parámetros de búsqueda de ONLs.
 */

public class SearchOnlActivity extends LocationSearchActivity
        implements CustomerFilter,
        SearchOnlFragment.FilterSelectionListener,
        SearchOnlResultsFragment.ResultsListener {

    /**
     * Bundle keys under which the fragments are stored in onSaveInstanceState and looked up again
     * in onCreate.
     */
    private static final String FRAGMENT_SEARCH = "key_search_fragment";
    private static final String FRAGMENT_RESULTS = "key_results_fragment";
    private static final String TAG_SEARCH = "search_onls_fragment";
    private static final String TAG_RESULTS = "search_onls_results_fragment";
    /**
     * One request code per filter kind so onActivityResult knows which presenter list the returned
     * selection replaces.
     */
    private static final int REQUEST_CODE_ACTIVITY = 1;
    private static final int REQUEST_CODE_TYPE = 2;
    private static final int REQUEST_CODE_PS_STATE = 3;

    /**
     * Kept so they can be saved in onSaveInstanceState; resultsFragment is set in createFragment
     * and cleared in refresh.
     */
    private SearchOnlFragment searchFragment;
    private SearchOnlResultsFragment resultsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // On recreation the fragments come back from the saved bundle, and each gets a toolbar
        // helper built from this new activity instance.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(FRAGMENT_SEARCH)) {
                searchFragment = (SearchOnlFragment) getSupportFragmentManager().getFragment(
                        savedInstanceState, FRAGMENT_SEARCH);
                searchFragment.setHelper(ToolbarHostFactory.createFromActivity(this));
            }

            if (savedInstanceState.containsKey(FRAGMENT_RESULTS)) {
                resultsFragment = (SearchOnlResultsFragment) getSupportFragmentManager()
                        .getFragment(savedInstanceState, FRAGMENT_RESULTS);
                resultsFragment.setHelper(ToolbarHostFactory.createFromActivity(this));
                // The same new listener is assigned both to the fragment's presenter field and to
                // the SearchOnlPresenter's searchCallback, so both point at this activity.
                OnlSearchCallback callback = resultsFragment.presenter = OnlNavigator.createOnlListener(this);
                ((SearchOnlPresenter) resultsFragment.getPresenter()).searchCallback = callback;
            }
        }

        Bundle bundle = getIntent() != null
                ? getIntent().getExtras()
                : null;

        // A search fragment is created only when none was restored, so recreation does not add a
        // second one. The mere presence of the "explore_search_by_name" extra, whatever its value,
        // selects BY_NAME; otherwise the filter form is shown.
        if ((bundle != null) && (searchFragment == null)) {
            SearchView.SearchType searchType = bundle.containsKey("explore_search_by_name")
                    ? SearchView.SearchType.BY_NAME
                    : SearchView.SearchType.BY_FILTERS;
            searchFragment = SearchOnlFragment.newInstance(
                    ToolbarHostFactory.createFromActivity(this), searchType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.b(R.id.fragment_container,
                    searchFragment,
                    TAG_SEARCH);
            transaction.b();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments that currently exist are stored, so onCreate's containsKey checks tell
        // which ones to restore.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (searchFragment != null) {
            fragmentManager.putFragment(outState, FRAGMENT_SEARCH, searchFragment);
        }
        if (resultsFragment != null) {
            fragmentManager.putFragment(outState, FRAGMENT_RESULTS, resultsFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers leave every filter list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ACTIVITY: {
                    SearchOnlState state = (SearchOnlState) searchFragment.getPresenter();
                    // The picked items arrive under the "ids_selected" extra and replace the whole
                    // list rather than being merged into it.
                    state.activities = data.<SearchFilterItem>getParcelableArrayListExtra("ids_selected");
                    searchFragment.refreshView();
                    break;
                }
                // Picking types empties psStates, and picking PS states below empties types, so a
                // pick in one of these two filters always leaves the other empty.
                case REQUEST_CODE_TYPE: {
                    SearchOnlState state = (SearchOnlState) searchFragment.getPresenter();
                    state.types = data.<SearchFilterItem>getParcelableArrayListExtra("ids_selected");
                    state.psStates.clear();
                    searchFragment.refreshView();
                    break;
                }
                case REQUEST_CODE_PS_STATE: {
                    SearchOnlState state = (SearchOnlState) searchFragment.getPresenter();
                    state.psStates = data.<SearchFilterItem>getParcelableArrayListExtra("ids_selected");
                    state.types.clear();
                    searchFragment.refreshView();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when a fragment tagged TAG_RESULTS is found and its l() check
        // passes; refresh() then runs and the screen stays open. Otherwise default Back handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SearchOnlResultsFragment fragment = (SearchOnlResultsFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_RESULTS);
            if ((fragment != null) && (fragment.l())) {
                refresh();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each of the three callbacks maps its filter kind to a request code and an OnlFilterType,
     * then hands the current selection to the picker.
     */
    @Override
    public final void onActivitiesSelected(List<SearchFilterItem> activities) {
        openFilter(REQUEST_CODE_ACTIVITY, activities, OnlFilters.OnlFilterType.ACTIVITY);
    }

    @Override
    public final void onTypesSelected(List<SearchFilterItem> types) {
        openFilter(REQUEST_CODE_TYPE, types, OnlFilters.OnlFilterType.TYPE);
    }

    @Override
    public final void onPsStatesSelected(List<SearchFilterItem> states) {
        openFilter(REQUEST_CODE_PS_STATE, states, OnlFilters.OnlFilterType.PS_STATE);
    }

    @Override
    public final void closeScreen() {
        finish();
    }

    @Override
    public final void refresh() {
        // After the fragment manager call, the results reference is dropped so it is no longer
        // saved, and the search fragment's toolbar is configured again.
        getSupportFragmentManager().b();

        resultsFragment = null;
        searchFragment.setupToolbar();
    }

    @Override
    protected final Intent createFilterIntent() {
        return new Intent(this, SearchOnlFilterTypeListActivity.class);
    }

    @Override
    protected final Intent createLocationIntent() {
        return new Intent(this, SelectLocationActivity.class);
    }

    @Override
    protected final void onLocationPicked(Location location) {
        // Sin uso
    }

    @Override
    protected final void onLocationUnavailable() {
        // Sin uso
    }

    @Override
    protected final CardListener getPresenter() {
        return OnlNavigator.createOnlListener(this);
    }

    @Override
    protected final SearchOnlResultsFragment createFragment(Parcelable params, CardListener callback) {
        // The casts require the base to pass SearchOnlParams and an OnlSearchCallback;
        // SearchOnlState.buildResult returns SearchOnlParams, and OnlNavigator's listener is also
        // used as an OnlSearchCallback in onCreate.
        resultsFragment = SearchOnlResultsFragment.newInstance(
                ToolbarHostFactory.createFromActivity(this), (SearchOnlParams) params,
                (OnlSearchCallback) callback);
        return resultsFragment;
    }

    @Override
    protected final String getFragmentTag() {
        return TAG_RESULTS;
    }

    private void openFilter(int requestCode,
                            List<SearchFilterItem> items,
                            OnlFilters.OnlFilterType type) {
        // The filter kind is passed to the base as its code, together with the current selection
        // and the request code that will come back in onActivityResult.
        openFilterSearch(type.code, items, requestCode);
    }

    /**
     * Si el perfil del shopper es válido para el cliente, recarga los resultados visibles;
     * si no, abre la edición del perfil.
     */
    @Override
    public final boolean accepts(CustomerBase customer) {
        // Returns true only for a complete profile. In that case, results under TAG_RESULTS are
        // reloaded when the fragment exists and its l() check passes. Otherwise profile editing
        // opens and false is returned.
        boolean result = false;
        Shopper shopper = ShopperPreferences.getShopper(this);
        if (ProfileUtils.isProfileComplete(shopper, customer)) {
            result = true;

            SearchOnlResultsFragment resultsFragment = (SearchOnlResultsFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_RESULTS);
            if ((resultsFragment != null) && (resultsFragment.l())) {
                ((SearchOnlPresenter) resultsFragment.getPresenter()).reload();
            }
        } else {
            ProfileUtils.openProfileEdit(this, shopper, customer);
        }
        return result;
    }
}
