/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.elrovan.shopper.mynetwork.collectives;

public interface MyNetworkCollectivesCallback {
}
