/*
 * Shows online stores in a RecyclerView, with one card type made by an OnlCardFactory regardless
 * of viewType. Binding reads the list by position and casts the holder to the type parameter, so
 * the factory's holders must be OnlCardBase. Callers change onlItems in place and call refresh to
 * redraw.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.cards.contract.factory.OnlCardFactory;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;

import java.util.List;

public class OnlListAdapter<T extends OnlCardBase> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<Onl> onlItems;
    private OnlCardFactory holderFactory;

    public OnlListAdapter(List<Onl> onlItems, OnlCardFactory holderFactory) {
        this.onlItems = onlItems;
        this.holderFactory = holderFactory;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions index straight into the live list, so it must not shrink before RecyclerView
        // is notified.
        final Onl retail = onlItems.get(position);
        ((T) holder).bind(holder.itemView.getContext(), retail);
    }

    @Override
    public final int getItemCount() {
        return onlItems.size();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
