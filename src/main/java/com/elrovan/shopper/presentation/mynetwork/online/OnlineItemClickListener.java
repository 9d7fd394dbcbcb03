/*
 * Forwards a click on an ONL row to the owning holder's listener. It passes along the Onl item
 * that create captured through the private constructor.
 */
package com.elrovan.shopper.presentation.mynetwork.online;

import android.view.View;

import com.elrovan.model.entities.customers.onl.Onl;

/**
 * Click listener for ONL list item views
 */
final class OnlineItemClickListener implements View.OnClickListener {

    private final Onl item;
    private final OnlineItemViewHolder holder;

    private OnlineItemClickListener(OnlineItemViewHolder holder, Onl item) {
        this.holder = holder;
        this.item = item;
    }

    public static View.OnClickListener create(OnlineItemViewHolder holder, Onl item) {
        return new OnlineItemClickListener(holder, item);
    }

    @Override
    public final void onClick(View view) {
        // The listener is fetched from the holder when the click happens, not stored in this
        // object.
        holder.getListener().onOnlClick(item);
    }
}
