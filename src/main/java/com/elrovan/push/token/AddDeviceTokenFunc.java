/*
 * Registers the push token with the shopper service. The incoming long, which PushTokenTask
 * supplies from the stored shopper id, goes out as emailId together with the owner's pushToken and
 * deviceId.
 */
package com.elrovan.push.token;

import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperService;
import com.elrovan.model.client.rest.ServiceFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

final class AddDeviceTokenFunc implements e_2 {
    AddDeviceTokenFunc(PushTokenTask owner, ConfigClient api) { this.owner = owner; this.api = api; }

    private final PushTokenTask owner;
    private final ConfigClient api;

    @Override
    public Object a(Object o) {
        final long emailId = (long) o;
        String pushToken = owner.pushToken;
        // Null when PushTokenTask was built with its two-argument constructor, and then sent as
        // null.
        String deviceId = owner.deviceId;
        String token = ShopperPreferences.getAccessToken(api.context);

        return ServiceFactory.create(ShopperService.class,
                "https://api.store.example/api/v1/Shoppers/", api.context)
                .addDeviceToken(token, emailId, 1, pushToken, deviceId);
    }
}
