package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromCustomer;

/**
 * Captures the same customer request as CustomerClickListener but dispatches to
 * onOnlClicked, so swapping the two listeners on a view swaps which handler runs.
 */
final class CustomerRequestClickListener implements View.OnClickListener {

    private final LinkRequestViewHolder owner;
    private final NotificationLinkRequestFromCustomer customer;

    private CustomerRequestClickListener(final LinkRequestViewHolder owner, final NotificationLinkRequestFromCustomer customer) {
        this.owner = owner;
        this.customer = customer;
    }

    public static View.OnClickListener create(final LinkRequestViewHolder owner, final NotificationLinkRequestFromCustomer customer) {
        return new CustomerRequestClickListener(owner, customer);
    }

    @Override
    public final void onClick(final View view) {
        LinkRequestViewHolder.onOnlClicked(owner, customer, view);
    }
}
