package com.elrovan.login;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Shopper;

import f.c.b_2;

/**
 * Puts the logged-in Shopper into the secondary shared cache.
 */
final class LoginShopperAction implements b_2 {
    @Override
    public void call(Object value) {
        SharedCaches.getSecondaryCache().put((Shopper) value);
    }
}
