/*
 * Decides which identification actions the view shows for one retail and search key. On each start
 * it asks for the user's social points at the retail and, when an Onl is selected, checks whether
 * that Onl is available; the two answers arrive separately and each re-runs
 * refreshSocialPointsState, which offers Onl selection and giving only when points are positive
 * and the Onl is available. onStart also compares the last known location with the retail's and
 * switches the discount buttons to a warning when too far away. Retail, search key, selected Onl
 * and both flags survive recreation through onSaveState and onCreate.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.common.utils.AppUtils;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.loyalty.DonationsLoader;
import com.elrovan.loyalty.OnlProvider;
import com.elrovan.loyalty.TransactionAddLoader;
import com.elrovan.shoppers.socialpoints.SocialPointsTask;
import com.elrovan.model.client.api.retails.responses.SocialPointsCreditResponse;
import com.elrovan.model.client.api_jones.purchase_intent.responses.get_donations.GetDonationsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class IdentificationActionsPresenter extends BasePresenter<IdentificationActionsView> {

    /**
     * Comes from the OnlProvider on first creation or from saved state, and is what giveDiscount
     * and the availability check use.
     */
    public Onl selectedOnl;
    Retail retail;
    String searchKey;

    /**
     * hasGeolocation is fixed in onCreate; hasSocialPoints and isAvailable are the two conditions
     * refreshSocialPointsState needs together.
     */
    private boolean hasGeolocation = false;
    private boolean hasSocialPoints = false;
    private boolean isAvailable = false;

    /**
     * requestInFlight and responseReceived let onConnectivityChanged retry only when no request is
     * running and no answer came yet; isVisible holds the last value passed in, starting true.
     */
    private boolean responseReceived = false;
    private boolean requestInFlight = false;
    private boolean isVisible = true;

    private OnlProvider donationSource;

    public IdentificationActionsPresenter(IdentificationActionsView view,
                                          Retail retail,
                                          String searchKey,
                                          OnlProvider donationSource) {
        super(view);

        this.retail = retail;
        this.searchKey = searchKey;
        this.donationSource = donationSource;
    }

    //region Lifecycle

    @Override
    public void onCreate(Context context, Bundle savedState) {
        super.onCreate(context, savedState);

        // Analytics
        hasGeolocation = AppUtils.isLocationEnabled(context)
                && LocationTracker.getInstance(context).lastLocation != null;

        // Geolocation counts only if location is enabled and the tracker already has a last
        // location; the result is kept for onStart's distance check.
        if (hasGeolocation) {
            Analytics.logEvent(context, "with_geolocation_in_idx");
        } else {
            Analytics.logEvent(context, "not_geolocation_in_idx");
        }

        // On first creation the Onl comes from the provider; on recreation each field is restored
        // with the keys onSaveState writes, so searchKey is read from "is_preferred" and the Onl
        // from "searchkey".
        if (savedState == null) {
            selectedOnl = donationSource.get();

        } else {

            searchKey = savedState.getString("is_preferred");
            retail = savedState.getParcelable("retail");
            selectedOnl = savedState.containsKey("searchkey") ?
                    (Onl) savedState.getParcelable("searchkey") : null;

            hasSocialPoints = savedState.getBoolean("has_socialpoints");
            isAvailable = savedState.getBoolean("is_available");
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // The discount request runs on every start, not only the first.
        requestDiscount();

        final Context context = this.context;
        Resources resources = context.getResources();
        final boolean checkDistance = resources.getBoolean(R.bool.check_distance_to_idx);

        // The distance check is switched by a boolean resource; when it is off both discount
        // buttons act normally.
        if (checkDistance) {

            boolean isClose = true;

            if (hasGeolocation) {

                Location currentLocation = LocationTracker.getInstance(context).lastLocation;

                // A missing retail location, or a latitude or longitude of exactly 0, skips the
                // check and leaves isClose true, as does having no geolocation at all.
                if (currentLocation != null
                        && retail.getLocation() != null
                        && retail.getLocation().getLatitude() != 0
                        && retail.getLocation().getLongitude() != 0) {

                    com.elrovan.model.entities.Location rll = retail.getLocation();
                    Location retailLocation = new Location("");
                    retailLocation.setLatitude(rll.getLatitude());
                    retailLocation.setLongitude(rll.getLongitude());

                    SharedPreferences prefs = context.getSharedPreferences("config_data", Context.MODE_PRIVATE);
                    // The threshold comes from the "config_data" preferences and defaults to 400;
                    // distanceTo returns metres, so with the default a user 450 m away gets
                    // isClose false and only the far-away warning, while at 399 m the buttons
                    // work.
                    float distanceToIdx = prefs.getFloat("distance_to_idx", (float) 400);

                    if (retailLocation.distanceTo(currentLocation) >= distanceToIdx) {
                        isClose = false;
                    }
                }

            } else {
                isClose = true;
            }

            view.setActionsEnabled(isClose);

        } else {
            view.setActionsEnabled(true);
        }
    }

    /**
     * When stopping, pauses through UseCaseCache, by class, the three task types this screen
     * starts.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Cache
        UseCaseCache.pauseUseCase(SocialPointsTask.class);
        UseCaseCache.pauseUseCase(TransactionAddLoader.class);
        UseCaseCache.pauseUseCase(DonationsLoader.class);
    }

    @Override
    public void onConnectivityChanged(boolean visible) {
        super.onConnectivityChanged(visible);

        // Acts only on a change, so starting from true the first false then true pair retries, and
        // only if nothing is pending and no response has come.
        if (isVisible != visible) {
            isVisible = visible;

            if (visible && !requestInFlight && !responseReceived) {
                requestDiscount();
            }
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);

        // Keys must match the reads in onCreate: the search key goes under "is_preferred" and
        // selectedOnl under "searchkey", so renaming one side alone breaks restoring.
        outState.putString("is_preferred", searchKey);
        outState.putParcelable("retail", retail);

        outState.putParcelable("searchkey", selectedOnl);

        outState.putBoolean("has_socialpoints", hasSocialPoints);
        outState.putBoolean("is_available", isAvailable);
    }

    //endregion

    //region Events

    @Override
    @h
    public void onError(AppError error) {

        // Clearing requestInFlight while responseReceived stays false lets onConnectivityChanged
        // send the request again after a failure.
        requestInFlight = false;
        super.onError(error);
    }

    @h
    public void onTransactionDone(Integer transactionId) {

        hideLoading();

        // A non-positive id is treated as a server failure and routed through onError; for example
        // 0 shows the error, while 57 is passed on as "57".
        if (transactionId <= 0) {

            onError(new AppError(context.getString(R.string.error_server)));

        } else {
            view.showTransactionId(String.valueOf(transactionId));
        }
    }

    @h
    public void onSocialPointsReceived(SocialPointsCreditResponse response) {

        resetRequestState();
        hideLoading();

        // Any positive credit counts; the amount itself is not kept.
        hasSocialPoints = (response.socialPoints > 0);

        refreshSocialPointsState();
    }

    @h
    public void onValidateOnlResponse(GetDonationsResponse response) {

        resetRequestState();

        isAvailable = response.getAvailable();

        refreshSocialPointsState();
    }

    private void resetRequestState() {
        requestInFlight = false;
        responseReceived = true;
    }

    /**
     * Example: points 10 with available true shows the select button and updates the give button
     * with selectedOnl; points 0 resets the actions and disables giving; points 10 with
     * isAvailable still false, as when no Onl is selected or its check has not answered, only
     * disables giving.
     */
    private void refreshSocialPointsState() {

        IdentificationActionsView roView = view;

        if (isAvailable && hasSocialPoints) {

            roView.showSelectOnlButton();
            roView.updateGiveDiscountTo(selectedOnl);

        } else {

            if (!hasSocialPoints) {
                roView.resetActions();
            }

            roView.showGiveDiscountDisabled();
        }
    }

    //endregion

    //region Helpers

    private void requestDiscount() {

        // Check if has max discount

        boolean skipRequest = true;

        if (retail != null) {

            // A null max discount counts as 0, and any discount at or below 0 hides every action
            // and sends no request; with a null retail nothing is requested or hidden.
            float discount = retail.getMaxDiscount() != null ? retail.getMaxDiscount().getDiscount() : 0;
            skipRequest = discount <= 0;

            if (skipRequest) {
                view.hideAllActions();
            }
        }

        if (!skipRequest) {

            // Marked in flight before the tasks start, so a connectivity change meanwhile does not
            // send a second request.
            requestInFlight = true;
            showLoading();

            new SocialPointsTask(context, retail.getId()).execute();

            // Check if the selected onl is available

            if (selectedOnl != null) {

                // A SocialProject is checked by its Onl id plus its own id, any other Onl by its
                // id alone; either way the give button shows the checking state until a response
                // refreshes it.
                if (selectedOnl instanceof SocialProject) {

                    long onlId =  ((SocialProject) selectedOnl).getOnlId();
                    long projectId = selectedOnl.getId();
                    view.showCheckingTransaction();

                    new DonationsLoader(context, onlId, projectId).execute();

                } else {

                    long onlId = selectedOnl.getId();
                    view.showCheckingTransaction();

                    new DonationsLoader(context, onlId).execute();
                }

            } else {

                // Without a selected Onl no availability check runs, so isAvailable keeps its
                // current or restored value.
                view.showGiveDiscountDisabled();
            }
        }

    }

    //endregion

}
