/*
 * Declares two connection-state queries and a connect request for implementers.
 */
package com.elrovan.shopper.helpers.c;

public interface ApiConnection {

    boolean isConnected();

    boolean isConnecting();

    void connect();
}
