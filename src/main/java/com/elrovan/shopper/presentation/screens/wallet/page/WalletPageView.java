/*
 * Lets the presenter update the month page's totals and hide its list.
 */
package com.elrovan.shopper.presentation.screens.wallet.page;

public interface WalletPageView {
  void showTotals(float spent, float donations, float discount);
  void hideList();
}
