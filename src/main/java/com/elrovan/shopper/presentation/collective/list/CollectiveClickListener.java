/*
 * Turns a click on a collective card into a call to the holder's listener. The call carries the
 * collective captured at creation, and the private constructor leaves create as the only way to
 * build one.
 */
package com.elrovan.shopper.presentation.collective.list;

import android.view.View;

import com.elrovan.model.entities.customers.collectives.Collective;

final class CollectiveClickListener implements View.OnClickListener {
    private final CollectiveViewHolder holder;
    private final Collective collective;

    private CollectiveClickListener(CollectiveViewHolder holder, Collective collective) {
        this.holder = holder;
        this.collective = collective;
    }

    public static View.OnClickListener create(CollectiveViewHolder holder, Collective collective) {
        return new CollectiveClickListener(holder, collective);
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the holder when the click happens, not when this object is
        // made.
        holder.listener.onCollectiveClick(collective);
    }
}
