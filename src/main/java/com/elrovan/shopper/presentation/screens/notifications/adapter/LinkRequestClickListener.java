/*
 * Opens a customer detail screen for a link request through the holder's navigator when the view
 * is clicked.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationLinkRequest;

final class LinkRequestClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationLinkRequest request;

    private LinkRequestClickListener(final NotificationViewHolder owner, final NotificationLinkRequest request) {
        this.owner = owner;
        this.request = request;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationLinkRequest request) {
        return new LinkRequestClickListener(owner, request);
    }

    @Override
    public final void onClick(final View view) {
        // The id comes from getCustomerId at click time and is paired with CUSTOMER. The two
        // sibling link-request listeners send the same id but with other targets.
        owner.navigator.openDetail(request.getCustomerId(), NotificationTargetNavigator.NavigationTarget.CUSTOMER);
    }
}
