/*
 * Marks a missing network connection with the fixed message no-network and code and status 0.
 */
package com.elrovan.model.client.shared_entities.errors;

public class NoNetworkConnectionError extends AppError {

    public NoNetworkConnectionError() { super("no-network"); }
}
