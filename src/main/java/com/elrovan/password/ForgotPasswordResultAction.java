/*
 * Casts its input to Boolean and puts it into the secondary shared cache.
 */
package com.elrovan.password;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class ForgotPasswordResultAction implements b_2 {
    @Override
    public final void call(Object object) {
        SharedCaches.getSecondaryCache().put((Boolean) object);
    }
}
