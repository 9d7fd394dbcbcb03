/*
 * Takes the success value handed to it in NotificationToggleTask's chain and posts it, as a
 * Boolean, to SharedCaches' secondary cache.
 */
package com.elrovan.domain.shoppers.tasks.notifications.read;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class ToggleResultAction implements b_2 {
    private final NotificationToggleTask owner;

    ToggleResultAction(NotificationToggleTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object success) {
        // A non-Boolean value throws ClassCastException at this cast.
        SharedCaches.getSecondaryCache().post((Boolean) success);
    }
}
