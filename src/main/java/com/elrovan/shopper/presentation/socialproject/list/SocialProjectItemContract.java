package com.elrovan.shopper.presentation.socialproject.list;

import com.elrovan.shopper.presentation.cards.contract.listener.onl.SocialProjectCardListener;

/**
 * Communicates events from {@link SocialProjectViewHolder} to its listener.
 */
public interface SocialProjectItemContract extends SocialProjectCardListener {
}
