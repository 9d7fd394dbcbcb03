/*
 * Screen contract that the card presenter calls to draw a LoyaltyCard once it is loaded or
 * restored.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.idxcard;

import com.elrovan.model.entities.LoyaltyCard;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface PurchaseIntentIdentificationCardView extends BaseView {
    void showLoyaltyCard(LoyaltyCard card);
}
