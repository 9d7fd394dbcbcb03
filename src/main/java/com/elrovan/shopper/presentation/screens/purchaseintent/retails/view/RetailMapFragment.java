package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.support.v7.a.f_2;

import com.elrovan.common.utils.GeoUtils;
import com.elrovan.model.entities.Product;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigator;
import com.elrovan.shopper.presentation.retail.discount.DiscountRetailItemListener;
import com.elrovan.shopper.presentation.retail.discount.DiscountRetailItemViewHolder;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.picker.PickerTypes;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.gesture.CameraIdleDetector;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.gesture.MapHostFragment;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * Shows the purchase-intent retails as map markers plus a detail card for the tapped one, while
 * RetailMapPresenter holds marker state and the zoom and pan anchors. onCreateView embeds a
 * MapHostFragment and requests the map; onMapReady then wires marker taps, camera callbacks and a
 * CameraIdleDetector whose move start sets the presenter's cameraMoved flag and whose idle runs
 * clearMarkers. clearMarkers compares pan distance, zoom change and distance from the user's last
 * location to decide whether the host should reload, and the host supplies retails, location mode,
 * search type and map type. onMapReady and the tap handler call host without a null check, so the
 * attaching activity must implement Host.
 */
public final class RetailMapFragment extends BaseFragment implements PurchaseIntentRetailsView, OnMapReadyCallback {
    /**
     * Set in onAttach when the context implements Host; the map callbacks and the reload and
     * bounds paths dereference it directly.
     */
    private Host host;
    private DiscountRetailItemListener itemListener;
    /**
     * Last connectivity state seen by setConnected, starting true; the link button is only touched
     * when it flips.
     */
    private boolean visibleToUser = true;

    /**
     * Public fields read by the first lambda in onMapReady: when pendingLoad is true there,
     * pendingRetails is loaded and both are reset so the load runs once.
     */
    public List<Retail> pendingRetails = null;
    public boolean cameraIdle = false;
    public boolean pendingLoad = false;

    public GoogleMap map;
    private MapHostFragment mapFragment;

    /**
     * Given to the detail card holder when showRetail first creates it.
     */
    public String selectedRetailId;

    private ViewGroup dataContainer;
    /**
     * Built once per view in showRetail and reused; onDestroyView nulls it so the next view gets a
     * holder bound to the new dataContainer.
     */
    private DiscountRetailItemViewHolder retailDataHolder;

    /**
     * Link button inside the detail card; setConnected shows or hides it for retails that are not
     * shopper-linked.
     */
    private ImageButton linkButton;

    /**
     * The listener is not written into the bundle, so a re-created page gets it from onAttach
     * instead.
     */
    public static RetailMapFragment newInstance(Product product, DiscountRetailItemListener itemListener) {
        RetailMapFragment fragment = new RetailMapFragment();

        Bundle args = new Bundle();
        args.putParcelable("product", product);
        fragment.e(args);

        fragment.itemListener = itemListener;

        return fragment;
    }

    @Override
    public String getScreenName() {
        return "Purchase Intent / Retail Map";
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        initPresenter(new RetailMapPresenter(this));

        super.onCreate(savedInstanceState);

        pendingLoad = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_intent_retails_map, container, false);

        mapFragment = MapHostFragment.newInstance();
        // The map arrives later in onMapReady; until then map is null and updateCameraTarget skips
        // all camera work.
        mapFragment.getMapAsync(this);

        j().a().b(R.id.retails_map_container, mapFragment).b();

        dataContainer = (ViewGroup) view.findViewById(R.id.retails_map_retail_data);
        linkButton = (ImageButton) dataContainer.findViewById(R.id.list_item_retail_pi_btn_link);
        // The detail card stays hidden until a marker is tapped.
        hideRetailData();

        return view;
    }

    @Override
    public void onDestroyView() {
        retailDataHolder = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A page that the system re-creates gets the listener from its activity
        if (itemListener == null) {
            itemListener = RetailNavigator.createRetailListener((f_2) context);
        }

        if (context instanceof Host) {
            this.host = (Host) context;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // A null map leaves every listener unset.
        if (map != null) {
            // When this callback runs it sets cameraIdle and, if a load is queued, loads
            // pendingRetails, runs updateCameraTarget and clears the queue.
            map.a((GoogleMap.c_3) () -> {
                cameraIdle = true;
                if (pendingLoad) {
                    ((RetailMapPresenter) getPresenter()).loadRetails(map, pendingRetails);
                    updateCameraTarget();
                    pendingLoad = false;
                    pendingRetails = null;
                }
            });

            map.c().a(false);
            map.c().a();

            // setMyLocationEnabled throws SecurityException when location permission is missing;
            // the map then runs without that layer.
            try {
                map.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                // location permission not granted
            }

            // Tapping a marker other than the selected one shows its retail, redraws the previous
            // selection unselected and the tapped marker selected, and SelectRetailCallback
            // records the new selectedId once that redraw adds its marker. Tapping the selected
            // marker again skips all of this. In both cases markerClicked is set so the next
            // clearMarkers run in LOCATION mode requests no reload.
            map.setOnMarkerClickListener(marker -> {
                boolean consumed = false;
                RetailMapPresenter presenter = (RetailMapPresenter) getPresenter();
                GoogleMap clickedMap = map;
                presenter.markerClicked = true;
                Analytics.logEvent(presenter.context, "purchase_intent_marker_clicked");
                if (presenter.selectedId == null || !marker.b().equals(presenter.selectedId)) {
                    ((PurchaseIntentRetailsView) presenter.view).showRetail(presenter.getRetail(marker.b()));
                    // isExpandedZoom is true when the zoom is at or above expandedZoom; with
                    // expandedZoom 14, a tap at zoom 15 redraws both markers expanded.
                    boolean expanded = presenter.isExpandedZoom(clickedMap.getCameraPosition().zoom);
                    if (presenter.selectedId != null) {
                        Marker previousMarker = presenter.markerStore.getMarker(presenter.selectedId);
                        if (previousMarker != null) {
                            presenter.removeMarker(clickedMap, previousMarker, false, expanded, null);
                        }
                    }
                    presenter.removeMarker(clickedMap, marker, true, expanded, new SelectRetailCallback(presenter));

                    // let the map center the marker unless it already lies in the lower half of the visible area
                    LatLngBounds visibleBounds = clickedMap.getProjection().getVisibleRegion().latLngBounds;
                    LatLng center = visibleBounds.getCenter();
                    LatLng lowerHalfCorner = new LatLng(center.latitude, visibleBounds.northeast.longitude);
                    // Per the code, consumed becomes true, suppressing the map's default click
                    // handling, when the marker is inside the box from the southwest corner to
                    // (center latitude, east edge). Markers outside that box get the default.
                    if (GeoUtils.isInside(visibleBounds.southwest, lowerHalfCorner, marker.getPosition())) {
                        consumed = true;
                    }
                }
                // The host is notified on every tap, including a repeat tap on the selected
                // marker.
                host.onRetailMarkerSelected(marker.b());
                return consumed;
            });

            // This callback runs reloadSelected, which hides the card and redraws any selected
            // marker unselected.
            map.a((GoogleMap.b_2) () -> ((RetailMapPresenter) getPresenter()).reloadSelected(map));


            // Both hooks go through the base view: move start runs showLoading, which sets
            // cameraMoved, and idle runs clearMarkers, which returns early unless cameraMoved is
            // set.
            new CameraIdleDetector(map, mapFragment, (android.support.v7.a.f_2) h()) {
                @Override
                public void onMoveStarted() {
                    ((PurchaseIntentRetailsView)getBaseView()).showLoading();
                }

                @Override
                public void onIdle() {
                    ((PurchaseIntentRetailsView)getBaseView()).clearMarkers();
                }
            };

            // The map type is the value of host.getRadiusType.
            map.setMapType(host.getRadiusType());

            // createCameraUpdate returns null without a last known location and otherwise also
            // sets expandedMode; on null, updateCameraTarget hides the card and stores the current
            // camera target as lastCenter without applying an update.
            CameraUpdate update = ((RetailMapPresenter) getPresenter()).createCameraUpdate();
            if (update == null) {
                updateCameraTarget();
            }
        }
    }

    @Override
    public void setConnected (Context context, boolean connected){
        super.setConnected(context, connected);

        // Acts only when connectivity flips: for a selected retail that is not shopper-linked, the
        // link button is VISIBLE online and INVISIBLE offline, and a linked retail's button is
        // left as it is.
        if (visibleToUser != connected) {
            visibleToUser = connected;

            if (linkButton != null) {
                RetailMapPresenter presenter = (RetailMapPresenter) getPresenter();
                // A missing store or a null or empty selectedId counts as no selection.
                Retail selected = (presenter.markerStore == null || presenter.selectedId == null || presenter.selectedId.length() == 0) ? null : presenter.markerStore.getRetail(presenter.selectedId);
                if (selected != null) {
                    boolean isLinked = selected.isShopperLinked();
                    if (isLinked == false) {
                        linkButton.setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Hides the card, passes the last-location update to map.a when there is one, then stores the
     * camera target as lastCenter, the point clearMarkers measures pan distance from.
     */
    public void updateCameraTarget() {
        hideRetailData();

        if (map != null) {
            CameraUpdate update = ((RetailMapPresenter) getPresenter()).createCameraUpdate();
            if (update != null) {
                map.a(update);
            }
            LatLng target = map.getCameraPosition().target;
            ((RetailMapPresenter) getPresenter()).lastCenter = target;
        }
    }

    @Override
    public void showRetail(Retail retail) {
        // The holder is created once with the current selectedRetailId and reused; each call
        // rebinds it to the retail and requests the idx_1 showcase on its index button.
        dataContainer.setVisibility(View.VISIBLE);

        if (retailDataHolder == null) {
            retailDataHolder = new DiscountRetailItemViewHolder(dataContainer, itemListener, 0, selectedRetailId);
        }

        retailDataHolder.bind(g(), retail);
        ShowcaseHelper.showShowcaseWithButton(h(), retailDataHolder.indexButton, R.string.showcase_idx_1_title, R.string.showcase_idx_1_description,
                i().getInteger(R.integer.showcase_id_idx_1));
    }

    @Override
    public void hideRetailData() {
        dataContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Only calls host.clearPage; this class does not fetch retails itself.
     */
    @Override
    public void reloadRetails() {
        this.host.clearPage();
    }

    @Override
    public List<Retail> getRetails() {
        return this.host.getCurrentRetails();
    }

    @Override
    public PickerTypes.LocationType getBoundsCallback() {
        return this.host.getLocationMode();
    }

    @Override
    public void showLoading() {
        ((RetailMapPresenter)getPresenter()).cameraMoved = true;
    }

    /**
     * Runs when the camera goes idle. In LOCATION mode with location enabled it asks the host to
     * reload unless a marker was just tapped or the camera center lies more than maxRadiusKm from
     * the last known location; otherwise a pan, a large zoom change or an expanded-mode crossing
     * triggers it. In any other mode it only redraws the host's current retails when the zoom
     * crosses expandedZoom.
     */
    @Override
    public void clearMarkers() {
        CameraPosition cp = map.getCameraPosition();
        RetailMapPresenter presenter = (RetailMapPresenter) getPresenter();
        // Idle events without a preceding move start are ignored.
        if (presenter.cameraMoved == false)
            return;


        if (this.host.getLocationMode() == PickerTypes.LocationType.LOCATION) {
            GoogleMap googleMap = this.map;
            // With location disabled no reload is requested, but markerClicked is still reset
            // below.
            if (!this.host.isLocationDisabled()) {
                float zoomThreshold = presenter.zoomThreshold;
                float panPercentage = presenter.panPercentage;

                boolean executed = true;

                if (((PurchaseIntentRetailsView)presenter.view).getBoundsCallback() == PickerTypes.LocationType.CITY) {
                    executed = false;
                } else if (presenter.markerClicked){
                    executed = false;
                } else {
                    Location location = LocationTracker.getInstance(presenter.context).lastLocation;

                    // The first idle seeds lastCenter, both radius anchors and lastZoom from the
                    // current camera, so its zoomChange is 0; a zero value means not yet seeded.
                    if (presenter.lastCenter == null) {
                        presenter.lastCenter = new LatLng(cp.target.latitude, cp.target.longitude);
                    }

                    if (presenter.anchorDistance == 0) {
                        presenter.anchorDistance = GeoUtils.getVisibleRadius(googleMap, GeoUtils.DistanceUnit.METERS);
                        presenter.anchorRange = GeoUtils.getVisibleRadius(googleMap, GeoUtils.DistanceUnit.METERS);
                    }

                    if (presenter.lastZoom == 0) {
                        presenter.lastZoom = cp.zoom;
                    }

                    // With no location fix this distance check is skipped.
                    if (location != null && GeoUtils.distanceBetween(cp.target, new LatLng(location.getLatitude(), location.getLongitude()), GeoUtils.DistanceUnit.KILOMETERS) > presenter.maxRadiusKm) {
                        executed = false;
                    } else {
                        boolean panned;
                        boolean clearMarkers;
                        // Pan test: with panPercentage 30 and anchorRange 2000 m, a center moved
                        // more than 600 m counts as a pan, moves lastCenter to the new center and
                        // refreshes anchorDistance.
                        float distance = GeoUtils.distanceBetween(cp.target, presenter.lastCenter, GeoUtils.DistanceUnit.METERS);
                        if (distance > panPercentage / 100f * presenter.anchorRange) {
                            presenter.lastCenter = new LatLng(cp.target.latitude, cp.target.longitude);
                            presenter.anchorDistance = GeoUtils.getVisibleRadius(googleMap, GeoUtils.DistanceUnit.METERS);
                            panned = true;
                            clearMarkers = true;
                        } else {
                            panned = false;
                            clearMarkers = false;
                        }

                        float zoomChange = cp.zoom - presenter.lastZoom;
                        // Zooming in by more than one level narrows anchorRange to the new visible
                        // radius, so later pan tests use the smaller area; zooming out leaves it
                        // unchanged.
                        if (zoomChange > 1f) {
                            presenter.anchorRange = GeoUtils.getVisibleRadius(googleMap, GeoUtils.DistanceUnit.METERS);
                        }

                        // zooming in on a page that was not full brings no new retails
                        boolean pageComplete = !panned && zoomChange > 0 && presenter.markerStore.getCount() > 0 && presenter.markerStore.getCount() < presenter.pageSize;
                        // A change larger than zoomThreshold in either direction, e.g. 1.5 levels
                        // against a threshold of 1, rebases anchorDistance and lastZoom and marks
                        // a reload, unless the partial-page zoom-in case above applies.
                        if (!pageComplete && presenter.lastZoom > 0f && Math.abs(zoomChange) > zoomThreshold) {
                            presenter.anchorDistance = presenter.anchorRange;
                            presenter.lastZoom = cp.zoom;
                            clearMarkers = true;
                        }

                        // updateZoomState stores the current zoom in lastZoom on every call; on an
                        // expanded-mode crossing executed stays true, otherwise the reload follows
                        // clearMarkers.
                        if (!presenter.updateZoomState(googleMap)) {
                            executed = clearMarkers;
                        }
                    }
                }

                if (executed) {
                    ((PurchaseIntentRetailsView) presenter.view).reloadRetails();
                }
            }

            // Cleared so the next camera move is judged on its own.
            presenter.markerClicked = false;

        } else {
            // Outside LOCATION mode the host is never asked to reload; its current retails are
            // redrawn without fitting bounds, and only when the zoom crosses expandedZoom.
            GoogleMap googleMap = this.map;
            PurchaseIntentRetailsView view = (PurchaseIntentRetailsView) presenter.view;
            boolean clearMarkers = presenter.updateZoomState(googleMap);
            if (clearMarkers) {
                presenter.loadRetailsWithMarkers(googleMap, view.getRetails(), presenter.expandedMode, false);
            }

            presenter.markerClicked = false;
            presenter.cameraMoved = false;
        }
    }

    @Override
    public void refreshMarkers() {
        // Forwards to host.requestCameraUpdate; the presenter calls this at the end of each
        // onBoundsReady.
        this.host.requestCameraUpdate();
    }

    /**
     * Called by the presenter only when fitBounds was set for the load. MODE_THREE builds an
     * update from the marker bounds, MODE_TWO centers on the last known location, and any other
     * search type, or MODE_TWO without a location fix, leaves the camera alone.
     */
    @Override
    public void onBoundsReady(LatLngBounds.Builder bounds) {
        RetailMapPresenter presenter = (RetailMapPresenter) getPresenter();

        int mode = this.host.getSearchType();

        CameraUpdate update = null;
        switch (mode) {
            case PurchaseIntentRetailsView.Mode.MODE_THREE: {
                update = CameraUpdateFactory.a(bounds.build());
            }
            break;
            case PurchaseIntentRetailsView.Mode.MODE_TWO: {
                Location location = LocationTracker.getInstance(presenter.context).lastLocation;
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    update = CameraUpdateFactory.newLatLng(latLng);
                }
            }
            break;
        }

        if (update != null) {
            this.map.a(update);
            // The zoom is capped after the move: with maxFirstZoom 16, a move that lands at zoom
            // 18 gets a second update built from 16.
            if (this.map.getCameraPosition().zoom > presenter.maxFirstZoom) {
                this.map.a(CameraUpdateFactory.a(presenter.maxFirstZoom));
            }
        }
    }

    /**
     * Contract the attaching activity implements: selection notifications, reload and camera
     * requests, and the location mode, search type, map type and current retails that drive
     * loading.
     */
    public interface Host {
        void onRetailMarkerSelected(String retailId);
        void clearPage();
        PickerTypes.LocationType getLocationMode();
        boolean isLocationDisabled();
        List<Retail> getCurrentRetails();
        int getSearchType();
        int getRadiusType();
        void requestCameraUpdate();
    }
}
