/*
 * Click listener for the discounts button, built only through create. It passes the whole current
 * profile from the fragment's ProfilePresenter to ProfileListener.openGroupDiscounts.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import android.view.View;

final class DiscountsClickListener implements View.OnClickListener {
    private final ProfileFragment fragment;

    private DiscountsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProfileFragment fragment) {
        return new DiscountsClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        this.fragment.listener.openGroupDiscounts(((ProfilePresenter) this.fragment.getPresenter()).profile);
    }
}
