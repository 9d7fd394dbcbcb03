package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromCustomer;

/**
 * Routes a click to onCollectiveClicked. It captures the same fields as
 * CustomerRequestClickListener, so the handler called here is the only difference between them.
 */
final class CustomerClickListener implements View.OnClickListener {

    private final LinkRequestViewHolder owner;
    private final NotificationLinkRequestFromCustomer customer;

    private CustomerClickListener(final LinkRequestViewHolder owner, final NotificationLinkRequestFromCustomer customer) {
        this.owner = owner;
        this.customer = customer;
    }

    public static View.OnClickListener create(final LinkRequestViewHolder owner, final NotificationLinkRequestFromCustomer customer) {
        return new CustomerClickListener(owner, customer);
    }

    @Override
    public final void onClick(final View view) {
        LinkRequestViewHolder.onCollectiveClicked(owner, customer, view);
    }
}
