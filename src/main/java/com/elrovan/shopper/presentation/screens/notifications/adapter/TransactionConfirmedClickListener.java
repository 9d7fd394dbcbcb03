/*
 * Records an analytics event when a confirmed-transaction notification is clicked, then passes the
 * notification to the holder's confirm callback.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;

final class TransactionConfirmedClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationTransactionConfirmed confirmed;

    private TransactionConfirmedClickListener(final NotificationViewHolder owner, final NotificationTransactionConfirmed confirmed) {
        this.owner = owner;
        this.confirmed = confirmed;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationTransactionConfirmed confirmed) {
        return new TransactionConfirmedClickListener(owner, confirmed);
    }

    @Override
    public final void onClick(final View view) {
        // Logging runs before confirm, so the event is recorded even if confirm throws. The
        // Context comes from the clicked view, and the notification id is sent as its
        // String.valueOf text.
        Analytics.logEventWithData(view.getContext(), "notification_clicked", String.valueOf(confirmed.getId()));
        owner.confirmListener.confirm(confirmed);
    }
}
