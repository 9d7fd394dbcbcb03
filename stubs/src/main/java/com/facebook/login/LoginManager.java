// Stands in for the Facebook SDK's LoginManager. A login starts the Facebook login screen for result (request
// code 0xface); that result, routed by the app through its CallbackManager, completes the login: the account is
// the token named by the system property signin.facebook.token (it becomes the current access token and goes
// to the callback's success), unset means the user cancelled (the callback's cancel).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class LoginManager {
    public static final int REQUEST_CODE = 0xface;
    private static final long TOKEN_LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(e_2 callbackManager, com.facebook.g callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String token = System.getProperty("signin.facebook.token");
            if (token == null || token.isEmpty()) {
                callback.a();
            } else {
                AccessToken accessToken = new AccessToken(token, new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
                AccessToken.setCurrentAccessToken(accessToken);
                callback.a(new g(accessToken));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent login = new Intent("com.facebook.LOGIN").setPackage(activity.getPackageName())
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(login, REQUEST_CODE);
    }
}
