/*
 * Holds the register form's selected Location across state saves and reacts to the email-existence
 * result. When the email is not taken it hands off to the navigator; otherwise it shows an
 * email-exists dialog. It receives the view in three roles, and RegisterFragment.submit() calls
 * those roles through formView and callbacks.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.shopper.emailcheck.ExistsLoginRequest;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.c.ApiConnectionListener;
import com.elrovan.shopper.helpers.c.Connectivity;
import com.elrovan.shopper.presentation.base2.BasePresenter;

public final class RegisterPresenter extends BasePresenter {

    /**
     * Written directly by RegisterFragment when a suggestion is chosen and null until then;
     * RegisterFragment.isConnected() treats null as an unfilled field.
     */
    Location selectedLocation;

    ApiConnectionListener formView;
    Connectivity callbacks;

    public RegisterPresenter(RegisterNavigator view, ApiConnectionListener formView, Connectivity callbacks) {
        super(view);
        this.formView = formView;
        this.callbacks = callbacks;
    }

    @Override
    public final void onCreate(Context context, Bundle savedInstance) {
        super.onCreate(context, savedInstance);
        if (savedInstance != null) {
            // Bundle.get returns null for a missing key, so a state saved without a location
            // leaves selectedLocation null.
            this.selectedLocation = (Location) savedInstance.get(KEY_SELECTED_LOCATION);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        UseCaseCache.pauseUseCase(ExistsLoginRequest.class);
    }

    @Override
    public final void onSaveState(Bundle outState) {
        // Nothing is written when no location is set, which is why both restore paths accept a
        // missing key.
        if (this.selectedLocation != null) {
            outState.putParcelable(KEY_SELECTED_LOCATION, this.selectedLocation);
        }
        super.onSaveState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstance) {
        super.onViewStateRestored(savedInstance);
        // Reads the same key as onCreate, so a location restored there is set again here from the
        // same bundle.
        if (savedInstance != null && savedInstance.containsKey(KEY_SELECTED_LOCATION)) {
            this.selectedLocation = (Location) savedInstance.get(KEY_SELECTED_LOCATION);
        }
    }

    @h
    @Override
    public final void onError(AppError error) {
        super.onError(error);
    }

    @h
    public final void emailCheckedResponseReceived(Boolean exists) {
        // exists is a Boolean, so a null value throws NullPointerException on unboxing; both
        // branches hide loading before either moving on through navigateHome or keeping the user
        // on the form with the warning.
        if (!exists) {
            this.hideLoading();
            ((RegisterNavigator) this.view).navigateHome();
        } else {
            this.hideLoading();
            this.showErrorDialog(this.context.getString(R.string.warning),
                    this.context.getString(R.string.error_email_exists),
                    CloseOnDismissListener.create(this));
        }
    }

    private static final String KEY_SELECTED_LOCATION = "key_location";
}
