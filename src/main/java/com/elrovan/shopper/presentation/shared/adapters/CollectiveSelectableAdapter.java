/*
 * Extends the collective list adapter so that each card, after its normal bind, also gets a
 * selection state from one shared selectable flag. The flag starts true and applies to all rows at
 * once. After setSelectable, calling refreshItems rebinds the visible cards so they pick up the
 * new value.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.support.v7.widget.RecyclerView;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.cards.contract.factory.CollectiveCardFactory;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardViewHolder;

import java.util.List;

public final class CollectiveSelectableAdapter<T extends CollectiveCardBase> extends CollectiveListAdapter<T> {
    protected boolean selectable = true;

    public CollectiveSelectableAdapter(List<Collective> collectives, CollectiveCardFactory holderFactory) {
        super(collectives, holderFactory);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first so that bindSelected adjusts a card already filled with the
        // collective's data; the holder must also be a CollectiveCardViewHolder.
        super.onBindViewHolder(holder, position);
        final Collective collective = collectives.get(position);
        CollectiveCardViewHolder cardHolder = (CollectiveCardViewHolder) holder;
        holder.itemView.getContext();
        cardHolder.bindSelected(collective, selectable);
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void refreshItems() {
        notifyDataSetChanged();
    }
}
