/*
 * Receives the remove chain's value, casts it to Boolean and posts it to the secondary cache from
 * SharedCaches, the same target the add flow uses. A non-Boolean value throws ClassCastException.
 */
package com.elrovan.benefits.remove;

import com.elrovan.bus.SharedCaches;

final class RemoveResultLogger implements f.c.b_2 {

    private final RemoveBenefitTask owner;

    RemoveResultLogger(RemoveBenefitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object obj) {
        Boolean removed = (Boolean)obj;
        StringBuilder stringBuilder = new StringBuilder("Benefit removed success:").append(removed);
        SharedCaches.getSecondaryCache().post(removed);
    }
}
