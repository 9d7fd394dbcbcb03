/*
 * Holds the marker state and the thresholds that decide when the map page reloads or redraws
 * retails. attach reads the zoom, pan, radius and page-size limits from resources and creates the
 * MarkerManager, so it must run before any marker or zoom method. loadRetailsWithMarkers clears
 * the store and passes itself as the BoundsCallback to MarkerCreator; onBoundsReady then
 * optionally has the view fit the camera and asks it to refresh. Selection changes by replacing a
 * marker with a newly drawn one, and SelectRetailCallback or ClearSelectionCallback updates
 * selectedId once the new marker is added.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view;

import android.content.Context;
import android.location.Location;
import android.util.TypedValue;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.marker.MarkerCreator;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.marker.MarkerManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public final class RetailMapPresenter extends BasePresenter implements MarkerCreator.BoundsCallback {
    /**
     * Maps marker keys to retails and markers; created in attach, cleared on destroy and on every
     * load.
     */
    MarkerManager markerStore;
    /**
     * Zoom stored by the last zoom check; 0 means clearMarkers has not seeded it yet.
     */
    float lastZoom;
    /**
     * zoomThreshold, panPercentage and the int limits below are read from resources in attach.
     */
    float zoomThreshold;
    float panPercentage;
    /**
     * anchorDistance and anchorRange are visible radii in meters captured by clearMarkers;
     * anchorRange is the base of the pan test.
     */
    float anchorDistance;

    int maxFirstZoom;
    int pageSize;
    int maxRadiusKm;
    /**
     * Zoom at or above which markers are drawn expanded.
     */
    private int expandedZoom;
    public LatLng lastCenter;
    float anchorRange;
    /**
     * Whether markers are currently drawn expanded; updateZoomState flips it when the zoom crosses
     * expandedZoom.
     */
    boolean expandedMode = false;
    /**
     * Marker key of the selected retail, set by SelectRetailCallback and cleared by
     * ClearSelectionCallback after a redrawn marker is added.
     */
    String selectedId = null;

    /**
     * Whether the next onBoundsReady passes the bounds to the view; each load sets it, and
     * onBoundsReady restores it to true.
     */
    private boolean fitBounds = true;

    /**
     * Set by the marker tap handler so the following clearMarkers run in LOCATION mode skips a
     * reload.
     */
    boolean markerClicked = false;
    public boolean cameraMoved = false;
    private boolean enabled = true;
    public boolean mapReady;

    public RetailMapPresenter(BaseView view) {
            super(view);
            }

    @Override
    public void attach(Context context) {
        super.attach(context);

        markerStore = new MarkerManager();
        expandedZoom = this.context.getResources().getInteger(R.integer.purchase_intent_map_zoom_to_show_marker_expanded);

        // The dimen is read as a raw TypedValue so its float is taken as stored, without unit
        // conversion.
        TypedValue value = new TypedValue();
        this.context.getResources().getValue(R.dimen.zoom_variation_to_load_retails, value, true);
        zoomThreshold = value.getFloat();

        panPercentage = (float) this.context.getResources().getInteger(R.integer.pan_variation_percentage_to_load_retails);
        maxFirstZoom = this.context.getResources().getInteger(R.integer.zoom_level_max_in_first_zoom);

        maxRadiusKm = this.context.getResources().getInteger(R.integer.purchase_intent_by_geoloc_max_radius_in_km);
        pageSize = this.context.getResources().getInteger(R.integer.page_size_in_purchase_intent);
    }

    @Override
    public void onDestroy() {
        this.markerStore.clear();

        super.onDestroy();
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        super.onConnectivityChanged(connected);

        if (enabled != connected) {
            enabled = connected;
        }
    }

    @Override
    public void onBoundsReady(LatLngBounds.Builder bounds) {
        // Ends the loading state that loadRetailsWithMarkers started once markers are built.
        this.view.hideLoading();

        PurchaseIntentRetailsView view = (PurchaseIntentRetailsView) this.view;

        // loadRetails passes true, so the camera adjusts to a new list; zoom redraws from
        // clearMarkers pass false, so the camera is not moved by them.
        if (this.fitBounds == true) {
            view.onBoundsReady(bounds);
        }
        this.fitBounds = true;

        view.refreshMarkers();
    }

    /**
     * Returns null without a last known location; otherwise it returns an update to that location
     * at the default zoom and sets expandedMode for that zoom, so a default of 15 with
     * expandedZoom 14 gives expanded markers.
     */
    public CameraUpdate createCameraUpdate() {
        Location location = LocationTracker.getInstance(context).lastLocation;
        if (location == null) {
            return null;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        int defaultZoom = context.getResources().getInteger(R.integer.purchase_intent_map_default_zoom);
        this.expandedMode = defaultZoom >= this.expandedZoom;

        return CameraUpdateFactory.newLatLngZoom(latLng, (float) defaultZoom);
    }

    public void loadRetails(GoogleMap googleMap, List<Retail> retails) {
        // Expanded state comes from lastZoom, which is 0 before any zoom check, so a load before
        // then draws collapsed markers unless expandedZoom is 0 or less.
        this.loadRetailsWithMarkers(googleMap, retails, this.lastZoom >= (float)this.expandedZoom, true);
    }

    public void loadRetailsWithMarkers(GoogleMap googleMap, List<Retail> retails, boolean expanded, boolean fitBounds) {

        // reloadSelected runs first, so the card is hidden and the selection released before the
        // store is cleared.
        this.reloadSelected(googleMap);

        googleMap.b();
        this.markerStore.clear();

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();

        this.fitBounds = fitBounds;
        // An empty list never reaches MarkerCreator, so no loading state is shown and no
        // onBoundsReady or refresh follows.
        if (retails.size() > 0) {
            this.view.showLoading(context);

            MarkerCreator.createMarkersForList(context, retails, this.markerStore, googleMap, expanded, bounds, this);
        }
    }

    // Replaces the marker with a new one drawn in the given selection and size state.
    void removeMarker(GoogleMap googleMap, Marker selected, boolean select, boolean expanded, MarkerCreator.MarkerCallback callback) {
        // Does nothing before attach or for a null marker.
        if (this.markerStore == null || selected == null) {
            return;
        }

        // The retail is read before its entry is removed, because the new marker is drawn from it.
        Retail selRetail = markerStore.getRetail(selected.b());

        selected.a();

        String markerId = selected.b();
        this.markerStore.retails.remove(markerId);
        this.markerStore.markers.remove(markerId);

        MarkerCreator.createMarkerForRetail(this.markerStore, googleMap, context, selRetail, expanded, select, callback);
    }

    public Retail getRetail(String markerId) {
        return this.markerStore.getRetail(markerId);
    }

    /**
     * With a selection it hides the card and redraws that marker unselected at the current zoom,
     * and ClearSelectionCallback then clears selectedId; without one it does nothing.
     */
    public void reloadSelected(GoogleMap googleMap) {
        if (this.selectedId != null) {
            ((PurchaseIntentRetailsView) view).hideRetailData();



            if (this.markerStore != null) {
                float zoom = googleMap.getCameraPosition().zoom;
                boolean expanded = this.isExpandedZoom(zoom);
                this.removeMarker(googleMap, this.markerStore.getMarker(this.selectedId), false, expanded, new ClearSelectionCallback(this));
            }
        }


    }

    /**
     * Always stores the current zoom in lastZoom and returns true only when it crosses
     * expandedZoom against expandedMode, updating the mode: with expandedZoom 14, collapsed at
     * 13.5 then moved to 14.2 returns true and turns expandedMode on, and a further move to 15
     * returns false.
     */
    boolean updateZoomState(GoogleMap googleMap) {
        this.lastZoom = googleMap.getCameraPosition().zoom;
        if (!this.expandedMode && this.isExpandedZoom(this.lastZoom) || this.expandedMode && !this.isExpandedZoom(this.lastZoom)) {
            this.expandedMode = this.lastZoom >= (float)this.expandedZoom;
            return true;
        }
        return false;
    }

    boolean isExpandedZoom(float zoom) {
        return zoom >= (float)this.expandedZoom;
    }
}
