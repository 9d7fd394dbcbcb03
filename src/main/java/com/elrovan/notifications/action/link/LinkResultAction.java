package com.elrovan.notifications.action.link;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

/**
 * Puts the Boolean result of a link or unlink into the secondary shared cache.
 */
public final class LinkResultAction implements b_2 {
    @Override
    public final void call(Object success) {
        SharedCaches.getSecondaryCache().put((Boolean) success);
    }
}
