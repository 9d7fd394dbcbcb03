/*
 * Collectives flavour of the preference presenter: toggles become AddCollectiveActivityTask or
 * RemoveCollectiveActivityTask calls keyed by the preference id, and the initial list comes from a
 * PreferencesRequest. As the ActivityStore it also records a selection change in the "collectives"
 * JSON array kept in the "shopper_data" shared preferences. Results come back through
 * onItemSelectedResponse, onError and onGetPreferenceListResponse, which defer to the base class
 * so loading and error display stay in one place.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences.collectives;

import android.content.Context;
import android.content.SharedPreferences;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.domain.shoppers.tasks.activities.ActivityStore;
import com.elrovan.domain.shoppers.tasks.activities.collective.AddCollectiveActivityTask;
import com.elrovan.domain.shoppers.tasks.activities.collective.RemoveCollectiveActivityTask;
import com.elrovan.preferences.fetch.PreferencesRequest;
import com.elrovan.presenters.UseCase;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.JsonPreferences;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.profile.preferences.BasePreferencesPresenter;
import com.elrovan.shopper.presentation.screens.profile.preferences.PreferenceAdapter;

import java.util.List;

import org.json.JSONException;

public final class CollectivesPresenter extends BasePreferencesPresenter implements ActivityStore, PreferenceAdapter.OnPreferenceSelectedListener {

    public CollectivesPresenter(BaseView view, List<CustomerActivityPreference> preferences) {
        super(view, preferences);
    }

    @Override
    public final void onPause() {
        // Pauses both task classes in UseCaseCache as well, covering every command
        // createSelectCommand and createDeselectCommand can produce; the load request is not
        // paused here.
        super.onPause();
        UseCaseCache.pauseUseCase(AddCollectiveActivityTask.class);
        UseCaseCache.pauseUseCase(RemoveCollectiveActivityTask.class);
    }

    /*
     * BasePreferencesPresenter
     */

    @Override
    public final UseCase createSelectCommand(CustomerActivityPreference preference) {
        // This presenter is passed to the task as its ActivityStore, and the preference id is cast
        // to int for it.
        return new AddCollectiveActivityTask(context, (int) preference.getId(), this);
    }

    @Override
    public final UseCase createDeselectCommand(CustomerActivityPreference preference) {
        return new RemoveCollectiveActivityTask(context, (int) preference.getId(), this);
    }

    @Override
    public final UseCase createLoadCommand() {
        return new PreferencesRequest(context);
    }

    /*
     * ActivityStore
     */

    @Override
    @h
    public final void onItemSelectedResponse(Boolean result){
        super.onItemSelectedResponse(result);
    }

    @Override
    @h
    public final void onError(final AppError error) {
        super.onError(error);
    }

    @Override
    public final Boolean setActivityEnabled(int id, boolean enabled) {
        // Holds updatePreferenceSelection's result, or false when loading or updating the JSON
        // throws JSONException, after the stack trace is printed.
        Boolean result;
        try {
            SharedPreferences prefs = context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE);

            // The same "collectives" key is given for loading the array and for the update, so
            // both refer to one stored array.
            result = ShopperPreferences.updatePreferenceSelection(prefs, JsonPreferences.loadJsonArray(prefs, "collectives"), id, enabled, "collectives");
        } catch (JSONException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Hands the loaded items to addPreferences, which appends them to the empty list getAdapter
     * created when none were passed in.
     */
    @h
    public final void onGetPreferenceListResponse(CustomerActivityPreference.Data mongoData){
        super.addPreferences(mongoData.items);
    }
}
