/*
 * Holds one public boolean, exists, which defaults to false.
 */
package com.elrovan.model.client.api.responses.shopper;

public class ExistsLoginResponse {
    public boolean exists;
}
