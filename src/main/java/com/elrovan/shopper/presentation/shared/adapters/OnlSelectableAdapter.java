/*
 * Adds a shared selectable flag to the online list adapter and applies it to every card through
 * bindSelected after the base bind. The flag starts true. A change reaches visible cards only once
 * the adapter is notified, for example via refresh.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.support.v7.widget.RecyclerView;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.cards.holder.OnlCardViewHolder;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;
import com.elrovan.shopper.presentation.cards.contract.factory.OnlCardFactory;

import java.util.List;

public class OnlSelectableAdapter<T extends OnlCardBase> extends OnlListAdapter<T> {
    protected boolean selectable = true;

    public OnlSelectableAdapter(List<Onl> onlItems, OnlCardFactory holderFactory) {
        super(onlItems, holderFactory);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind fills the card first; the holder must then also be an OnlCardViewHolder
        // for the selection step.
        super.onBindViewHolder(holder, position);
        final Onl onlStore = onlItems.get(position);
        OnlCardViewHolder cardHolder = (OnlCardViewHolder) holder;
        holder.itemView.getContext();
        cardHolder.bindSelected(onlStore, selectable);
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
