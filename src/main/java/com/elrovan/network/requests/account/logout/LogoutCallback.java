package com.elrovan.network.requests.account.logout;

/**
 * The logout completion callback of LogoutClient.
 */
public interface LogoutCallback extends com.elrovan.shopper.logout.LogoutCallback {
}
