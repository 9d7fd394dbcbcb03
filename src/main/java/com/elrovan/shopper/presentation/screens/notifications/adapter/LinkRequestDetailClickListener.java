/*
 * Sends a link request's customer id to the holder's navigator on click, asking for the
 * customer-request detail screen.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationLinkRequest;

final class LinkRequestDetailClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationLinkRequest request;

    private LinkRequestDetailClickListener(final NotificationViewHolder owner, final NotificationLinkRequest request) {
        this.owner = owner;
        this.request = request;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationLinkRequest request) {
        return new LinkRequestDetailClickListener(owner, request);
    }

    @Override
    public final void onClick(final View view) {
        // The only thing that separates this from LinkRequestClickListener is the CUSTOMER_REQUEST
        // target. Swapping the listeners on a view therefore changes which screen opens for the
        // same id.
        owner.navigator.openDetail(request.getCustomerId(), NotificationTargetNavigator.NavigationTarget.CUSTOMER_REQUEST);
    }
}
