/*
 * Relays the unread-notifications broadcast to a listener supplied at construction. The static
 * sender fires that broadcast, and each registered instance calls onUnread with no payload.
 */
package com.elrovan.shopper.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UnreadNotificationsReceiver extends BroadcastReceiver {
	private UnreadNotificationsReceiver.UnreadListener listener;

	public UnreadNotificationsReceiver(UnreadNotificationsReceiver.UnreadListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if(listener != null)
			listener.onUnread();
	}

	public static void sendUnreadBroadcast(final Context context) {
		Intent intent = new Intent();
		// The intent holds only this action, with no extras or target component, so it reaches the
		// receivers whose filter matches the action.
		intent.setAction("broadcast_action_notifications_unread");
		context.sendBroadcast(intent);
	}

	public interface UnreadListener {
		void onUnread();
	}
}
