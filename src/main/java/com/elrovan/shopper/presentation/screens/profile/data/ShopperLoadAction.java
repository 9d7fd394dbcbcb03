/*
 * Receives a loaded Shopper, hides the presenter's loading state and stores the shopper in
 * presenter.profile, where ProfileErrorAction later reads it to show it again.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import com.elrovan.model.entities.Shopper;

import f.c.b_2;

final class ShopperLoadAction implements b_2<Shopper> {

    private final ProfilePresenter presenter;

    ShopperLoadAction(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Shopper shopper) {
        presenter.hideLoading();
        presenter.profile = shopper;
    }
}
