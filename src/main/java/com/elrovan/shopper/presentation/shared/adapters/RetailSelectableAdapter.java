/*
 * Adds a shared selectable flag to the retailer list adapter and applies it through bindSelected,
 * together with the row's context, after each base bind. The flag starts true and covers every
 * row. Visible cards show a change only after a rebind, for example via refresh.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.support.v7.widget.RecyclerView;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;
import com.elrovan.shopper.presentation.cards.holder.RetailCardViewHolder;
import com.elrovan.shopper.presentation.cards.contract.factory.RetailCardFactory;

import java.util.List;

public class RetailSelectableAdapter<T extends RetailCardBase> extends RetailListAdapter<T> {
    protected boolean selectable = true;

    public RetailSelectableAdapter(List<Retail> retailers, RetailCardFactory holderFactory) {
        super(retailers, holderFactory);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; the holder must also be a RetailCardViewHolder.
        super.onBindViewHolder(holder, position);
        final Retail retail = retailers.get(position);

        ((RetailCardViewHolder) holder).bindSelected(holder.itemView.getContext(), retail, selectable);
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
