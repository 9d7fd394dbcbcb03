/*
 * Passes a click on the location button to the fragment listener's requestLocationPermission. The
 * fragment attaches it only when its key_allow_geo flag is true.
 */
package com.elrovan.shopper.presentation.screens.shared.location;

import android.view.View;

final class GeoClickListener implements View.OnClickListener {
    private final SelectLocationFragment fragment;

    private GeoClickListener(final SelectLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final SelectLocationFragment fragment) {
        return new GeoClickListener(fragment);
    }

    @Override public final void onClick(final View v) {
        fragment.listener.requestLocationPermission();
    }
}
