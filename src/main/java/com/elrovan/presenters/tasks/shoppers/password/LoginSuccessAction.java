/*
 * Casts the success flag of the reset call to Boolean and stores it in the secondary shared cache
 * as the final step of PasswordLoginTask.
 */
package com.elrovan.presenters.tasks.shoppers.password;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class LoginSuccessAction implements b_2 {
    private final PasswordLoginTask owner;

    LoginSuccessAction(PasswordLoginTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        SharedCaches.getSecondaryCache().put((Boolean) object);
    }
}
