/*
 * Last step of shopper activation: puts the Shopper that ShopperLoader returns into the secondary
 * shared cache.
 */
package com.elrovan.shopper.activation;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Shopper;

import f.c.b_2;

final class ShopperSaveAction implements b_2 {
    private final ActivateShopperRequest request;

    ShopperSaveAction(ActivateShopperRequest request) {
        this.request = request;
    }

    @Override
    public void call(Object value) {
        // The cast relies on the stage before it producing a Shopper; any other value throws
        // ClassCastException.
        Shopper shopper = (Shopper) value;
        SharedCaches.getSecondaryCache().put(shopper);
    }
}
