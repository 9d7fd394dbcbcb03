/*
 * Profile-edit presenter for the mandatory address step. Binding a shopper only stores it and
 * shows the location_is_a_must message, and the two event handlers defer entirely to
 * ProfileEditPresenter.
 */
package com.elrovan.shopper.presentation.screens.initial.login.insert_location;

import com.e.a.h;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;
import com.elrovan.shopper.presentation.screens.profile.edit.e.LocationView;

public final class InsertLocationPresenter extends ProfileEditPresenter {

    public InsertLocationPresenter(final BaseView view, final int profileSetting) {
        super(view, profileSetting);
    }

    /**
     * The view must be a LocationView, or the cast throws. The message is shown on every bind,
     * before the user enters anything.
     */
    @Override public void bindShopper(final Shopper shopper) {

        // Guardamos el shopper
        this.shopper = shopper;

        // Avisamos de que la ubicación es obligatoria
        ((LocationView) this.view).showError(this.context.getString(R.string.location_is_a_must));

    }

    @Override @h public void onError(final AppError error) {
        super.onError(error);
    }

    @Override @h public void onProfileChangesDone(final Boolean done) {
        super.onProfileChangesDone(done);
    }

}
