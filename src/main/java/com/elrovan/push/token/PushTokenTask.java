/*
 * Registers the device's push token for the stored shopper and saves it locally.
 * AddDeviceTokenFunc sends it, PushTokenSuccessExtractor pulls the success flag and
 * SavePushTokenFunc writes the token to preferences. The two actions at the end then receive the
 * outcome.
 */
package com.elrovan.push.token;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public final class PushTokenTask extends BaseUseCase {

    String pushToken;
    /**
     * Stays null unless the three-argument constructor is used.
     */
    String deviceId = null;

    public PushTokenTask(Context c, String pushToken) { super(c); this.pushToken = pushToken; }
    public PushTokenTask(Context c, String pushToken, String deviceId) { super(c); this.pushToken = pushToken; this.deviceId = deviceId; }

    @Override
    protected ApiClient createModel() {
        return new ConfigClient(context);
    }

    @Override
    public c_2 buildObservable() {
        final ConfigClient api = (ConfigClient) model;

        // The shopper id is read when buildObservable is called, not when the chain runs.
        return c_2.b(ShopperPreferences.getShopperId(context))
                .b(new AddDeviceTokenFunc(this, api))
                .c(PushTokenSuccessExtractor.instance())
                .b(new SavePushTokenFunc(this))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .a(new PushTokenIgnoreAction(this))
                .b(new PushTokenLogAction(this));
    }

}
