/*
 * Opens a social project's detail screen from a notification held as NotificationBase, using the
 * holder's navigator.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromSocialProject;

final class NotificationBaseRequestClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationBase base;

    private NotificationBaseRequestClickListener(final NotificationViewHolder owner, final NotificationBase base) {
        this.owner = owner;
        this.base = base;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationBase base) {
        return new NotificationBaseRequestClickListener(owner, base);
    }

    @Override
    public final void onClick(final View view) {
        // The base must be a NotificationLinkRequestFromSocialProject, or the cast throws on
        // click. The project id it carries is paired with SOCIAL_PROJECT, not with a customer
        // target.
        owner.navigator.openDetail(((NotificationLinkRequestFromSocialProject) base).getSocialProjectId(), NotificationTargetNavigator.NavigationTarget.SOCIAL_PROJECT);
    }
}
