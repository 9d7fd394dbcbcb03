/*
 * Hosts the retail search screen for a purchase intent. It reads the product, search text and
 * retail types from the launching intent, builds the presenter, and sets up a toolbar, a city
 * button, a discount label, a loading label and map and list tabs from PurchaseIntentPagerAdapter.
 * The presenter drives the screen through the PurchaseIntentRetailsView methods; these reach into
 * the adapter's current fragments and skip any fragment that is null. Location choice runs through
 * a dialog, a permission result, the system settings (request code 1) and a city picker (request
 * code 2), and ends in LOCATION mode or CITY mode.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.common.utils.GeoUtils;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Product;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.HelpIntentFactory;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseActivity;
import com.elrovan.shopper.presentation.navigation.filter.CustomerFilter;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.list.RetailListFragment;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.list.RetailListPresenter;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.picker.PickerTypes;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.RetailMapFragment;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.RetailMapPresenter;
import com.elrovan.shopper.presentation.screens.shared.location.SelectLocationActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to show the retails for the purchase intent using
 * map and list.
 */

public class PurchaseIntentRetailsActivity extends BaseActivity
        implements CustomerFilter,
        RetailListFragment.Host,
        RetailMapFragment.Host, PurchaseIntentRetailsView {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private PurchaseIntentPagerAdapter pagerAdapter;
    private Button locationButton;
    private TextView maxDiscountView;
    private TextView infoView;
    /**
     * Written by onSaveInstanceState and restored in onCreate under the key key_asked_location, so
     * it survives recreation.
     */
    private boolean askedLocation = false;

    @Override public final String getScreenName() {
        return "Purchase Intent / Retails";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        Product product;
        RetailType retailType;
        Bundle extras = getIntent().getExtras();
        // The single retailType extra is appended to the retail_types list, so both extras can
        // contribute. For example, two listed types plus one single type gives the presenter
        // three.
        retailType = null;
        if (extras != null && extras.containsKey("product")) {
            // with parcelable we recover the object
            product = extras.getParcelable("product");
        }
        else {
            product = null;
        }

        if (getIntent().hasExtra("retailType")) {
            retailType = getIntent().getParcelableExtra("retailType");
        }

        String searchText = null;
        if (getIntent().hasExtra("purchase_intent_text")) {
            searchText = getIntent().getStringExtra("purchase_intent_text");
        }

        List<RetailType> retailTypeList;
        if (getIntent().hasExtra("retail_types")) {
            retailTypeList = getIntent().getParcelableArrayListExtra("retail_types");
        }
        else {
            // A new mutable list when retail_types is absent, so the single retailType can still
            // be appended.
            retailTypeList = new ArrayList<>();
        }
        if (retailType != null) {
            retailTypeList.add(retailType);
        }

        // The presenter is set before super.onCreate and before the presenter.get() calls below;
        // each of those calls casts the result to PurchaseIntentRetailsPresenter.
        initPresenter(new PurchaseIntentRetailsPresenter(this, product, searchText, retailTypeList));

        // Restores the flag that onSaveInstanceState writes under the same key.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("key_asked_location")) {
                askedLocation = savedInstanceState.getBoolean("key_asked_location");
            }
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_intent_retails);

        // The toolbar subtitle comes from the presenter, not straight from the
        // purchase_intent_text extra.
        String searchSubtitle = ((PurchaseIntentRetailsPresenter) presenter.get()).getPurchaseIntentText();

        // Configuración del toolbar
        ToolbarHost toolbarHost = ToolbarHostFactory.createFromActivity(this);
        Toolbar toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(searchSubtitle, true);
        toolbarHost.setNavigationClickListener(toolbar, CloseClickListener.create(this));
        maxDiscountView = (TextView) findViewById(R.id.purchase_intent_retails_tv_max_discount);

        // Configuración de ViewPager y Tabs
        viewPager = (ViewPager) findViewById(R.id.purchase_intent_where_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.purchase_intent_where_tablayout);

        // Configuración de la caja que contiene el indicador
        // de ubicacion seleccionada
        locationButton = (Button) findViewById(R.id.purchase_intent_btn_ubication);
        infoView = (TextView) findViewById(R.id.purchase_intent_retails_tv_info);
        // The city button starts hidden. showCity shows it and showLocationPrompt hides it again.
        // Clicking it opens the city picker with request code 2.
        locationButton.setVisibility(View.GONE);
        locationButton.setOnClickListener(SelectLocationClickListener.create(this));


        // Configuración del adaptador
        Product currentProduct = ((PurchaseIntentRetailsPresenter) presenter.get()).getProduct();
        // The adapter gets d(), this activity as the context it later casts to f_2, and the
        // presenter's product rather than the raw intent extra.
        pagerAdapter = new PurchaseIntentPagerAdapter(d(), this, currentProduct);
        viewPager.setAdapter(pagerAdapter);

        // Enlace entre las tabs y los fragmentos
        tabLayout.setupWithViewPager(viewPager);

        PurchaseIntentRetailsPresenter myPresenter = ((PurchaseIntentRetailsPresenter) presenter.get());
        // If location services are off or the permission check fails, the dialog is requested
        // through the presenter's view; otherwise the screen enters location mode directly.
        if (!AppUtils.isLocationEnabled(this) ||
                !LocationTracker.hasLocationPermission(getApplicationContext())) {
            ((PurchaseIntentRetailsView) myPresenter.view).showLocationDialog();
        }
        else {
            showLocationPrompt();
        }
    }

    @Override protected void onPostResume() {
        super.onPostResume();
        // Sets the soft input mode to hidden each time the activity resumes, after the
        // superclass's onPostResume has run.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("key_asked_location", askedLocation);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_purchase_intent, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item and the city button both launch SelectLocationActivity with request code
        // 2. Handled items return true; other items go to the superclass.
        if (item.getItemId() == R.id.menu_filter) {
            Intent cityIntent = new Intent(this, SelectLocationActivity.class);
            startActivityForResult(cityIntent, 2);
        }
        else if( item.getItemId() == R.id.menu_help) {
            Intent helpIntent = HelpIntentFactory.createHelpIntent(this);
            startActivity(helpIntent);
        }
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PurchaseIntentRetailsPresenter presenter = (PurchaseIntentRetailsPresenter) this.presenter.get();
        // Request code 1 is the location settings screen opened from onRequestPermissionsResult.
        // Its result code is ignored, and the mode depends only on whether location is now
        // enabled.
        if (requestCode == 1) {
            applyLocationMode(presenter);
        }
        else if (requestCode == 2 && resultCode == RESULT_OK) {
            // A result carrying a location extra selects that city. A successful result without
            // one returns to device location, but applyLocationMode switches to CITY if location
            // services are off.
            if (data != null && data.getExtras() != null &&
                    data.hasExtra("location")) {
                presenter.setSearchType(PickerTypes.LocationType.CITY);
                // The search type becomes CITY before the null check, so a null location extra
                // leaves city mode set with no city selected.
                Location location = (Location) data.getExtras().get("location");
                if (location != null) {
                    presenter.selectCity(location);
                }
            }
            else {
                presenter.setSearchType(PickerTypes.LocationType.LOCATION);
                applyLocationMode(presenter);
            }
        }
    }

    @Override
    public final void showLocationDialog() {
        // The dialog has three exits. OK requests the location permissions; Cancel and a Back
        // cancel both fall back to the residence location.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(getString(R.string.gps_network_not_enabled));
        dialog.setPositiveButton(getString(R.string.action_ok), LocationPermissionClickListener.create(this));
        dialog.setNegativeButton(getString(R.string.cancel), SkipLocationClickListener.create(this));
        dialog.setOnCancelListener(DialogCancelListener.create(this));
        dialog.show();
    }

    @Override public final void showCity(Location location) {
        locationButton.setVisibility(View.VISIBLE);

        PurchaseIntentRetailsPresenter presenter = (PurchaseIntentRetailsPresenter) this.presenter.get();

        // The presenter's location field only decides between the two texts. The city name comes
        // from the location argument: its level-5 name when non-empty, otherwise its unformatted
        // suggestion text.
        if (presenter != null && presenter.location != null) {
            String city;
            if (location.getLocationLevel5Name() != null && location.getLocationLevel5Name().length() > 0) {
                city = location.getLocationLevel5Name();
            }
            else {
                city = location.getSuggestionTextWithoutFormat();
            }
            locationButton.setText(getString(R.string.set_ubication_with_param, city));
        }
        else {
            locationButton.setText(R.string.set_ubication);
        }

        if (pagerAdapter != null) {
            // City mode passes false to the map through setConnected and always hides the loading
            // label, even without an adapter.
            pagerAdapter.setConnected(false);
        }

        setLoading(false);
    }

    @Override public final void showLocationPrompt() {
        // Location mode hides the city button and passes true to the map. It shows the loading
        // label until LocationTracker has a last location; without an adapter, only the button is
        // hidden.
        locationButton.setVisibility(View.GONE);
        if (pagerAdapter != null) {
            pagerAdapter.setConnected(true);

            LocationTracker tracker = LocationTracker.getInstance(this);
            boolean hasLocation = tracker.lastLocation != null;
            setLoading(!hasLocation);
        }
    }

    @Override public final float getMapRadius() {
        // Returns 0 when there is no live map fragment; otherwise returns the visible radius in
        // kilometres computed by GeoUtils from the fragment's map.
        if (pagerAdapter.mapFragment != null) {
            return GeoUtils.getVisibleRadius(pagerAdapter.mapFragment.map, GeoUtils.DistanceUnit.KILOMETERS);
        }

        return 0;
    }

    @Override public final void showRetails(List<Retail> retails) {
        // A null list is treated as empty so that the list page can still update its helper state
        // below.
        if (retails == null) {
            retails = new ArrayList<>();
        }

        if (pagerAdapter != null) {
            if (pagerAdapter.mapFragment != null) {
                RetailMapFragment mapFragment = pagerAdapter.mapFragment;
                // Keep the retails until the map can draw them
                if (mapFragment.map != null && mapFragment.cameraIdle) {
                    ((RetailMapPresenter) mapFragment.getPresenter()).loadRetails(mapFragment.map, retails);
                }
                else {
                    // Only the latest list is kept: a later call before the map can draw
                    // overwrites pendingRetails.
                    mapFragment.pendingLoad = true;
                    mapFragment.pendingRetails = retails;
                }
            }

            if (pagerAdapter.listFragment != null) {
                RetailListFragment listFragment = pagerAdapter.listFragment;
                // The list view is shown and the presenter's items replaced only for a non-empty
                // result; an empty result leaves the previous items in place.
                if (retails != null && retails.size() > 0) {
                    listFragment.list.setVisibility(View.VISIBLE);
                }
                RetailListPresenter listPresenter = (RetailListPresenter) listFragment.getPresenter();
                if (retails != null && retails.size() > 0) {
                    listPresenter.retails.clear();
                    listPresenter.retails.addAll(retails);
                    listPresenter.adapter.d();
                }
                // The helper call depends on the presenter's list after the update, not on the new
                // result. For example, 3 old items and an empty result keeps size 3, so onRetry is
                // called.
                if (listPresenter.retails.size() == 0) {
                    listPresenter.view.getHelper().onDismiss();
                }
                else {
                    listPresenter.view.getHelper().onRetry();
                }
            }
        }
    }

    @Override
    public final void centerMapOnUser() {
        if (pagerAdapter != null && pagerAdapter.mapFragment != null) {
            // Does nothing until the map fragment exists.
            pagerAdapter.mapFragment.updateCameraTarget();
        }
    }

    @Override
    public final Retail findRetail(String uniqueKey) {
        if (pagerAdapter != null && pagerAdapter.mapFragment != null) {
            // Lookups go only through the map presenter, so the result is null when the map page
            // is not live, even if the list page is.
            return ((RetailMapPresenter) pagerAdapter.mapFragment.getPresenter()).getRetail(uniqueKey);
        }

        return null;
    }

    @Override
    public final void showDiscount(String discount) {
        maxDiscountView.setVisibility(View.VISIBLE);
        // The discount text is formatted into the discount_max_map string; hideDiscount removes
        // the label from the layout with GONE.
        maxDiscountView.setText(getString(R.string.discount_max_map, discount));
    }

    @Override public final void hideDiscount() {
        maxDiscountView.setVisibility(View.GONE);
    }

    @Override
    public final void setSearchKey(String key) {
        // The key is stored on the map fragment as selectedRetailId and applied as the list
        // adapter's search query.
        if (pagerAdapter != null) {
            if (pagerAdapter.mapFragment != null) {
                pagerAdapter.mapFragment.selectedRetailId = key;
            }

            if (pagerAdapter.listFragment != null) {
                RetailListPresenter listPresenter = (RetailListPresenter) pagerAdapter.listFragment.getPresenter();
                if (listPresenter.adapter != null) {
                    listPresenter.adapter.setSearchQuery(key);
                }
                else {
                    // If the list presenter has no adapter yet, one is taken from getAdapter and
                    // stored before the query is set.
                    listPresenter.adapter = listPresenter.getAdapter();
                    listPresenter.adapter.setSearchQuery(key);
                }
            }
        }
    }

    @Override public final void setLoading(boolean visible) {
        // Uses INVISIBLE rather than GONE when hidden, so the label keeps its space in the layout.
        infoView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public final boolean isMapReady() {
        if (pagerAdapter != null && pagerAdapter.mapFragment != null) {
            // Reads the map presenter's mapReady flag, which showEmptyState clears. Returns false
            // when there is no map fragment.
            return ((RetailMapPresenter) pagerAdapter.mapFragment.getPresenter()).mapReady;
        }

        return false;
    }

    /**
     * Only clears mapReady; requestCameraUpdate also reaches this method.
     */
    @Override public final void showEmptyState() {
        if (pagerAdapter != null && pagerAdapter.mapFragment != null) {
            ((RetailMapPresenter) pagerAdapter.mapFragment.getPresenter()).mapReady = false;
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4 is handled, and only the first grant result is checked. An empty
        // result counts as denied.
        if (requestCode == 4) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When granted with location services off, the system location settings open;
                // their result comes back as request code 1. When granted with services on, the
                // presenter refreshes the location.
                if (!AppUtils.isLocationEnabled(this)) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1);
                }
                else {
                    // Refresh location
                    PurchaseIntentRetailsPresenter myPresenter = ((PurchaseIntentRetailsPresenter) presenter.get());
                    myPresenter.refreshLocation();
                }
            }
            else {
                // On denial, a toast is shown and the search falls back to the residence location,
                // the same result as declining the dialog.
                Toast.makeText(this, R.string.gps_no_permissions, Toast.LENGTH_LONG).show();
                PurchaseIntentRetailsPresenter myPresenter = ((PurchaseIntentRetailsPresenter) presenter.get());
                myPresenter.useResidenceLocation();
            }
        }
    }

    /**
     * A tapped marker's id is passed on to the presenter's findRetail.
     */
    @Override public final void onRetailMarkerSelected(String uniqueId) {
        ((PurchaseIntentRetailsPresenter) presenter.get()).findRetail(uniqueId);
    }

    /**
     * Re-runs the search around the map's last centre, converted to an android.location.Location
     * with provider name "map", together with the presenter's deviceLocation. Without a map
     * fragment, the centre passed is null.
     */
    @Override public final void clearPage() {
        if (pagerAdapter != null) {
            android.location.Location center = null;
            if (pagerAdapter.mapFragment != null) {
                LatLng mapCenter = ((RetailMapPresenter) pagerAdapter.mapFragment.getPresenter()).lastCenter;
                center = new android.location.Location("map");

                center.setLatitude(mapCenter.latitude);
                center.setLongitude(mapCenter.longitude);
            }

            PurchaseIntentRetailsPresenter presenter = (PurchaseIntentRetailsPresenter) this.presenter.get();
            presenter.searchByLocation(center, presenter.deviceLocation);
        }
    }

    @Override
    public final PickerTypes.LocationType getLocationMode() {
        return ((PurchaseIntentRetailsPresenter) presenter.get()).getSearchType();
    }

    @Override public final boolean isLocationDisabled() {
        // Reports the presenter's firstTime flag.
        return ((PurchaseIntentRetailsPresenter) presenter.get()).firstTime;
    }

    @Override public final List<Retail> getCurrentRetails() {
        PurchaseIntentRetailsPresenter presenter = (PurchaseIntentRetailsPresenter) this.presenter.get();
        return presenter.getRetails() == null ? new ArrayList<Retail>() : presenter.getRetails();
    }

    @Override public final int getSearchType() {
        // Returns the presenter's header resource id rather than a search type value.
        return ((PurchaseIntentRetailsPresenter) presenter.get()).getHeaderResId();
    }

    @Override public final int getRadiusType() {
        // Returns the current pixel height of the discount label, which is 0 before layout or
        // while the label is GONE.
        return maxDiscountView.getHeight();
    }

    @Override public final void requestCameraUpdate() {
        showEmptyState();
    }

    /**
     * Chooses the mode from whether location services are on. If they are, it sets LOCATION, shows
     * the prompt and refreshes the location; if not, it sets CITY and uses the residence location.
     * Both the settings result and a picker result without a city use this.
     */
    private void applyLocationMode(PurchaseIntentRetailsPresenter presenter) {
        if (AppUtils.isLocationEnabled(this)) {
            presenter.setSearchType(PickerTypes.LocationType.LOCATION);
            showLocationPrompt();
            presenter.refreshLocation();
        }
        else {
            presenter.setSearchType(PickerTypes.LocationType.CITY);
            presenter.useResidenceLocation();
        }
    }

    /**
     * Checks that the shopper's profile is complete for the customer,
     * otherwise opens the profile edition.
     *
     * @return true if we have completed profile
     */
    @Override
    public final boolean accepts(CustomerBase customerBase) {
        // The presenter's onProfileComplete runs only when the profile is complete. Otherwise the
        // profile editor opens and the method returns false.
        boolean result = false;
        Shopper shopper = ShopperPreferences.getShopper(this);
        if (ProfileUtils.isProfileComplete(shopper, customerBase)) {
            result = true;
            ((PurchaseIntentRetailsPresenter) presenter.get()).onProfileComplete();
        }
        else {
            ProfileUtils.openProfileEdit(this, shopper, customerBase);
        }
        return result;
    }
}
