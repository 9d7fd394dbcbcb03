/*
 * Final step of the LoyaltyCardLoader chain: casts the mapped value to LoyaltyCard and posts it to
 * SharedCaches.
 */
package com.elrovan.loyalty;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.LoyaltyCard;

import f.c.b_2;

final class LoyaltyCardSaver implements b_2 {
    private final LoyaltyCardLoader parent;

    LoyaltyCardSaver(LoyaltyCardLoader parent){ this.parent = parent; }

    @Override public void call(Object arg) {
        SharedCaches.getInstance().post((LoyaltyCard) arg);
    }
}
