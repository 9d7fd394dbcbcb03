/*
 * Receives the add chain's value, casts it to Boolean and posts it to the secondary cache from
 * SharedCaches. A non-Boolean value throws ClassCastException before anything is posted.
 */
package com.elrovan.benefits.add;

import com.elrovan.bus.SharedCaches;

final class AddedResultLogger implements f.c.b_2 {

    private final AddBenefitTask owner;

    AddedResultLogger(AddBenefitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object obj) {
        Boolean success = (Boolean)obj;
        StringBuilder stringBuilder = new StringBuilder("Benefit added success:").append(success);
        SharedCaches.getSecondaryCache().post(success);
    }
}
