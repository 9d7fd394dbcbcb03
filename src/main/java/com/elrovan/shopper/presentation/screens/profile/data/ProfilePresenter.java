/*
 * Loads and presents the shopper profile for ProfileView. A server load runs through
 * ShopperLoader, and profileLoading stays set until requestProfileDataResponseReceived or onError
 * clears it. accepts writes a shopper's benefits and preferences to the "shopper_data" preferences
 * and saves the shopper. fetchProfileData rebuilds the profile from those stored values through
 * ProfileDataZipper, and showProfile pushes the profile and its summaries to the view. A fresh
 * creation loads from the server, a restoration reuses a saved profile, and onResume refreshes
 * from storage unless a load is in progress.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.shoppers.tasks.ShopperFilter;
import com.elrovan.shopper.profile.ShopperLoader;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.JsonPreferences;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.base2.BasePresenter;

import java.util.List;

import org.json.JSONArray;

public final class ProfilePresenter extends BasePresenter implements ShopperFilter {
    /**
     * Current profile; public because the fragment and its click listeners read it, and
     * ProfileDataZipper takes its full benefit list from it.
     */
    public Shopper profile;
    /**
     * True from loadProfileFromServer until a response or error arrives;
     * ProfileFragment.setConnected and onResume both read it.
     */
    boolean profileLoading = false;

    public ProfilePresenter(ProfileView view) {
        super(view);
    }

    @Override
    public final void onCreate(Context context, Bundle savedInstanceState) {
        super.attach(context);
        // Only a fresh creation loads from the server; a restored one is handled in
        // onViewStateRestored.
        if (savedInstanceState == null) {
            loadProfileFromServer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While a server load is running only the progress is shown; otherwise the profile is
        // rebuilt from stored data.
        if (!this.profileLoading) {
            fetchProfileData();
        } else {
            showProgress();
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        outState.putParcelable("profile", this.profile);
        super.onSaveState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A bundle without a saved profile falls back to a server load.
            if (!savedInstanceState.containsKey("profile")) {
                loadProfileFromServer();
            } else {
                this.profile = savedInstanceState.getParcelable("profile");
                fetchProfileData();
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("profile")) {
            fetchProfileData();
        }
    }

    @Override
    public final void onDestroy() {
        this.profileLoading = false;
        UseCaseCache.pauseUseCase(ShopperLoader.class);
        super.onDestroy();
    }

    public final void loadProfileFromServer() {
        this.profileLoading = true;
        // The context set by attach in onCreate goes to the loader together with this presenter as
        // its ShopperFilter.
        new ShopperLoader(this.context, this).execute();
    }

    @Override
    @com.e.a.h
    public final void onError(AppError error) {
        super.onError(error);
        ((ProfileView) this.view).hideLoading();
        // Clearing the flag lets the next onResume or reconnect rebuild the view instead of only
        // showing progress.
        this.profileLoading = false;
    }

    /**
     * Stores the shopper as the current profile, clears the loading flag and shows it.
     */
    @com.e.a.h
    public final void requestProfileDataResponseReceived(Shopper shopper) {
        this.profileLoading = false;
        this.profile = shopper;
        showProfile();
    }

    @Override
    public final boolean accepts(Shopper shopper) {
        // Writes the three lists as JSON strings under "benefits", "collectives" and "onls", and
        // fetchProfileData reads "onls" and "collectives" back from the same file. commit writes
        // synchronously before the shopper itself is saved, and that save's result is returned.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE).edit();
        JSONArray benefits = ShopperPreferences.benefitsToJson(shopper.getBenefitsSelected());
        JSONArray onls = ShopperPreferences.preferencesToJson(shopper.getOnlActivityPreferences());
        JSONArray collectives = ShopperPreferences.preferencesToJson(shopper.getCollectiveActivityPreferences());
        editor.putString("benefits", benefits.toString());
        editor.putString("collectives", collectives.toString());
        editor.putString("onls", onls.toString());
        editor.commit();
        return ShopperPreferences.saveShopper(this.context, shopper);
    }

    private static String buildPreferencesSummary(List<CustomerActivityPreference> customerActivityPreferenceList) {
        // Joins the names of selected preferences only, so Yoga selected, Chess not and Run
        // selected give "Yoga, Run". A null or empty list gives an empty string.
        if (customerActivityPreferenceList == null || customerActivityPreferenceList.size() == 0) {
            return "";
        }
        StringBuilder summary = new StringBuilder();
        int totalPreferences = customerActivityPreferenceList.size();
        for (int i = 0; i < totalPreferences; i++) {
            CustomerActivityPreference customerActivityPreference = customerActivityPreferenceList.get(i);
            if (customerActivityPreference.isSelected()) {
                // The separator goes before every name after the first, so skipped entries leave
                // no stray commas.
                if (summary.length() > 0) {
                    summary.append(", ");
                }
                summary.append(customerActivityPreference.getName());
            }
        }
        return summary.toString();
    }

    /**
     * Expects profile to be set. It hides loading, fills the shopper and both summaries, then runs
     * showContent so the showcase can appear.
     */
    final void showProfile() {
        ((ProfileView) this.view).hideLoading();
        ProfileView profileView = (ProfileView) this.view;
        profileView.showShopper(this.profile);
        profileView.setOnlsSummary(buildPreferencesSummary(this.profile.getOnlActivityPreferences()));
        profileView.setCollectivesSummary(buildPreferencesSummary(this.profile.getCollectiveActivityPreferences()));
        profileView.showContent();
        hideProgress();
    }

    // Combines the stored shopper, benefits and preferences off the main thread, then shows them.
    private void fetchProfileData() {
        showProgress();
        // The four values are read from preferences when this line runs, because Java evaluates
        // the arguments first. They are passed with ProfileDataZipper in the order its a method
        // expects: shopper, benefits, ONL preferences, collective preferences. ProfileErrorAction,
        // ShopperLoadAction and showProfile are attached with this presenter.
        f.c_2.a(f.c_2.b(ShopperPreferences.getShopper(this.context)), f.c_2.b(ShopperPreferences.getBenefits(this.context)), f.c_2.b(ShopperPreferences.preferencesFromJson(JsonPreferences.loadJsonArray(this.context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE), "onls"))), f.c_2.b(ShopperPreferences.preferencesFromJson(JsonPreferences.loadJsonArray(this.context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE), "collectives"))), new ProfileDataZipper(this)).b(f.g.a_2.a()).a(f.a.b.a_2.a()).a(new ProfileErrorAction(this)).b(new ShopperLoadAction(this)).a((f.c.a_2) this::showProfile).e();
    }
}
