/*
 * Marker callback that stores marker.b() of the newly added marker as the presenter's selectedId;
 * the marker tap handler passes it when redrawing the tapped marker as selected.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view;

import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.marker.MarkerCreator;
import com.google.android.gms.maps.model.Marker;

final class SelectRetailCallback implements MarkerCreator.MarkerCallback {
    private final RetailMapPresenter presenter;

    @Override
    public void onMarkerAdded(Marker marker) {
        presenter.selectedId = marker.b();
    }

    SelectRetailCallback(RetailMapPresenter presenter) {
        this.presenter = presenter;
    }
}
