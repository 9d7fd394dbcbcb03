/*
 * Click listener for the contributors toolbar's navigation icon. Each click calls
 * onContributorsNavigateUp on the fragment's host, and instances can only be made through create.
 */
package com.elrovan.shopper.presentation.screens.detail.collective.contributors;

import android.view.View;

final class NavigateUpListener implements View.OnClickListener {

    private final ContributorsFragment fragment;

    private NavigateUpListener(ContributorsFragment fragment) {

        this.fragment = fragment;
    }

    public static View.OnClickListener create(ContributorsFragment fragment) {

        return new NavigateUpListener(fragment);
    }

    @Override
    public final void onClick(View view) {

        fragment.host.onContributorsNavigateUp();
    }
}// end NavigateUpListener class
