/*
 * Declares the two shopper registration calls. existsLogin passes a login email under the key
 * loginEmail, tagged with the string exists_login, and register passes a ShopperRegisterModel,
 * tagged with the string register.
 */
package com.elrovan.model.client.api.register;

import com.elrovan.model.client.api.register.requests.ShopperRegisterModel;
import com.elrovan.model.client.api.register.responses.RegisterShopperResponse;
import com.elrovan.model.client.api.responses.shopper.ExistsLoginResponse;

import e.c.a_2;
import e.c.f_2;
import e.c.o;
import e.c.t;

import f.c_2;

public interface ShopperApi {

    @f_2(a = "exists_login")
    c_2<ExistsLoginResponse> existsLogin(@t(a = "loginEmail") String loginEmail);

    @o(a = "register")
    c_2<RegisterShopperResponse> register(@a_2 ShopperRegisterModel shopperRegisterRequestModel);

}
