/*
 * Casts its argument to Retail, so any other type throws ClassCastException, and stores it in the
 * secondary shared cache. RetailDetailTask attaches it as the final step of its chain.
 */
package com.elrovan.retaildetail;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.customers.retail.Retail;

import f.c.b_2;

final class RetailDetailResultCallback
        implements b_2 {

    private final RetailDetailTask owner;


    //########################################

    RetailDetailResultCallback(final RetailDetailTask owner) {
        this.owner = owner;
    }

    //###############################################

    /**
     * Almacena el detalle del comercio obtenido.
     */
    @Override
    public final void call(Object oRetailDetail) {
        final Retail retailDetail = (Retail) oRetailDetail;
        SharedCaches.getSecondaryCache().put(retailDetail);
    }
}
