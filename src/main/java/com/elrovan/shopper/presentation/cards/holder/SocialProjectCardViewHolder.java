/*
 * Onl card view holder whose constructor accepts only a SocialProjectCardListener, so
 * getSocialProjectListener can return the stored listener with its narrower type.
 */
package com.elrovan.shopper.presentation.cards.holder;

import android.view.View;

import com.elrovan.shopper.presentation.cards.contract.listener.onl.SocialProjectCardListener;

/**
 * {@link OnlCardBase} whose listener is a {@link SocialProjectCardListener}.
 */
public abstract class SocialProjectCardViewHolder extends OnlCardBase {

    public SocialProjectCardViewHolder(
            final View itemView,
            final SocialProjectCardListener listener
    ) {

        super(itemView, listener);

        initView(itemView);
    }


    // ********************************************************************
    // Public methods
    // ********************************************************************


    public final SocialProjectCardListener getSocialProjectListener() {

        // The cast holds as long as the protected listener field still holds what the constructor
        // received.
        return (SocialProjectCardListener)listener;
    }
}
