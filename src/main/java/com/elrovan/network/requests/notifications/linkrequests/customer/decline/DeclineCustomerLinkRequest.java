/*
 * Supplies the customer-decline call to LinkRequestAnswer. Its buildObservable then runs
 * done_action for the notification and caches that notification's id.
 */
package com.elrovan.network.requests.notifications.linkrequests.customer.decline;

import android.content.Context;

import com.elrovan.model.client.api.notifications.NotificationsApi;
import com.elrovan.network.requests.notifications.linkrequests.LinkRequestAnswer;

import f.c_2;

/**
 * Declines a customer's link request.
 */
public final class DeclineCustomerLinkRequest extends LinkRequestAnswer {

    /**
     * customerId becomes requesterId in the superclass, and notificationId names the notification
     * that done_action marks afterwards.
     */
    public DeclineCustomerLinkRequest(Context context, long customerId, long notificationId) {
        super(context, customerId, notificationId);
    }

    @Override
    protected c_2 answer(NotificationsApi api, String authorization, long shopperId, long customerId) {
        return api.declineRequestLinkFromCustomer(authorization, shopperId, customerId);
    }
}
