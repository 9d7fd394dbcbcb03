/*
 * Drives the home screen by greeting the shopper, checking the installed version against the
 * configured minimum, and showing a campaign. Lifecycle callbacks wire it to the shared
 * LocationTracker, which calls back onPermissionGranted, onPermissionDenied and onLocationResult.
 * A location result starts reverse geocoding, which fills city and refreshes the greeting.
 * onPostCreate starts ConfigTask, whose response may start CampaignTask, whose response fills
 * campaign. Both city and campaign survive recreation through the saved-state bundle, and the view
 * is always cast to HomeView.
 */
package com.elrovan.shopper.presentation.screens.home;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.client.api.responses.shopper.SolidaryWeekResponse;
import com.elrovan.model.client.api.responses.shopper.config.ConfigResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.ConfigPreferences;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.CampaignBanner;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.CampaignManager;
import com.elrovan.shopper.helpers.NetworkUtils;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shoppers.tasks.campaign.CampaignTask;
import com.elrovan.shoppers.tasks.config.ConfigTask;
import com.elrovan.app.helpers.usecases.UseCaseCache;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class HomePresenter extends BasePresenter implements LocationTracker.PermissionCallback, LocationTracker.LocationCallback {

    /**
     * Locality from the last successful reverse geocode. Null makes getGreeting show the
     * detecting-location text.
     */
    private String city;

    /**
     * Built from the last campaign response. Null makes showCampaign hide the campaign, and it is
     * saved only when non-null.
     */
    CampaignManager campaign;

    public HomePresenter(BaseView view) {
        super(view);
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);


        LocationTracker locationTracker = LocationTracker.getInstance(context);

        // With location on, this presenter becomes the tracker's permission and location callback
        // and tracking is enabled. Otherwise tracking is switched off and no callbacks are set
        // here.
        if (AppUtils.isLocationEnabled(context)) {
            Analytics.logScreen(context, "with_geolocation_in_home");

            locationTracker.permissionCallback = this;
            locationTracker.locationCallback = this;
            locationTracker.tracking = true;
        } else {
            Analytics.logScreen(context, "not_geolocation_in_home");

            locationTracker.tracking = false;
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The loading indicator is shown only while no help content URL is stored. The config
        // response hides it again.
        if (ConfigPreferences.getHelpContentUrl(context) == null) {
            showLoading();
        }

        new ConfigTask(context).execute();
    }

    @Override
    public final void onPause() {
        super.onPause();
        LocationTracker.getInstance(context).startForTag(HomePresenter.class.getName());
    }

    @Override
    public final void onStop() {
        super.onStop();
        LocationTracker.getInstance(context).stopForTag(HomePresenter.class.getName());
    }


    @Override
    public final void onDestroy() {
        // Pauses the use cases of both tasks started by this presenter before the base teardown.
        UseCaseCache.pauseUseCase(CampaignTask.class);
        UseCaseCache.pauseUseCase(ConfigTask.class);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        LocationTracker locationTracker = LocationTracker.getInstance(context);
        // Updates resume only when the tracker has not received any location yet.
        if (locationTracker.lastLocation == null)
            locationTracker.resumeLocationUpdates();

        showGreeting();
    }

    @Override
    public final void onResume() {
        super.onResume();

        LocationTracker locationTracker = LocationTracker.getInstance(context);

        // Tracking is recomputed on every resume, because location may have been switched on or
        // off while the screen was away.
        locationTracker.tracking = AppUtils.isLocationEnabled(context);

        // Without a location, this presenter's tag is left pending on the tracker. With one, the
        // city lookup runs again at once.
        if (locationTracker.lastLocation == null)
            locationTracker.pendingTag = HomePresenter.class.getName();
        else
            locateUser();
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);

        outState.putString(CITY_KEY, city);
        if (campaign != null)
            outState.putParcelable(CAMPAIGN_KEY, campaign);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Each key is read only if present, so a missing key keeps the current value. The greeting
        // is then redrawn with any restored city.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(CITY_KEY))
                city = savedInstanceState.getString(CITY_KEY);

            if (savedInstanceState.containsKey(CAMPAIGN_KEY))
                campaign = savedInstanceState.getParcelable(CAMPAIGN_KEY);
        }

        showGreeting();
    }

    @h
    public void onExecuteUseCaseGetConfigResponse(ConfigResponse response) {
        hideLoading();

        // The version check and campaign loading run only when the stored shopper id is greater
        // than -1.
        if (ShopperPreferences.getShopperId(context) > -1) {
            //check app version
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                int version = packageInfo.versionCode;

                long validVersion = response.getMinVersion();

                // For example, versionCode 40 against a minimum of 42 asks the view to require an
                // update, while 42 or more does nothing.
                if (version < validVersion) {
                    ((HomeView) view).showUpdateRequired();
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            // Campaign loading needs both the server's solidary-week flag and the
            // campaigns_enabled resource. The loading indicator stays up until
            // onGetCampaignResponse hides it.
            if (response.getSolidaryWeekActivated() && context.getResources().getBoolean(R.bool.campaigns_enabled)) {
                showLoading();
                new CampaignTask(context).execute();
            }
        }
    }

    @Override
    @h
    public void onError(AppError error) {
        super.onError(error);
    }

    @h
    public void onGetCampaignResponse(SolidaryWeekResponse response) {
        hideLoading();

        new StringBuilder("obtained campaign: ").append(response.getCampaignId());

        // The view receives the manager only when one was created. showCampaign then shows the
        // banner and popup, or hides the campaign if campaign is null.
        this.campaign = CampaignManager.CreateWithSolidaryWeek(context, response);
        if (campaign != null)
            ((HomeView) view).showCampaign(campaign);

        showCampaign();
    }

    @Override
    public final void onPermissionGranted() {
        LocationTracker.getInstance(context).startLocationUpdates();
    }

    @Override
    public final void onPermissionDenied() {
        String greeting = context.getString(R.string.hello_without_location, getShopperName());

        ((HomeView) view).showGreeting(greeting);
    }

    // region location

    @Override
    public final void onLocationResult(Location location, boolean onTimeout) {
        // The location and onTimeout arguments are not read, because locateUser uses the tracker's
        // lastLocation. Afterwards tracking and updates are marked off and the tracker is started
        // for this tag.
        locateUser();

        LocationTracker locationTracker = LocationTracker.getInstance(context);
        String tag = HomePresenter.class.getName();

        locationTracker.tracking = false;
        locationTracker.updatesActive = false;
        locationTracker.startForTag(tag);
    }

    /**
     * Location off gives the no-location greeting. Location on without a city gives the detecting
     * text, and otherwise the greeting uses the name and city.
     */
    public final String getGreeting() {
        String shopperName = getShopperName();

        return AppUtils.isLocationEnabled(context) ?
                (city == null ? context.getString(R.string.hello_detecting_location, shopperName) :
                        context.getString(R.string.hello, shopperName, city)) : context.getString(R.string.hello_without_location, shopperName);
    }

    /**
     * Uses the first name when it is non-empty and the email otherwise. Returns an empty string
     * when no shopper is stored.
     */
    private String getShopperName() {
        Shopper shopper = ShopperPreferences.getShopper(context);
        return shopper != null ?
                (shopper.getFirstName() != null && shopper.getFirstName().length() > 0 ? shopper.getFirstName() : shopper.getEmail()) :
                "";
    }

    private void showGreeting() {
        ((HomeView) view).showGreeting(getGreeting());
    }

    private void locateUser() {
        // Only one address is requested. An IOException, an empty result or no network all become
        // an empty locality.
        if (LocationTracker.getInstance(context).lastLocation != null) {
            final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            final Location location = LocationTracker.getInstance(context).lastLocation;
            if (location != null) {
                // reverse-geocode on a background thread only when the network is available
                f.c_2<List<Address>> addressesObservable = location != null && NetworkUtils.isNetworkAvailable(context) ? f.c_2.a(() -> {
                    try {
                        return f.c_2.b(geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1));
                    } catch (IOException e) {
                        e.printStackTrace();
                        return f.c_2.b(Collections.<Address>emptyList());
                    }
                }).a(f.g.a_2.b()) :
                        f.c_2.b(Collections.<Address>emptyList());

                addressesObservable.c(addresses -> {
                    if(addresses != null && addresses.size() > 0) {
                        return addresses.get(0).getLocality();
                    } else {
                        return "";
                    }
                }).a(f.a.b.a_2.a()).b(f.g.a_2.b()).a(StackTracePrinter.getInstance()).b(locality -> {
                    // A non-empty locality is stored in city before the greeting is shown, so
                    // later getGreeting calls and saved state use it. An empty one leaves city
                    // unchanged and shows the no-location greeting.
                    if (locality != null && locality.length() > 0) {
                        city = locality;

                        ((HomeView) view).showGreeting(context.getString(R.string.hello, getShopperName(), city));
                    } else {
                        ((HomeView) view).showGreeting(context.getString(R.string.hello_without_location, getShopperName()));
                    }
                }).e();

            }
        } else {
            // With no location received yet, the greeting falls back to the version without a
            // city.
            String greeting = context.getString(R.string.hello_without_location, getShopperName());

            ((HomeView) view).showGreeting(greeting);
        }
    }

    // endregion


    // region campaign

    public final void showCampaign() {
        // Nothing is shown or hidden while the view reports it is not active.
        if (((HomeView) view).isActive()) {
            if (campaign != null) {
                CampaignBanner campaignBanner = campaign.getCampaignBanner();

                ((HomeView) view).showCampaignBanner(campaignBanner.getBannerImageUrl(), campaignBanner.getBannerTitle());

                // The context is cast to android.support.v7.a.f_2 for the popup, so the presenter
                // must be attached to a context of that type.
                campaign.showCampaignPopup((android.support.v7.a.f_2) context);
            } else
                ((HomeView) view).hideCampaign();
        }
    }

    // endregion

    private static final String CITY_KEY = "key_bundle_city";

    /**
     * CITY_KEY and this key name the bundle entries written in onSaveState and read in
     * onViewStateRestored.
     */
    private static final String CAMPAIGN_KEY = "key_bundle_banner";
}
