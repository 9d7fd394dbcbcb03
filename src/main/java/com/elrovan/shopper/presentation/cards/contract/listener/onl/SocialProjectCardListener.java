package com.elrovan.shopper.presentation.cards.contract.listener.onl;

import com.elrovan.model.entities.customers.socialproject.SocialProject;

/**
 * Listens to the UI events of a {@link SocialProject} card.
 */
public interface SocialProjectCardListener extends OnlCardListener {

    /**
     * Adds social project clicks on top of the Onl card events.
     */
    void onSocialProjectClick(SocialProject socialProject);
}
