/*
 * Hosts the retail search flow. A SearchRetailFragment collects the criteria, and once a search
 * runs, a SearchRetailResultsFragment tagged "search_retails_results_fragment" shows the results;
 * the base LocationSearchActivity builds it through createFragment. Filter buttons in the search
 * fragment call back here, and this class opens a picker with one request code per filter.
 * onActivityResult then writes the returned selections into the search fragment's presenter and
 * refreshes its subtitles. Both fragments are kept in fields, saved and restored by key, and given
 * a new toolbar host and card listener on restore. Back or refresh pops the back stack to return
 * to the criteria.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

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
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;
import com.elrovan.shopper.presentation.navigation.filter.CustomerFilter;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigator;
import com.elrovan.shopper.presentation.retailcard.RetailCardListener;
import com.elrovan.shopper.presentation.screens.explore.search.location.BaseSearchFragment;
import com.elrovan.shopper.presentation.screens.explore.search.location.LocationSearchActivity;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchLocationContract;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.retails.filters.SearchRetailFilterTypeListActivity;
import com.elrovan.shopper.presentation.screens.explore.search.retails.helpers.SearchRetailParams;
import com.elrovan.shopper.presentation.screens.explore.search.retails.results.SearchRetailResultsFragment;
import com.elrovan.shopper.presentation.screens.explore.search.retails.results.SearchRetailResultsPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.util.RetailFilters;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.screens.shared.location.SelectLocationActivity;

import java.util.List;

public class SearchRetailActivity extends LocationSearchActivity
        implements CustomerFilter, SearchRetailFragment.FilterSelectionListener,
        SearchRetailResultsFragment.RefreshListener {

    /**
     * Comes from saved state or is built from intent extras in onCreate. It is null only when
     * neither source supplied one.
     */
    private SearchRetailFragment searchFragment;
    /**
     * Set by createFragment when results appear and cleared by refresh, so onSaveInstanceState
     * saves results only while they are tracked.
     */
    private SearchRetailResultsFragment resultsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        if (savedInstanceState != null) {
            // A restored fragment gets a toolbar host built from this activity, just as
            // newInstance would have given it.
            if (savedInstanceState.containsKey("key_search_fragment")) {
                FragmentManager fm = getSupportFragmentManager();
                searchFragment = (SearchRetailFragment) fm.getFragment(savedInstanceState, "key_search_fragment");

                ToolbarHost toolbarHost = ToolbarHostFactory.createFromActivity(this);
                searchFragment.setHelper(toolbarHost);
            }

            if (savedInstanceState.containsKey("key_results_fragment")) {
                FragmentManager fm = getSupportFragmentManager();
                resultsFragment = (SearchRetailResultsFragment) fm.getFragment(savedInstanceState, "key_results_fragment");

                ToolbarHost toolbarHost = ToolbarHostFactory.createFromActivity(this);
                resultsFragment.setHelper(toolbarHost);

                // The restored fragment and its presenter share one card listener
                RetailCardListener cardListener = RetailNavigator.createRetailSearchListener(this);
                resultsFragment.presenter = cardListener;
                ((SearchRetailResultsPresenter) resultsFragment.getPresenter()).retailCardListener = cardListener;
            }
        }

        // The "explore_search_by_name" key only has to be present to choose BY_NAME; its value is
        // never read. Without the key, the search uses filters.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        // The null check keeps a fragment restored above from being replaced by a new one after
        // recreation.
        if (extras != null && searchFragment == null) {
            SearchView.SearchType searchType = extras.containsKey("explore_search_by_name")
                    ? SearchView.SearchType.BY_NAME : SearchView.SearchType.BY_FILTERS;
            ToolbarHost toolbarHost = ToolbarHostFactory.createFromActivity(this);
            searchFragment = SearchRetailFragment.newInstance(toolbarHost, searchType);

            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction tr = fm.beginTransaction();
            // Replaces the container's content with the search fragment under its own tag, without
            // adding a back stack entry.
            tr.replace(R.id.fragment_container, searchFragment, "search_retails_fragment");
            tr.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only the fragments this activity still tracks, under the same keys that onCreate
        // reads back.
        FragmentManager fm = getSupportFragmentManager();
        if (searchFragment != null) {
            fm.putFragment(outState, "key_search_fragment", searchFragment);
        }

        if (resultsFragment != null) {
            fm.putFragment(outState, "key_results_fragment", resultsFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker leaves the selections untouched. Codes 1, 3 and 4 match the
        // openFilter calls below, and code 2 stores retail types. Each result replaces a whole
        // list with "ids_selected", and refreshView redraws the subtitles.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ((SearchRetailPresenter) searchFragment.getPresenter()).categoryItems =
                            intent.getParcelableArrayListExtra("ids_selected");
                    searchFragment.refreshView();
                    break;
                case 2:
                    ((SearchRetailPresenter) searchFragment.getPresenter()).retailTypeItems =
                            intent.getParcelableArrayListExtra("ids_selected");
                    searchFragment.refreshView();
                    break;
                case 3:
                    ((SearchRetailPresenter) searchFragment.getPresenter()).benefitItems =
                            intent.getParcelableArrayListExtra("ids_selected");
                    searchFragment.refreshView();
                    break;
                case 4:
                    ((SearchRetailPresenter) searchFragment.getPresenter()).anotherBenefitItems =
                            intent.getParcelableArrayListExtra("ids_selected");
                    searchFragment.refreshView();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the results fragment is attached, Back returns to the criteria through refresh and
        // consumes the key. Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fm = getSupportFragmentManager();
            // The lookup is by tag, not through the field, so the check matches what the fragment
            // manager actually holds.
            SearchRetailResultsFragment resultsFragment =
                    (SearchRetailResultsFragment) fm.findFragmentByTag("search_retails_results_fragment");
            if (resultsFragment != null && resultsFragment.isAdded()) {
                refresh();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onProductFamilySelected(List<SearchFilterItem> productFamilySelections) {
        openFilter(1, productFamilySelections, RetailFilters.RetailFilterType.PRODUCT_FAMILY);
    }

    @Override
    public final void onBenefitsSelected(List<SearchFilterItem> benefitsSelections) {
        openFilter(3, benefitsSelections, RetailFilters.RetailFilterType.BENEFITS);
    }

    @Override
    public final void onFidelizationSelected(List<SearchFilterItem> fidelizationSelection) {
        openFilter(4, fidelizationSelection, RetailFilters.RetailFilterType.FIDELIZATION);
    }

    @Override
    protected final CardListener getPresenter() {
        return RetailNavigator.createRetailSearchListener(this);
    }

    @Override
    protected final BaseFragment createFragment(Parcelable searchParams, CardListener cardListener) {
        resultsFragment = SearchRetailResultsFragment.newInstance(
                ToolbarHostFactory.createFromActivity(this),
                (SearchRetailParams) searchParams,
                (RetailCardListener) cardListener);
        return resultsFragment;
    }

    @Override
    protected final String getFragmentTag() {
        return "search_retails_results_fragment";
    }

    @Override
    protected final void onLocationUnavailable() {
        // Switch the search area back to the device location
        searchFragment.serviceAreaButton.setSubtitle(R.string.your_geolocation);
        // The subtitle, the presenter's search mode and the geolocation request change together,
        // so the button label and the mode agree.
        BaseSearchFragment presenter = (SearchRetailPresenter) searchFragment.getPresenter();
        presenter.searchMode = SearchLocationContract.LocationMode.GEOLOCATION;
        presenter.openGeolocationIfPermitted();
    }

    @Override
    protected final void onLocationPicked(Location location) {
        // Ignored when the search fragment is missing or detached, because setServiceArea touches
        // its views.
        if (searchFragment != null && searchFragment.isAdded()) {
            searchFragment.setServiceArea(location);
        }
    }

    @Override
    protected final Intent createFilterIntent() {
        return new Intent(this, SearchRetailFilterTypeListActivity.class);
    }

    @Override
    protected final Intent createLocationIntent() {
        return new Intent(this, SelectLocationActivity.class);
    }

    /**
     * type.code tells the picker which filter to show, and requestCode identifies that filter
     * again in onActivityResult.
     */
    private void openFilter(int requestCode, List<SearchFilterItem> filterList, RetailFilters.RetailFilterType type) {
        openFilterSearch(type.code, filterList, requestCode);
    }

    @Override
    public final void refresh() {
        getSupportFragmentManager().popBackStack();
        resultsFragment = null;
    }

    @Override
    public final boolean accepts(CustomerBase customerBase) {
        Shopper currentShopper = ShopperPreferences.getShopper(this);
        if (ProfileUtils.isProfileComplete(currentShopper, customerBase)) {
            FragmentManager fm = getSupportFragmentManager();
            SearchRetailResultsFragment resultsFragment =
                    (SearchRetailResultsFragment) fm.findFragmentByTag("search_retails_results_fragment");
            if (resultsFragment != null && resultsFragment.isAdded()) {
                SearchRetailResultsPresenter presenter = (SearchRetailResultsPresenter) resultsFragment.getPresenter();
                presenter.reload();
            }

            return true;
        } else {
            ProfileUtils.openProfileEdit(this, currentShopper, customerBase);
            return false;
        }
    }
}
