/*
 * Passes the access and refresh token of a LoginResponse to the CredentialChecker, then returns
 * the result of LoginClient.findByToken.
 */
package com.elrovan.login;

import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.api.login.responses.login.LoginResponse;

import f.c.e_2;

/**
 * Stores the tokens of a LoginResponse, then loads the shopper they belong to.
 */
final class TokenSaveFunc implements e_2 {
    private final CredentialChecker checker;
    private final LoginClient client;

    TokenSaveFunc(CredentialChecker checker, LoginClient client) {
        this.checker = checker;
        this.client = client;
    }

    @Override
    public Object a(Object value) {
        LoginResponse response = (LoginResponse) value;
        // The token goes in the first argument and the refresh token in the second. The boolean
        // result is not read, so the lookup below runs either way.
        checker.checkCredentials(response.token, response.refresh);
        return client.findByToken();
    }
}
