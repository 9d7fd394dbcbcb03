/*
 * Ignores the value it receives and sends a broadcast with the notifications-unread action and no
 * extras through the owning task's context.
 */
package com.elrovan.notifications.read;

import android.content.Intent;

import f.c.b_2;

final class UnreadBroadcastAction implements b_2 {
    UnreadBroadcastAction(MarkReadTask owner) { this.owner = owner; }

    private final MarkReadTask owner;

    @Override
    public void call(Object o) {
        final Intent notifyBroadcast = new Intent();
        notifyBroadcast.setAction("broadcast_action_notifications_unread");
        owner.context.sendBroadcast(notifyBroadcast);
    }
}
