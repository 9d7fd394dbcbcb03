package com.elrovan.login;

/**
 * Stores the credentials a login answers with (access and refresh token).
 */
public interface CredentialChecker {
    boolean checkCredentials(String email, String password);
}
