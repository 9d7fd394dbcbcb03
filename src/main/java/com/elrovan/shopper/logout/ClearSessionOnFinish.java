/*
 * Callback that ignores the value it receives and reports a finished logout through the given
 * LogoutClient.
 */
package com.elrovan.shopper.logout;

final class ClearSessionOnFinish implements f.c.b_2 {

    private final LogoutClient client;

    ClearSessionOnFinish(LogoutClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object emptyResponse) {
        client.notifyLogout();
    }

}
