/*
 * Forwards a click to a NotificationViewHolder's dismiss callback and passes no notification data.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;

    private DismissClickListener(final NotificationViewHolder owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner) {
        return new DismissClickListener(owner);
    }

    @Override
    public final void onClick(final View view) {
        // dismissListener is read from the holder when the click happens, not at creation, so
        // whatever callback the holder holds at that moment is the one called.
        owner.dismissListener.dismiss();
    }
}
