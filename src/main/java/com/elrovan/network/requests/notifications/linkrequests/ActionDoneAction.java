/*
 * Casts its input to Long and puts that notification id into the secondary shared cache.
 */
package com.elrovan.network.requests.notifications.linkrequests;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class ActionDoneAction implements b_2 {
    @Override
    public void call(Object notificationId) {
        SharedCaches.getSecondaryCache().put((Long) notificationId);
    }
}
