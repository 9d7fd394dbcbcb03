package com.elrovan.shopper.presentation.mynetwork.online;

import com.elrovan.shopper.presentation.cards.contract.listener.onl.OnlCardListener;

/**
 * Interface which extends specific ONL list item listener
 *
 */
public interface OnlineItemListener extends OnlCardListener {
}
