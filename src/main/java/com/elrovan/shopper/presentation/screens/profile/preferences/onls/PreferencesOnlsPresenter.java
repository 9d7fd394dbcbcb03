/*
 * Supplies the ONL-specific commands to BasePreferencesPresenter. Selecting or deselecting a
 * preference builds an add or remove ONL activity task with the preference id, and loading builds
 * a PreferencesLoader. The presenter passes itself to those tasks. As an ActivityStore it records
 * a selection change in the "onls" JSON array kept in the "shopper_data" shared preferences.
 * Methods annotated @h forward results to the base class. On pause the add and remove tasks are
 * paused in UseCaseCache, and on destroy the loader is paused.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences.onls;

import android.content.Context;
import android.content.SharedPreferences;

import com.e.a.h;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.JsonPreferences;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.profile.preferences.BasePreferencesPresenter;
import com.elrovan.shopper.presentation.screens.profile.preferences.PreferenceAdapter.OnPreferenceSelectedListener;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.domain.shoppers.tasks.activities.ActivityStore;
import com.elrovan.domain.shoppers.tasks.activities.onl.AddOnlActivityTask;
import com.elrovan.domain.shoppers.tasks.activities.onl.RemoveOnlActivityTask;
import com.elrovan.preferences.load.PreferencesLoader;
import com.elrovan.presenters.UseCase;

import java.util.List;

import org.json.JSONException;

public final class PreferencesOnlsPresenter extends BasePreferencesPresenter
        implements ActivityStore, OnPreferenceSelectedListener {
    // Constructor
    public PreferencesOnlsPresenter(BaseView view, List<CustomerActivityPreference> selectedPreferences) {
        super(view, selectedPreferences);
    }

    // Lifecycle controls

    @Override
    public final void onPause() {
        super.onPause();

        // Both task classes are paused in UseCaseCache by class on every onPause.
        UseCaseCache.pauseUseCase(AddOnlActivityTask.class);
        UseCaseCache.pauseUseCase(RemoveOnlActivityTask.class);
    }

    @Override
    public final void onDestroy() {
        // The loader is paused only here and not in onPause, so a load keeps running while the
        // screen is merely paused.
        UseCaseCache.pauseUseCase(PreferencesLoader.class);

        super.onDestroy();
    }

    // Abstract
    // ========

    @Override
    public final UseCase createSelectCommand(CustomerActivityPreference preference) {
        // The long id is narrowed to int; an id past int range wraps, e.g. 2147483648 becomes
        // -2147483648. The same holds in createDeselectCommand.
        return new AddOnlActivityTask(context, (int) preference.getId(), this);
    }

    @Override
    public final UseCase createDeselectCommand(CustomerActivityPreference preference) {
        return new RemoveOnlActivityTask(context, (int) preference.getId(), this);
    }

    @Override
    public final UseCase createLoadCommand() {
        return new PreferencesLoader(context);
    }

    // ActivityStore
    // ====================

    @h
    @Override
    public final void onError(AppError error) {
        super.onError(error);
    }

    @h
    @Override
    public final void onItemSelectedResponse(Boolean result) {
        super.onItemSelectedResponse(result);
    }

    @Override
    public final Boolean setActivityEnabled(int onlId, boolean enabled) {
        // Starts as false, so a JSONException while reading or updating returns false after the
        // stack trace is printed.
        Boolean success = false;
        try {
            SharedPreferences preferences = context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE);

            // Loads the current "onls" array and passes it, together with the id, the flag and the
            // same key, to updatePreferenceSelection, whose result becomes the return value.
            success = ShopperPreferences.updatePreferenceSelection(preferences, JsonPreferences.loadJsonArray(preferences, "onls"), onlId, enabled, "onls");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return success;
    }

    // Model loaders subscriptions
    // ===========================

    @h
    public final void onGetPreferenceListResponse(CustomerActivityPreference.Data data) {
        // Called with the loader's result; only data.items is passed to the base presenter.
        super.addPreferences(data.items);
    }
}
