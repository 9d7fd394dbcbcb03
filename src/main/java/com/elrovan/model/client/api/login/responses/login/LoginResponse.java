/*
 * Carries the token and refresh strings that the login calls return, as public fields.
 */
package com.elrovan.model.client.api.login.responses.login;

public class LoginResponse {

    public String token;
    public String refresh;

}
