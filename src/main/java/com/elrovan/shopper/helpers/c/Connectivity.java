/*
 * Declares two boolean queries, isOnline and hasNetwork, for implementers to answer.
 */
package com.elrovan.shopper.helpers.c;

public interface Connectivity {
    boolean isOnline();
    boolean hasNetwork();
}
