/*
 * Extends ApiConnection with two notifications: onConnected and onConnectionLost.
 */
package com.elrovan.shopper.helpers.c;

public interface ApiConnectionListener extends ApiConnection {

    void onConnected();

    void onConnectionLost();
}
