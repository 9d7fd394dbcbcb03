/*
 * Receives a boolean from PushTokenTask's chain. Only when it is true does it build a message
 * naming the owner's push token; false does nothing.
 */
package com.elrovan.push.token;

import f.c.b_2;

final class PushTokenLogAction implements b_2 {
    PushTokenLogAction(PushTokenTask owner) { this.owner = owner; }

    private final PushTokenTask owner;

    @Override
    public void call(Object o) {
        final boolean success = (boolean) o;
        if(success) {
            new StringBuilder()
                    .append("New push token added! ")
                    .append(owner.pushToken)
                    .toString();
        }
    }
}
