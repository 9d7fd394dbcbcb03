/*
 * Takes the success value handed to it in the onl removal chain and posts it, as a Boolean, to
 * SharedCaches' secondary cache.
 */
package com.elrovan.domain.shoppers.tasks.activities.onl;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class OnlRemoveResultAction implements b_2 {
    private final RemoveOnlActivityTask owner;

    OnlRemoveResultAction(RemoveOnlActivityTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object success) {
        // A non-Boolean value throws ClassCastException at this cast.
        SharedCaches.getSecondaryCache().post((Boolean) success);
    }
}
