/*
 * Ignores the value handed to call and forwards to LogoutClient.notifyLogout, which fires the
 * registered LogoutCallback.
 */
package com.elrovan.shopper.logout;

final class ClearSessionOnSuccess implements f.c.b_2 {

    private final LogoutClient client;

    ClearSessionOnSuccess(LogoutClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object emptyResponse) {
        client.notifyLogout();
    }

}
