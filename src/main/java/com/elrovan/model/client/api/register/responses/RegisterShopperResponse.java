/*
 * Holds the shopper id returned by a registration; it reads 0 until assigned.
 */
package com.elrovan.model.client.api.register.responses;

public class RegisterShopperResponse {
    public long shopperId;

    public RegisterShopperResponse(){}
}
