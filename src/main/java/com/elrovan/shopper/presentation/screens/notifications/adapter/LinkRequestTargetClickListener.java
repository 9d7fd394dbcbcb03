/*
 * When clicked, opens the donation-customer detail for the customer named in a link request, using
 * the holder's navigator.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationLinkRequest;

final class LinkRequestTargetClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationLinkRequest request;

    private LinkRequestTargetClickListener(final NotificationViewHolder owner, final NotificationLinkRequest request) {
        this.owner = owner;
        this.request = request;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationLinkRequest request) {
        return new LinkRequestTargetClickListener(owner, request);
    }

    @Override
    public final void onClick(final View view) {
        // The call reuses getCustomerId but pairs it with DONATION_CUSTOMER. The id passed is
        // identical to the one the other link-request listeners send; only the target differs.
        owner.navigator.openDetail(request.getCustomerId(), NotificationTargetNavigator.NavigationTarget.DONATION_CUSTOMER);
    }
}
