/*
 * Ignores the value it is mapped over and always returns MarkerData built from the retail and
 * flags given at construction, paired with that same retail.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.marker;

import android.content.Context;

import com.elrovan.model.entities.customers.retail.Retail;

import f.c.e_2;

/**
 * Convierte un Retail en MarkerData, con el estado expandido y seleccionado dados.
 */
final class SingleRetailMarkerMapper implements e_2 {
    private final Context context;
    private final Retail retail;
    private final boolean expanded;
    private final boolean selected;

    SingleRetailMarkerMapper(Context context, Retail retail, boolean expanded, boolean selected) {
        this.context = context;
        this.retail = retail;
        this.expanded = expanded;
        this.selected = selected;
    }

    @Override
    public final Object a(Object input) {
        // New marker options and a new MarkerData are built on each call, so repeated calls give
        // separate objects.
        return new MarkerCreator.MarkerData(MarkerCreator.buildMarkerOptions(context, retail, expanded, selected), retail);
    }
}
