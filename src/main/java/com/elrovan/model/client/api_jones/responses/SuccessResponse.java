/*
 * Carries one boolean success flag, which as a primitive defaults to false.
 */
package com.elrovan.model.client.api_jones.responses;

public class SuccessResponse {

    public boolean success;
}
