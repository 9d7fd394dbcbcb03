/*
 * Handles a Throwable passed to call by hiding the presenter's loading state and, when a profile
 * was already loaded, showing that profile again in the view.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import f.c.b_2;

final class ProfileErrorAction implements b_2<Throwable> {

    private final ProfilePresenter presenter;

    ProfileErrorAction(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.hideLoading();
        throwable.getMessage();
        if (presenter.profile != null) ((ProfileView) presenter.view).showShopper(presenter.profile);
    }
}
