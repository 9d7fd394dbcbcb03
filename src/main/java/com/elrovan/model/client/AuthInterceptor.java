/*
 * Adds the stored Authorization header to outgoing requests. When a request already carried that
 * header, it refreshes the token with a synchronous ShopperApi call and rebuilds the request with
 * the new header. One shared instance serves every caller, and getInstance must have set its
 * context and tokenStore first.
 */
package com.elrovan.model.client;

import android.content.Context;
import android.content.SharedPreferences;

import c.aa;
import c.y;

import com.elrovan.model.client.api.ShopperApi;
import com.elrovan.model.client.api.login.responses.login.LoginResponse;
import com.elrovan.model.client.utils.PairCallback;
import com.elrovan.model.data.ShopperPreferences;

import e.l;

import java.io.IOException;

public final class AuthInterceptor implements c.b_2 {
    private static AuthInterceptor instance = null;
    private Context context;
    private PairCallback tokenStore;

    /**
     * synchronized makes refreshes on the shared instance run one at a time.
     */
    @Override
    public final synchronized y a(aa response) throws IOException {
        y result;
        String authorizationHeader = ShopperPreferences.getAuthorizationHeader(this.context);
        y request = response.a();
        // A request without an Authorization header gives null here, which never equals the stored
        // header, so it takes the else branch.
        String requestAuthorization = request.a("Authorization");
        // The stored token was already sent: refresh it and retry with the new one.
        if (authorizationHeader.equalsIgnoreCase(requestAuthorization)) {
            String refreshToken;
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE);
            if (sharedPreferences.contains("refresh")) {
                refreshToken = sharedPreferences.getString("refresh", "");
            } else {
                refreshToken = null;
            }
            LoginResponse loginResponse = (LoginResponse) new l.a_2().a("https://api.store.example/api/v1/shoppers/").a(e.b.a.a_2.a()).a().a(ShopperApi.class).refreshTokenSync(requestAuthorization, refreshToken).a().d();
            if (loginResponse != null) {
                String refresh = loginResponse.refresh;
                String token = loginResponse.token;
                this.tokenStore.onResult(token, refresh);
                // The header is read back from ShopperPreferences, so the retry carries the fresh
                // token only if tokenStore.onResult stored it where getAuthorizationHeader reads
                // it.
                result = request.b().a("Authorization", ShopperPreferences.getAuthorizationHeader(this.context)).a();
            } else {
                // A refresh that returns no body makes this method return null instead of a
                // request.
                result = null;
            }
        } else {
            result = request.b().a("Authorization", authorizationHeader).a();
        }
        return result;
    }

    /**
     * Each call replaces context and tokenStore on the single instance, so the latest caller's
     * values apply to every request.
     */
    public static final AuthInterceptor getInstance(Context context, PairCallback pairCallback) {
        if (instance == null) {
            instance = new AuthInterceptor();
        }
        AuthInterceptor authInterceptor = instance;
        authInterceptor.context = context;
        authInterceptor.tokenStore = pairCallback;
        return instance;
    }

    protected AuthInterceptor() {
    }
}
