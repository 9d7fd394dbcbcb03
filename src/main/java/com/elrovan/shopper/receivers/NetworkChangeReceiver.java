/*
 * Turns each received broadcast into a connected or disconnected flag from NetworkUtils and passes
 * it, with the context, to the BaseView given at construction, if there is one.
 */
package com.elrovan.shopper.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrovan.shopper.helpers.NetworkUtils;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class NetworkChangeReceiver extends BroadcastReceiver {
	private BaseView callback;

	public NetworkChangeReceiver(BaseView target) {
		this.callback = target;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// Only the CONNECTED type counts as connected; any other type reports false.
		boolean connected = NetworkUtils.getConnectionType(context) == NetworkUtils.ConnectionType.CONNECTED;
		if(callback != null)
			callback.setConnected(context, connected);
	}
}
