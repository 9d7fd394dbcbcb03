/*
 * Turns the findByToken reply into a Shopper with ShopperMapper and saves it to preferences before
 * returning it. It also sets the pending-notifications flag from the unread count and clears the
 * customer invitation ID.
 */
package com.elrovan.shopper.activation;

import com.elrovan.model.client.api.login.responses.findbytoken.FindByTokenResponse;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.mapping.ShopperMapper;

import f.c.e_2;

final class ShopperLoader implements e_2 {
    private final ActivateShopperRequest request;

    ShopperLoader(ActivateShopperRequest request) {
        this.request = request;
    }

    @Override
    public Shopper a(Object value) {
        FindByTokenResponse response = (FindByTokenResponse) value;
        Shopper shopper = ShopperMapper.toShopper(response);
        // The message is built but not written anywhere.
        new StringBuilder("notifications not read:").append(response.getNoReadNotifications());

        // For example, an unread count of 3 marks pending notifications, while a count of 0 or
        // below clears the flag.
        if (response.getNoReadNotifications() > 0) {
            ShopperPreferences.markPendingNotifications(request.context);
        } else {
            ShopperPreferences.clearPendingNotifications(request.context);
        }
        ShopperPreferences.clearCustomerInvitationId(request.context);
        ShopperPreferences.saveShopper(request.context, shopper);
        return shopper;
    }
}
