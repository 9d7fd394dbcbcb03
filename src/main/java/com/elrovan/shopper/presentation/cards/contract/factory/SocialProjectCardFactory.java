/*
 * Specialises OnlCardFactory for social project cards, so subclasses implement createHolder with
 * its narrower return type instead of createViewHolder.
 */
package com.elrovan.shopper.presentation.cards.contract.factory;

import android.view.ViewGroup;

import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;
import com.elrovan.shopper.presentation.cards.holder.SocialProjectCardViewHolder;

/**
 * Facilitates creation of {@link SocialProjectCardViewHolder}s and their subclasses.
 */
public abstract class SocialProjectCardFactory extends OnlCardFactory {

    public SocialProjectCardFactory(final CardListener listener) {

        super(listener);
    }

    /**
     * Satisfies the OnlCardFactory contract by delegating to createHolder, so a caller asking for
     * an OnlCardBase gets a SocialProjectCardViewHolder.
     */
    @Override
    public OnlCardBase createViewHolder(final ViewGroup itemView) {

        return createHolder(itemView);
    }

    public abstract SocialProjectCardViewHolder createHolder(ViewGroup itemView);
}
