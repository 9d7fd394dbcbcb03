/*
 * Builds retail card view holders for the contributors' retails list. Each holder is inflated from
 * one layout and gets the card type chosen by the caller plus a details flag fixed when the
 * adapter is constructed.
 */
package com.elrovan.shopper.presentation.adapters.contributors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.RetailCardFactory;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;
import com.elrovan.shopper.presentation.retail.list.RetailItemContract;
import com.elrovan.shopper.presentation.retail.list.RetailViewHolder;

public final class ContributorRetailsAdapter extends RetailCardFactory {

    /**
     * Set only in the constructor and passed to every holder that createViewHolder makes, so all
     * cards from one adapter share the same detail setting.
     */
    private boolean includeDetails;

    public ContributorRetailsAdapter(RetailItemContract listener, boolean includeDetails) {
        super(listener);
        this.includeDetails = includeDetails;
    }

    @Override
    public final RetailCardBase createViewHolder(ViewGroup parent, int cardType) {
        // Passing false for attachToRoot leaves attaching the view to the list, while the parent
        // is still used to resolve layout params.
        View parentView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_retail_contributors_retails, parent, false);
        return new RetailViewHolder(parentView, (RetailItemContract) listener, cardType, includeDetails);
    }
}
