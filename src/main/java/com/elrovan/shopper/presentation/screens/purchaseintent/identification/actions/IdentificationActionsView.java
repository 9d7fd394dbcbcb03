/*
 * Display operations the presenter drives on the identification actions screen: showing a
 * transaction id or chosen Onl, and showing, enabling, disabling or hiding the discount and
 * Onl-selection actions.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.actions;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface IdentificationActionsView extends BaseView {

    void showTransactionId(String transactionId);

    void showSelectedOnl(Onl onl);

    void resetActions();

    void setActionsEnabled(boolean enabled);

    void showSelectOnlButton();

    void showCheckingTransaction();

    void updateGiveDiscountTo(Onl onl);

    void showGiveDiscountDisabled();

    void hideAllActions();

}
