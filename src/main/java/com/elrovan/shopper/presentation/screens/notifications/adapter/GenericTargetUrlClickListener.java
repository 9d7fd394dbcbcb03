/*
 * Passes a URL-target notification to the holder's TargetActionListener when the bound view is
 * clicked.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetUrl;

final class GenericTargetUrlClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationBase base;

    private GenericTargetUrlClickListener(final NotificationViewHolder owner, final NotificationBase base) {
        this.owner = owner;
        this.base = base;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationBase base) {
        return new GenericTargetUrlClickListener(owner, base);
    }

    @Override
    public final void onClick(final View view) {
        // Casting to NotificationGenericTargetUrl selects the URL overload of handleTarget. A
        // mismatched base is not detected until the click, where the cast throws
        // ClassCastException.
        owner.targetListener.handleTarget((NotificationGenericTargetUrl) base);
    }
}
