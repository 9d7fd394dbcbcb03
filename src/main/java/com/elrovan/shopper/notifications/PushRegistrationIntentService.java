/*
 * Fetches the current GCM registration token on the service's worker thread and starts a
 * PushTokenTask only when that token differs from the one kept in ShopperPreferences.
 */
package com.elrovan.shopper.notifications;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.push.token.PushTokenTask;
import com.elrovan.shopper.R;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class PushRegistrationIntentService extends IntentService {

    public PushRegistrationIntentService() {
        super("PushRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        final Context context = getApplicationContext();
        final InstanceID instanceID = InstanceID.getInstance(context);
        final String registrationToken;
        try {
            //Retrieve token
            registrationToken = instanceID.getToken(getString(R.string.google_app_id), "GCM");
            final String storedToken =ShopperPreferences.getPushToken(context);

            // Equal tokens do nothing; a null stored token starts the task with the new token
            // only, while a stored "A" against a fresh "B" passes both tokens to it.
            if(storedToken == null || !storedToken.equals(registrationToken))
            {
                if(storedToken == null)
                {
                    new PushTokenTask(context,registrationToken).execute();
                }
                else
                {
                    new PushTokenTask(context,registrationToken,storedToken).execute();
                }
            }
        } catch (IOException e) {
            // A failed token fetch is only logged, and no retry is scheduled here.
            e.printStackTrace();
        }
    }
}
