/*
 * Shows retailers in a RecyclerView, with holders made by a RetailCardFactory that, unlike the
 * other list adapters here, receives the viewType. Each bind casts the holder to the type
 * parameter and fills it from the live retailers list. setSearchQuery pushes a query string into
 * the factory itself, so it affects cards bound afterwards.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.cards.contract.factory.RetailCardFactory;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;
import com.elrovan.shopper.presentation.purchaseintent.delegates.PurchaseIntentRetailDelegate;

import java.util.List;

public class RetailListAdapter<T extends RetailCardBase> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Retail> retailers;

    public RetailCardFactory holderFactory;

    public RetailListAdapter(List<Retail> retailers, RetailCardFactory holderFactory) {
        this.retailers = retailers;
        this.holderFactory = holderFactory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Retail retail = retailers.get(position);

        ((T) holder).bind(holder.itemView.getContext(), retail);
    }

    @Override
    public final int getItemCount() {
        return retailers.size();
    }

    /**
     * Only works when holderFactory is a PurchaseIntentRetailDelegate; with any other factory the
     * cast throws ClassCastException.
     */
    public final void setSearchQuery(String purchaseIntent) {
        ((PurchaseIntentRetailDelegate) holderFactory).purchaseIntent = purchaseIntent;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
