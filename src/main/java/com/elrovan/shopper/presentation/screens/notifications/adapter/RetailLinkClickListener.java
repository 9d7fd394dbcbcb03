/*
 * Forwards a click on a retail link request to LinkRequestViewHolder's static retail handler,
 * together with the owning holder.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromRetail;

final class RetailLinkClickListener implements View.OnClickListener {

    private final LinkRequestViewHolder owner;
    private final NotificationLinkRequestFromRetail retail;

    private RetailLinkClickListener(final LinkRequestViewHolder owner, final NotificationLinkRequestFromRetail retail) {
        this.owner = owner;
        this.retail = retail;
    }

    public static View.OnClickListener create(final LinkRequestViewHolder owner, final NotificationLinkRequestFromRetail retail) {
        return new RetailLinkClickListener(owner, retail);
    }

    @Override
    public final void onClick(final View view) {
        // Unlike the accept and decline listeners, this one passes the clicked view on to the
        // handler, so the handler can read that view's Context or state.
        LinkRequestViewHolder.onRetailClicked(owner, retail, view);
    }
}
