/*
 * Maps a RegisterShopperResponse to its shopper ID as a Long, which RegisterSuccessAction then
 * caches.
 */
package com.elrovan.shopper.register;

import com.elrovan.model.client.api.register.responses.RegisterShopperResponse;

import f.c.e_2;

final class ShopperIdMapper implements e_2 {
    /**
     * One shared instance is enough because the mapper holds no state.
     */
    private static final ShopperIdMapper INSTANCE = new ShopperIdMapper();

    private ShopperIdMapper() {
    }

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Long a(Object value) {
        RegisterShopperResponse response = (RegisterShopperResponse) value;
        return response.shopperId;
    }
}
