/*
 * Receives social login results; FacebookLoginCallback reports Facebook tokens through
 * onTokenReceived and failures through onError.
 */
package com.elrovan.app.helpers.login;

import com.facebook.FacebookException;

public interface LoginListener{
    void onTokenReceived(String token);
    void onTokenChanged(String newToken);
    void onError(FacebookException error);
    void onCancel();
}
