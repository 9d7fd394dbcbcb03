/*
 * Supplies the customer-accept call to LinkRequestAnswer. Its buildObservable then runs
 * done_action for the notification and caches that notification's id.
 */
package com.elrovan.network.requests.notifications.linkrequests.customer.accept;

import android.content.Context;

import com.elrovan.model.client.api.notifications.NotificationsApi;
import com.elrovan.network.requests.notifications.linkrequests.LinkRequestAnswer;

import f.c_2;

/**
 * Accepts a customer's link request.
 */
public final class AcceptCustomerLinkRequest extends LinkRequestAnswer {

    /**
     * customerId becomes requesterId in the superclass, and notificationId names the notification
     * that done_action marks afterwards.
     */
    public AcceptCustomerLinkRequest(Context context, long customerId, long notificationId) {
        super(context, customerId, notificationId);
    }

    @Override
    protected c_2 answer(NotificationsApi api, String authorization, long shopperId, long customerId) {
        return api.acceptRequestLinkFromCustomer(authorization, shopperId, customerId);
    }
}
