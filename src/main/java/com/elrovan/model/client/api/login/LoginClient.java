/*
 * Builds login requests on top of LoginApi. The social login methods are static and use only their
 * arguments, while findByToken reads the stored authorization value through the context that
 * ApiClient holds. Each method asks ApiFactory.create for a LoginApi on every call and returns the
 * resulting c_2 to the caller.
 */
package com.elrovan.model.client.api.login;

import android.content.Context;

import com.elrovan.model.LoginProviders.LoginProvider;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.login.responses.findbytoken.FindByTokenResponse;
import com.elrovan.model.client.api.login.responses.login.LoginResponse;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public final class LoginClient extends ApiClient {

    public LoginClient(final Context context) {
        super(context);
    }

    /**
     * Shortcut for loginSocial with LoginProvider.GOOGLE. It is static, so it needs no Context or
     * client instance.
     */
    public static c_2<LoginResponse> loginWithGoogle(final String token, long invitationCustomerId) {
        return loginSocial(LoginProvider.GOOGLE, token, invitationCustomerId);
    }

    /**
     * A null provider throws NullPointerException on provider.code; invitationId is sent as
     * invitationCustomerId.
     */
    public static c_2<LoginResponse> loginSocial(LoginProvider provider, String token, long invitationId) {
        return ApiFactory.create(LoginApi.class, "https://api.retail.example/api/v1/shoppers/")
                .loginSocial(provider.code, token, invitationId);
    }

    /**
     * Uses create, not the createWithContext that the notification and profile clients call.
     */
    public final c_2<FindByTokenResponse> findByToken() {
        String authorization = ShopperPreferences.getAuthorizationHeader(context);
        return ApiFactory.create(LoginApi.class, "https://api.retail.example/api/v1/shoppers/")
                .findByToken(authorization);
    }

}
