/*
 * Routes a click on a notification, held only as NotificationBase, to the direct-action overload
 * of the holder's TargetActionListener.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetActionDirect;

final class NotificationBaseClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationBase base;

    private NotificationBaseClickListener(final NotificationViewHolder owner, final NotificationBase base) {
        this.owner = owner;
        this.base = base;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationBase base) {
        return new NotificationBaseClickListener(owner, base);
    }

    @Override
    public final void onClick(final View view) {
        // This is the third of the three handleTarget overloads, chosen by the cast. If base is
        // not a NotificationGenericTargetActionDirect, the click throws ClassCastException.
        owner.targetListener.handleTarget((NotificationGenericTargetActionDirect) base);
    }
}
