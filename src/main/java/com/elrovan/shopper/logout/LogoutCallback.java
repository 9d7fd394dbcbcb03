/*
 * Receiver that LogoutClient.notifyLogout invokes, with no arguments, once logout is reported.
 */
package com.elrovan.shopper.logout;

public interface LogoutCallback {
    void onLogoutComplete();
}
