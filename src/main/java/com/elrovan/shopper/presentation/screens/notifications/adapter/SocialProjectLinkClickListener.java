/*
 * Hands a click on a social-project link request to LinkRequestViewHolder's static handler,
 * passing the holder, the request and the view.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromSocialProject;

final class SocialProjectLinkClickListener implements View.OnClickListener {

    private final LinkRequestViewHolder owner;
    private final NotificationLinkRequestFromSocialProject project;

    private SocialProjectLinkClickListener(final LinkRequestViewHolder owner, final NotificationLinkRequestFromSocialProject project) {
        this.owner = owner;
        this.project = project;
    }

    public static View.OnClickListener create(final LinkRequestViewHolder owner, final NotificationLinkRequestFromSocialProject project) {
        return new SocialProjectLinkClickListener(owner, project);
    }

    @Override
    public final void onClick(final View view) {
        // The handler is static and takes the owner as an argument, so one method serves every
        // row. The per-row data lives only in this listener's captured fields.
        LinkRequestViewHolder.onSocialProjectClicked(owner, project, view);
    }
}
