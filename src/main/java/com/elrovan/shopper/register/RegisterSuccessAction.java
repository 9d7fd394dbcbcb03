/*
 * Takes the Long that ShopperIdMapper returns, unboxes it and stores the new shopper's ID in the
 * secondary shared cache.
 */
package com.elrovan.shopper.register;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class RegisterSuccessAction implements b_2 {
    private final RegisterShopperRequest request;

    RegisterSuccessAction(RegisterShopperRequest request) {
        this.request = request;
    }

    @Override
    public void call(Object value) {
        long shopperId = (Long) value;
        SharedCaches.getSecondaryCache().put(shopperId);
    }
}
