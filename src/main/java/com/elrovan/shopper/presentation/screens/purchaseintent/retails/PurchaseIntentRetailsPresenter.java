/*
 * Presents retails for a purchase intent, searching either around the device location or within a
 * chosen city. The lifecycle callbacks register this presenter with the shared LocationTracker,
 * pick the first search type on the first start, and save and restore the search state when the
 * screen is recreated. Location results and city picks each build a PurchaseIntentTask. Its
 * response arrives in onGetRetailsResponse and is drawn by showResults, which also rolls the
 * search type back when nothing is found. Picking a city may also start a CampaignTask, whose
 * response can create a CampaignManager and show a campaign popup.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.client.api.responses.shopper.SolidaryWeekResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Product;
import com.elrovan.model.entities.PurchaseIntentResult;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.CampaignManager;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.picker.PickerTypes;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.views.header.HeaderTypes;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.shoppers.tasks.campaign.CampaignTask;
import com.elrovan.purchaseintent.PurchaseIntentTask;

import java.util.ArrayList;
import java.util.List;

public class PurchaseIntentRetailsPresenter extends BasePresenter implements LocationTracker.PermissionCallback, LocationTracker.LocationCallback {
    protected Product product;
    protected List<RetailType> retailTypes;
    protected String purchaseIntentText;
    /**
     * Current search mode. It is INVALID until onStart picks one, and showResults can set it back
     * to previousSearchType when a search returns nothing.
     */
    protected PickerTypes.LocationType searchType;
    protected Retail selectedRetail;
    /**
     * Last device fix accepted by onLocationResult; searchByLocation sends no request until this
     * is set.
     */
    android.location.Location deviceLocation;
    private PurchaseIntentResult purchaseIntentResult;
    /**
     * City in effect before the latest selectCity or searchByLocation call. showResults returns to
     * it when a city search comes back empty after an earlier successful city search.
     */
    private Location previousLocation;
    /**
     * City currently searched; the campaign popup compares it against the shopper's residence.
     */
    Location location;
    /**
     * Kept in the saved state, so after recreation selectCity skips the CampaignTask when the city
     * matches the loaded campaign's location.
     */
    CampaignManager campaignManager;

    /**
     * Counts consecutive empty location searches. Only the first two show a dialog, and a
     * non-empty result or a setSearchType call sets it back to zero.
     */
    private int locationErrorCount = 0;
    /**
     * Search type of the last search that returned retails; showResults uses it to decide what to
     * show after an empty one.
     */
    private PickerTypes.LocationType previousSearchType = PickerTypes.LocationType.INVALID;

    /**
     * Whether no location result has been handled yet, so some actions,
     * like centering the map on the user, run only once
     */
    boolean firstTime = true;

    public PurchaseIntentRetailsPresenter(BaseView view, Product product, String purchaseIntentText, List<RetailType> retailTypes) {
        super(view);

        this.product = product;
        this.purchaseIntentText = purchaseIntentText;
        this.retailTypes = retailTypes;
        this.searchType = PickerTypes.LocationType.INVALID;
    }

    @Override
    public final void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);

        // receive permission and location callbacks
        LocationTracker appLocationManager = LocationTracker.getInstance(context);
        // Assigning the tracker's callback fields replaces any listener it held before, so this
        // presenter receives the permission and location events from now on.
        appLocationManager.permissionCallback = this;
        appLocationManager.locationCallback = this;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Each value is restored only when its key is present, so a missing key keeps the
        // constructor value. These keys must match the ones written in onSaveState.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey("key_search_type")) {
                searchType = PickerTypes.LocationType.fromValue(savedInstanceState.getInt("key_search_type"));
            }

            if (savedInstanceState.containsKey("key_first_time")) {
                firstTime = savedInstanceState.getBoolean("key_first_time");
            }

            if (savedInstanceState.containsKey("product")) {
                product = savedInstanceState.getParcelable("product");
            }

            if (savedInstanceState.containsKey("purchase_intent_text")) {
                purchaseIntentText = savedInstanceState.getString("purchase_intent_text");
            }

            if (savedInstanceState.containsKey("retail_types")) {
                retailTypes = savedInstanceState.getParcelableArrayList("retail_types");
            }

            if (savedInstanceState.containsKey("key_retails")) {
                purchaseIntentResult = savedInstanceState.getParcelable("key_retails");
            }

            if (savedInstanceState.containsKey("key_bundle_banner")) {
                campaignManager = savedInstanceState.getParcelable("key_bundle_banner");
            }
        }

        // A cached result is drawn again at once, so a recreated screen shows its retails without
        // a new request.
        if (purchaseIntentResult != null) {
            showResults(purchaseIntentResult);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        final String tag = PurchaseIntentRetailsPresenter.class.getName();
        LocationTracker.getInstance(context).startForTag(tag);
    }

    @Override
    public final void onStop() {
        // Tracker
        final String tag = PurchaseIntentRetailsPresenter.class.getName();
        LocationTracker.getInstance(context).stopForTag(tag);
        hideLoading();

        UseCaseCache.pauseUseCase(PurchaseIntentTask.class);
        UseCaseCache.pauseUseCase(CampaignTask.class);

        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();

        final boolean enabled = AppUtils.isLocationEnabled(context);

        // INVALID means no mode has been chosen yet. Location search is used when device location
        // services are on and city search otherwise, and the tracker tracks only in location mode.
        if (searchType == PickerTypes.LocationType.INVALID) {

            // 1st time
            LocationTracker locationTracker = LocationTracker.getInstance(context);
            locationTracker.tracking = enabled;
            searchType = enabled ? PickerTypes.LocationType.LOCATION : PickerTypes.LocationType.CITY;
        } else {
            LocationTracker locationTracker = LocationTracker.getInstance(context);
            locationTracker.tracking = searchType == PickerTypes.LocationType.LOCATION;
        }

        ((PurchaseIntentRetailsView) view).setLoading(searchType == PickerTypes.LocationType.LOCATION && enabled && firstTime);

        // Updates resume on every start. In LOCATION mode with services on and firstTime set, the
        // view has just been put into loading, which onLocationResult clears.
        LocationTracker.getInstance(context).resumeLocationUpdates();
    }

    @Override
    public final void onResume() {
        super.onResume();

        final String tag = PurchaseIntentRetailsPresenter.class.getName();
        LocationTracker.getInstance(context).pendingTag = tag;
    }

    @Override
    public final void onSaveState(Bundle out) {
        super.onSaveState(out);
        // searchType.value is the integer that fromValue reads back in onPostCreate.
        out.putInt("key_search_type", searchType.value);
        out.putBoolean("key_first_time", firstTime);
        out.putString("purchase_intent_text", purchaseIntentText);
        out.putParcelable("product", product);
        // Optional entries are written only when set, matching the containsKey checks on restore.
        if (purchaseIntentResult != null) {
            out.putParcelable("key_retails", purchaseIntentResult);
        }
        if (retailTypes != null) {
            out.putParcelableArrayList("retail_types",
                    (ArrayList<? extends Parcelable>) retailTypes);
        }
        if (campaignManager != null) {
            out.putParcelable("key_bundle_banner", campaignManager);
        }
    }

    public final void setSearchType(PickerTypes.LocationType searchType) {
        // When the current mode is CITY, firstTime is set again, so the next location result
        // re-centers the map and runs a search. The empty-result counter also starts over for the
        // new mode.
        if (this.searchType == PickerTypes.LocationType.CITY) {
            this.firstTime = true;
        }
        this.searchType = searchType;
        this.locationErrorCount = 0;
    }

    /**
     * Shows the loading state and starts location updates to refresh the current coords
     */
    public final void refreshLocation() {
        ((PurchaseIntentRetailsView) view).setLoading(true);
        LocationTracker.getInstance(context).startLocationUpdates();
    }

    public final void useResidenceLocation() {
        // Falls back to the city stored as the shopper's residence, with the same search and
        // campaign check as a manual city pick.
        selectCity(ShopperPreferences.getShopper(context).getResidence());
    }

    //region View delegate methods
    public final void onProfileComplete() {
        showLoading();
    }

    public final int getHeaderResId() {
        // LOCATION gets the map header only once the view reports the map ready; INVALID also
        // falls through to MAP.
        if (searchType == PickerTypes.LocationType.CITY)
            return HeaderTypes.CITY;
        if (searchType == PickerTypes.LocationType.LOCATION && !((PurchaseIntentRetailsView) view).isMapReady())
            return HeaderTypes.MAP_NOT_READY;
        return HeaderTypes.MAP;
    }

    public final void selectCity(Location cityLocation) {
        // A CampaignTask runs when no campaign is loaded, the city has no level-5 name, or that
        // name differs from the campaign's location, and only if campaign_enabled is true in
        // config_data. The null check on the name keeps equalsIgnoreCase from receiving null.
        if (campaignManager == null || cityLocation.getLocationLevel5Name() == null || !campaignManager.getCampaignLocationName()
                .equalsIgnoreCase(cityLocation.getLocationLevel5Name())) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("config_data", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("campaign_enabled", false)) {
                new CampaignTask(context, cityLocation).execute();
            }
        }
        Analytics.logScreen(context, "purchase_intent_with_city");
        // The old city is kept so showResults can return to it if this search finds nothing.
        previousLocation = this.location;
        this.location = cityLocation;

        LocationTracker.getInstance(context).tracking = false;
        searchType = PickerTypes.LocationType.CITY;

        ((PurchaseIntentRetailsView) view).showCity(cityLocation);

        Shopper shopper = ShopperPreferences.getShopper(context);

        // A search needs a city, either a product or at least one retail type, and a stored
        // shopper. Without them the view shows the city and no request is sent.
        boolean canExecute = location != null;
        canExecute = (canExecute && (product != null || (retailTypes != null && retailTypes.size() != 0)));
        canExecute = (canExecute && (shopper != null));

        if (canExecute) {
            new PurchaseIntentTask(context, product, purchaseIntentText, retailTypes, location).execute();
        }
    }

    /**
     * topLeft and bottomRight form the search box; onLocationResult passes the same point as both
     * corners.
     */
    public final void searchByLocation(android.location.Location topLeft, android.location.Location bottomRight) {
        Analytics.logScreen(context, "purchase_intent_with_location");
        searchType = PickerTypes.LocationType.LOCATION;
        previousLocation = location;

        // The request waits for a device fix in deviceLocation, even though the corners are passed
        // in separately.
        boolean canExecute = deviceLocation != null;
        canExecute = (canExecute && (product != null || (retailTypes != null && retailTypes.size() != 0)));

        Shopper shopper = ShopperPreferences.getShopper(context);
        canExecute = (canExecute && shopper != null);

        // firstTime is cleared whenever a shopper exists, even when the request is skipped for
        // lack of a fix or of products.
        if (shopper != null) {
            firstTime = false;
            if (canExecute) {
                showLoading();
                float distance = ((PurchaseIntentRetailsView) view).getMapRadius();

                int maxRadius = context.getResources().getInteger(R.integer.purchase_intent_by_geoloc_max_radius_in_km);
                int minRadius = context.getResources().getInteger(R.integer.purchase_intent_by_geoloc_min_radius_in_km);

                // The view's radius is clamped to the configured range. For example, with a
                // minimum of 1 and a maximum of 20, 35 becomes 20, 0.4 becomes 1 and 8 stays 8.
                float mapRadius = distance > maxRadius ? maxRadius : distance < minRadius ? minRadius : distance;

                new PurchaseIntentTask(context, product, purchaseIntentText, retailTypes,
                        topLeft.getLatitude(), topLeft.getLongitude(),
                        bottomRight.getLatitude(), bottomRight.getLongitude(), mapRadius)
                        .execute();
            }
        }
    }

    @Override
    @com.e.a.h
    public void onError(AppError error) {
        super.onError(error);
    }


    @com.e.a.h
    public void onGetRetailsResponse(PurchaseIntentResult purchaseIntentResult) {
        Analytics.logScreen(context, "purchase_intent_retails_num");
        hideLoading();
        this.purchaseIntentResult = purchaseIntentResult;
        showResults(purchaseIntentResult);
    }


    @com.e.a.h
    public void onGetCampaignResponse(SolidaryWeekResponse response) {
        // The campaign is rebuilt only when none is loaded or the response has a different
        // campaign id. CreateWithSolidaryWeek may return null, and then no popup is shown.
        if (campaignManager == null || response.getCampaignId() != campaignManager.getCampaignId()) {
            campaignManager = CampaignManager.CreateWithSolidaryWeek(context, response);
            if (campaignManager != null) {
                // emits whether the shopper's residence differs from the selected city
                f.c_2 observable = f.c_2.b(ShopperPreferences.getShopper(context))
                        .c((f.c.e_2<Shopper,?>)shopper -> shopper.getResidence())
                        .a(f.a.b.a_2.a())
                        .c(residence -> !residence.equals(location))
                        .b(f.g.a_2.b());
                // On success the popup receives the residence comparison. On error the overload
                // without it is used, and completion does nothing.
                f.c.b_2<Boolean> onNext = isNewLocation ->
                        campaignManager.showCampaignPopup((android.support.v7.a.f_2) context, isNewLocation);
                f.c.b_2<Throwable> onError = throwable ->
                        campaignManager.showCampaignPopup((android.support.v7.a.f_2) context);
                f.c.a_2 onComplete = () -> {
                };
                if (onComplete == null) {
                    throw new IllegalArgumentException("onComplete can not be null");
                }
                f.c_2.a(new f.d.d.a_2(onNext, onError, onComplete), observable);
            }
        }
    }


    private void showResults(PurchaseIntentResult purchaseIntentResult) {
        PurchaseIntentRetailsView view = (PurchaseIntentRetailsView) this.view;
        ((PurchaseIntentRetailsView) this.view).setSearchKey(purchaseIntentResult.getSearchKey());
        if (purchaseIntentResult.getRetails().size() == 0) {
            PurchaseIntentRetailsView mapView = (PurchaseIntentRetailsView) this.view;
            // An empty city search warns and returns the map to the last good state: the same city
            // if nothing has succeeded yet, the previous city after a city success, or the
            // location prompt after a location success.
            if (searchType == PickerTypes.LocationType.CITY) {
                showError(context.getString(R.string.warning), context.getString(R.string.error_no_retails_found));
                if (previousSearchType == PickerTypes.LocationType.INVALID) {
                    mapView.showCity(location);
                } else if (previousSearchType == PickerTypes.LocationType.CITY) {
                    mapView.showCity(location = previousLocation);
                } else {
                    mapView.showLocationPrompt();
                }
            } else if (searchType == PickerTypes.LocationType.LOCATION) {
                // An empty location search warns the first time, apologizes the second time, then
                // stays silent. For example, three empty searches in a row show two dialogs and
                // leave the count at 3.
                if (locationErrorCount == 0) {
                    showError(context.getString(R.string.warning), context.getString(R.string.no_retails_with_geolocation));
                } else if (locationErrorCount == 1) {
                    showError(context.getString(R.string.sorry), context.getString(R.string.no_retails_with_geolocation_2));
                }
                locationErrorCount++;
            }
            // The mode rolls back to the last one that had results, or to INVALID if none did.
            searchType = previousSearchType;
            ((PurchaseIntentRetailsView) this.view).showEmptyState();
        } else {
            float maxDiscount = purchaseIntentResult.getMaxDiscount();
            // A zero maximum discount hides the badge; any other value is formatted by
            // AppUtils.formatNumber.
            if (maxDiscount == 0) {
                view.hideDiscount();
            } else {
                view.showDiscount(AppUtils.formatNumber(maxDiscount));
            }
            view.showRetails(purchaseIntentResult.getRetails());
            locationErrorCount = 0;
            // Only a successful search becomes the fallback mode for later empty ones.
            previousSearchType = searchType;
        }
    }

    @com.e.a.h
    public void onGetLinkRequestResponse(Boolean isOk) {
        hideLoading();
        // Both outcomes clear loading and show a long toast with the success or failure text.
        if (isOk) {
            Toasts.showToast(context, context.getString(R.string.link_request_sended_success), Toast.LENGTH_LONG);
        } else {
            Toasts.showToast(context, context.getString(R.string.link_request_sended_error), Toast.LENGTH_LONG);
        }
    }

    @Override
    public final void onPermissionGranted() {
        // If permission is granted but location services are off, nothing happens here.
        if (AppUtils.isLocationEnabled(context))
            refreshLocation();
    }

    @Override
    public final void onPermissionDenied() {
        // Without permission, the search falls back to the shopper's residence city.
        useResidenceLocation();
    }

    @Override
    public final void onLocationResult(android.location.Location location, boolean hasChanged) {
        // The first result centers the map and always searches; later results search only when the
        // tracker reports that the position changed.
        if (firstTime) ((PurchaseIntentRetailsView) view).centerMapOnUser();

        if (firstTime || hasChanged) {
            deviceLocation = location;
            searchByLocation(deviceLocation, deviceLocation);
        }
        ((PurchaseIntentRetailsView) view).setLoading(false);

        firstTime = false;
    }
    //endregion

    public final PickerTypes.LocationType getSearchType() {
        return searchType;
    }

    public final void findRetail(String retailId) {
        selectedRetail = ((PurchaseIntentRetailsView) view).findRetail(retailId);
    }

    public final Product getProduct() {
        return product;
    }

    public final String getPurchaseIntentText() {
        return purchaseIntentText;
    }

    public final List<Retail> getRetails() {
        // Returns null until a result has been received or restored.
        return purchaseIntentResult != null ? purchaseIntentResult.getRetails() : null;
    }
}
