package com.elrovan.shopper.presentation.cards.contract.listener;

/**
 * Common interface of the listeners to the UI events of a card.
 */
public interface CardListener {

}
