/*
 * Logs the shopper out: buildObservable reads the stored push token and shopper ID, removes the
 * device token, obtains the logout call, and reports completion through the LogoutCallback given
 * to the constructor. Both ClearSessionOnSuccess and ClearSessionOnFinish call back into
 * notifyLogout.
 */
package com.elrovan.shopper.logout;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

public final class LogoutClient extends BaseUseCase {

    private LogoutCallback logoutCallback;

    public LogoutClient(Context context, LogoutCallback callback) {
        super(context);
        this.logoutCallback = callback;
    }

    @Override
    protected final ApiClient createModel() {
        return new ConfigClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        final ConfigClient api = (ConfigClient) model;
        // Preferences are read once, while the chain is built; the token goes first because
        // RemovePushTokenFunc casts its first argument to String and returns the Long ID that
        // LogoutFunc casts its input to.
        return f.c_2.a(
                f.c_2.b(ShopperPreferences.getPushToken(context)),
                f.c_2.b(ShopperPreferences.getShopperId(context)),
                new RemovePushTokenFunc(api))
                .b(new LogoutFunc(api))
                .a(new ClearSessionOnSuccess(this))
                .a(f.a.b.a_2.a()).b(f.g.a_2.b())
                .b(new ClearSessionOnFinish(this));
    }

    final void notifyLogout() {
        logoutCallback.onLogoutComplete();
    }
}
