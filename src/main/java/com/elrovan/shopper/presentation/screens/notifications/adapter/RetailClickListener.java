/*
 * Opens a retail customer's detail screen through the holder's navigator when the bound view is
 * clicked.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

final class RetailClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final Retail retail;

    private RetailClickListener(final NotificationViewHolder owner, final Retail retail) {
        this.owner = owner;
        this.retail = retail;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final Retail retail) {
        return new RetailClickListener(owner, retail);
    }

    @Override
    public final void onClick(final View view) {
        // The retail id is sent with the CUSTOMER target, the same target LinkRequestClickListener
        // uses. The detail screen therefore receives either kind of id in the same way.
        owner.navigator.openDetail(retail.getId(), NotificationTargetNavigator.NavigationTarget.CUSTOMER);
    }
}
