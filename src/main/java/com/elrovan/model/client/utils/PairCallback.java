/*
 * Receives a token and a refresh token together, which is how ApiFactory uses it to save both.
 */
package com.elrovan.model.client.utils;

public interface PairCallback {
    void onResult(String token, String refreshToken);
}
