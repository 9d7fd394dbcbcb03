/*
 * Turns a FindByTokenResponse into a Shopper and, before returning it, sets or clears the
 * pending-notifications flag in ShopperPreferences from the unread count. Both login use cases
 * place it in their chain right after TokenSaveFunc.
 */
package com.elrovan.login;

import android.content.Context;

import com.elrovan.model.client.api.login.responses.findbytoken.FindByTokenResponse;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.mapping.ShopperMapper;

import f.c.e_2;

/**
 * Maps the shopper found by token and sets or clears the pending-notifications flag from its
 * unread count.
 */
final class LoginShopperMapper implements e_2 {
    /**
     * Kept only so ShopperPreferences can be reached each time a response is mapped.
     */
    private final Context context;

    LoginShopperMapper(Context context) {
        this.context = context;
    }

    @Override
    public Object a(Object value) {
        // Any value that is not a FindByTokenResponse throws ClassCastException here.
        FindByTokenResponse response = (FindByTokenResponse) value;
        Long unread = response.getNoReadNotifications();
        // The null check must come first, or unboxing a missing count throws NullPointerException;
        // e.g. 3 marks the flag, while 0 or null clears it.
        if (unread != null && unread > 0) {
            ShopperPreferences.markPendingNotifications(context);
        } else {
            ShopperPreferences.clearPendingNotifications(context);
        }
        return ShopperMapper.toShopper(response);
    }
}
