/*
 * Supplies the collective card factory with view holders. Each holder is inflated from the
 * contributors' collectives list layout and bound to the item contract that was passed to the
 * constructor and stored by the superclass in its listener field.
 */
package com.elrovan.shopper.presentation.adapters.contributors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.CollectiveCardFactory;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;
import com.elrovan.shopper.presentation.collective.list.CollectiveItemContract;
import com.elrovan.shopper.presentation.collective.list.CollectiveViewHolder;

public final class ContributorCollectivesAdapter extends CollectiveCardFactory {

    public ContributorCollectivesAdapter(CollectiveItemContract listener) {
        super(listener);
    }

    @Override
    public final CollectiveCardBase createViewHolder(ViewGroup parent) {
        View parentView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_retail_contributors_collectives, parent, false);
        // The inherited listener is cast back to CollectiveItemContract, the type the constructor
        // accepted, so the holder can report item events to it.
        return new CollectiveViewHolder(parentView, (CollectiveItemContract) listener);
    }
}
