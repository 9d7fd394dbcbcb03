/*
 * Turns a Retail into MarkerData that holds unselected marker options plus the retail itself;
 * MarkerCreator.createMarkersForList uses it for its list of retails.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.marker;

import android.content.Context;

import com.elrovan.model.entities.customers.retail.Retail;
import com.google.android.gms.maps.model.MarkerOptions;

import f.c.e_2;

/**
 * Convierte un Retail en MarkerData (marcador no seleccionado).
 */
final class RetailMarkerMapper implements e_2 {

    private final Context context;
    private final boolean expanded;
    private final boolean selected;

    RetailMarkerMapper(Context context, boolean expanded) {
        this.context = context;
        this.expanded = expanded;
        // Always false, so buildMarkerOptions never picks a selected layout; expanded chooses
        // between the expanded and plain layouts only for retails with social credit.
        this.selected = false;
    }

    @Override
    public final Object a(Object input) {
        Retail retail = (Retail) input;
        MarkerOptions options = MarkerCreator.buildMarkerOptions(context, retail, expanded, selected);
        return new MarkerCreator.MarkerData(options, retail);
    }
}
