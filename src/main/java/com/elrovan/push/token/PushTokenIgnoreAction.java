/*
 * A callback for PushTokenTask's chain that does nothing with the value it receives.
 */
package com.elrovan.push.token;

import f.c.b_2;

final class PushTokenIgnoreAction implements b_2 {
    PushTokenIgnoreAction(PushTokenTask owner) {this.owner = owner; }

    private final PushTokenTask owner;

    @Override
    public void call(Object o) {
        // do nothing
    }
}
