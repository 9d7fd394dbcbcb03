package com.elrovan.purchaseintent;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.PurchaseIntentResult;

import f.c.b_2;

/**
 * Expects the PurchaseIntentResult built by PurchaseIntentMapFunc. Results of every intent kind
 * are put in the secondary cache the same way.
 */
final class PurchaseIntentResultCallback
        implements b_2 {

    private final PurchaseIntentTask owner;

    //########################################

    PurchaseIntentResultCallback(final PurchaseIntentTask owner) {
        this.owner = owner;
    }

    //###############################################

    /**
     * Almacena el resultado del purchase intent (sin importar si es buscador, intencion por precio
     * o intencion en un geo ubicado).
     */
    @Override
    public final void call(Object oResult) {
        final PurchaseIntentResult intentResult = (PurchaseIntentResult) oResult;
        SharedCaches
                .getSecondaryCache()
                .put(intentResult);
    }
}
