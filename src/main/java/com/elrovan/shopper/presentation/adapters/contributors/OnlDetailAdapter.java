/*
 * Makes social-project card holders for a detail list from the onl detail layout. The generic
 * createViewHolder entry point delegates to createHolder, so both calls produce the same
 * SocialProjectViewHolder, typed as OnlCardBase or as SocialProjectCardViewHolder depending on
 * which method is called.
 */
package com.elrovan.shopper.presentation.adapters.contributors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.SocialProjectCardFactory;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;
import com.elrovan.shopper.presentation.cards.holder.SocialProjectCardViewHolder;
import com.elrovan.shopper.presentation.socialproject.list.SocialProjectItemContract;
import com.elrovan.shopper.presentation.socialproject.list.SocialProjectViewHolder;

public final class OnlDetailAdapter extends SocialProjectCardFactory {

    @Override
    public final OnlCardBase createViewHolder(ViewGroup parent) {
        // Delegating keeps a single inflation path, so changes to the layout or the binding belong
        // in createHolder.
        return createHolder(parent);
    }

    public OnlDetailAdapter(SocialProjectItemContract listener) {
        super(listener);
    }

    @Override
    public final SocialProjectCardViewHolder createHolder(ViewGroup parent) {
        View parentView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_ps_detail_onl, parent, false);
        // The cast restores the contract type that was given to the constructor.
        return new SocialProjectViewHolder(parentView, (SocialProjectItemContract) listener);
    }
}
