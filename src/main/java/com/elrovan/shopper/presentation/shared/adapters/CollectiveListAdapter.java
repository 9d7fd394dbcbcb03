/*
 * Shows Collective entries in a RecyclerView, handing card creation to a CollectiveCardFactory and
 * binding each card by casting it to the type parameter. Every row comes from the same factory
 * call, since viewType is ignored. The list is read live, so callers change it in place and then
 * call refresh to redraw.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.cards.contract.factory.CollectiveCardFactory;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;

import java.util.List;

public class CollectiveListAdapter<T extends CollectiveCardBase> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<Collective> collectives;
    private CollectiveCardFactory holderFactory;

    public CollectiveListAdapter(List<Collective> collectives, CollectiveCardFactory holderFactory) {
        this.collectives = collectives;
        this.holderFactory = holderFactory;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders from the factory must be CollectiveCardBase instances, or the cast on the next
        // line fails at bind time.
        final Collective collective = collectives.get(position);
        ((T) holder).bind(holder.itemView.getContext(), collective);
    }

    @Override
    public final int getItemCount() {
        return collectives.size();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
