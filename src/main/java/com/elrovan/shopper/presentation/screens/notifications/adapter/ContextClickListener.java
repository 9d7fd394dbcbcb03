/*
 * Captures a LinkRequestViewHolder, one notification and a Context at creation. A click then runs
 * the holder's static accept handler with exactly those values, and the clicked view is dropped.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.content.Context;
import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationBase;

final class ContextClickListener implements View.OnClickListener {

    private final LinkRequestViewHolder owner;
    private final NotificationBase base;
    private final Context context;

    private ContextClickListener(final LinkRequestViewHolder owner, final NotificationBase base, final Context context) {
        this.owner = owner;
        this.base = base;
        this.context = context;
    }

    /**
     * This is the only entry point, because the constructor is private. Each call yields a fresh
     * listener, so a rebound row gets new captured values.
     */
    public static View.OnClickListener create(final LinkRequestViewHolder owner, final NotificationBase base, final Context context) {
        return new ContextClickListener(owner, base, context);
    }

    @Override
    public final void onClick(final View view) {
        LinkRequestViewHolder.onAcceptClicked(owner, base, context);
    }
}
