/*
 * Binds one notification and its Context to a LinkRequestViewHolder so that a click runs the
 * holder's static decline handler. The three values are fixed when create builds the listener, and
 * every later click reuses them.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.content.Context;
import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationBase;

/**
 * Twin of ContextClickListener with the same captured fields. Only the target,
 * onDeclineClicked, differs, and the clicked view is never forwarded.
 */
final class ContextActionClickListener implements View.OnClickListener {

    private final LinkRequestViewHolder owner;
    private final NotificationBase base;
    private final Context context;

    private ContextActionClickListener(final LinkRequestViewHolder owner, final NotificationBase base, final Context context) {
        this.owner = owner;
        this.base = base;
        this.context = context;
    }

    /**
     * The constructor is private, so this factory is the only way to build the listener. Each call
     * returns a new instance typed as View.OnClickListener.
     */
    public static View.OnClickListener create(final LinkRequestViewHolder owner, final NotificationBase base, final Context context) {
        return new ContextActionClickListener(owner, base, context);
    }

    @Override
    public final void onClick(final View view) {
        LinkRequestViewHolder.onDeclineClicked(owner, base, context);
    }
}
