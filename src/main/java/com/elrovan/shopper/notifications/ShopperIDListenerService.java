package com.elrovan.shopper.notifications;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class ShopperIDListenerService extends InstanceIDListenerService {

    /**
     * Re-runs registration, which sends the new token only if it differs from the stored one.
     */
    @Override
    public final void onTokenRefresh() {
        super.onTokenRefresh();
        // Fetch updated Instance ID token and notify your app's server of any changes (if applicable).
        Intent intent = new Intent(this, PushRegistrationIntentService.class);
        startService(intent);
    }

}
