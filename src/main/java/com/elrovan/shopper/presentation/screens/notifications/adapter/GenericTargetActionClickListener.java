/*
 * When the view is clicked, hands a notification stored as a plain NotificationBase to the
 * holder's TargetActionListener through its action overload.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;

final class GenericTargetActionClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationBase base;

    private GenericTargetActionClickListener(final NotificationViewHolder owner, final NotificationBase base) {
        this.owner = owner;
        this.base = base;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationBase base) {
        return new GenericTargetActionClickListener(owner, base);
    }

    @Override
    public final void onClick(final View view) {
        // The cast chooses the NotificationGenericTargetAction overload at compile time. A base of
        // another type throws ClassCastException only when clicked, never in create.
        owner.targetListener.handleTarget((NotificationGenericTargetAction) base);
    }
}
