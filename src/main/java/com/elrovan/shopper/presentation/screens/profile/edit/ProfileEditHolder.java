/*
 * Presenter for the profile list screen that owns the Shopper being edited and the cached list
 * adapter. It saves the shopper under the profile key and restores it from that key in
 * onActivityCreated. attach and onError only pass through to BasePresenter, with onError annotated
 * @h.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class ProfileEditHolder extends BasePresenter {

    Shopper shopper;
    /**
     * Created lazily by ProfileEditFragment.onCreateView and kept here so later view rebuilds
     * reuse it.
     */
    ProfileEditAdapter listener;

    public ProfileEditHolder(BaseView view, Shopper profile) {
        super(view);
        shopper = profile;
    }

    @Override public final void attach(Context context) {
        super.attach(context);
    }

    @Override public final void onSaveState(Bundle outState) {
        outState.putParcelable("profile", shopper);
        super.onSaveState(outState);
    }

    @Override public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The shopper given to the constructor is replaced only when the saved bundle has a
        // profile entry.
        if (savedInstanceState != null && savedInstanceState.containsKey("profile")) {
            shopper = savedInstanceState.getParcelable("profile");
        }
    }

    @h @Override public final void onError(AppError error) {
        super.onError(error);
    }
}
