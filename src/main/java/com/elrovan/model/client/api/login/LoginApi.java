/*
 * Declares the shopper login and account endpoints as annotated methods, each returning a c_2
 * typed by its response class. LoginClient gets an implementation from ApiFactory.create with the
 * shoppers base address. Path strings in the annotations are relative to that address. Methods
 * that take an Authorization parameter expect the value ShopperPreferences supplies.
 */
package com.elrovan.model.client.api.login;

import com.elrovan.model.client.api.login.responses.findbytoken.FindByTokenResponse;
import com.elrovan.model.client.api.login.responses.login.LoginResponse;
import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import e.c.a_2;
import e.c.f_2;
import e.c.i;
import e.c.o;
import e.c.p;
import e.c.s;
import e.c.t;

import f.c_2;

import java.util.List;

public interface LoginApi {

    @o(a = "login")
    c_2<LoginResponse> login(
        @t(a = "loginEmail") String email,
        @t(a = "pwd") String password);

    /**
     * Shares the "login" path with the two-argument overload and adds a verificationToken value;
     * Java picks the overload by argument count.
     */
    @o(a = "login")
    c_2<LoginResponse> login(@t(a = "loginEmail") String email,
                             @t(a = "pwd") String password,
                             @t(a = "verificationToken") String token);

    /**
     * provider is a plain int. LoginClient.loginSocial fills it from LoginProvider.code, not from
     * the enum itself.
     */
    @o(a = "loginSocial_v2")
    c_2<LoginResponse> loginSocial(
        @t(a = "provider") int provider,
        @t(a = "token") String token,
        @t(a = "invitationCustomerId") long invitationCustomerId);

    @f_2(a = "findByToken")
    c_2<FindByTokenResponse> findByToken(@i(a = "Authorization") String authorization);

    @p(a = "generateVerificationToken")
    c_2<SuccessResponse> generateVerificationToken(
        @t(a = "loginEmail") String email);

    @p(a = "reset")
    c_2<SuccessResponse> reset(
        @t(a = "resetToken") String resetToken,
        @t(a = "newPwd") String newPwd);

    @o(a = "{shopperId}/addBenefitsList")
    c_2<SuccessResponse> addBenefitsList(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @a_2 List<Integer> benefits);

    @o(a = "{shopperId}/activate")
    c_2<SuccessResponse> activate(@i(a = "Authorization") String authorization,
                                  @s(a = "shopperId") long shopperId);

}
