/*
 * Marker callback that sets the presenter's selectedId to null once the replacement marker is
 * added; reloadSelected passes it when redrawing the selected marker unselected.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view;

import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.marker.MarkerCreator;
import com.google.android.gms.maps.model.Marker;

final class ClearSelectionCallback implements MarkerCreator.MarkerCallback {
    private final RetailMapPresenter presenter;

    @Override
    public void onMarkerAdded(Marker marker) {
        presenter.selectedId = null;
    }

   ClearSelectionCallback(RetailMapPresenter presenter) {
        this.presenter = presenter;
    }
}
