/*
 * Converts a LoyaltyCardResponse into a LoyaltyCard entity. It unboxes the numeric and flag
 * fields, maps the card type through LoyaltyCard.create and takes the colours from the card style.
 */
package com.elrovan.loyalty;

import com.elrovan.model.client.api.transactions.responses.loyaltycard.LoyaltyCardResponse;
import com.elrovan.model.entities.LoyaltyCard;

import f.c.e_2;

final class LoyaltyCardMapper implements e_2 {
    private static final LoyaltyCardMapper instance = new LoyaltyCardMapper();

    @Override public LoyaltyCard a(Object arg) {
        LoyaltyCardResponse response = (LoyaltyCardResponse) arg;

        // Both colours are taken only when a non-empty background colour is set
        return new LoyaltyCard(
                response.getTransactionId().longValue(),
                response.getShopperId().longValue(),
                response.getDiscountRate().floatValue(),
                response.getBenefitName(),
                response.getCustomerId().longValue(),
                response.getCustomerName(),
                LoyaltyCard.create(response.getCardType().intValue()),
                response.getCardStyle() != null && response.getCardStyle().getBackgroundColor() != null && !response.getCardStyle().getBackgroundColor().isEmpty()
                        ? response.getCardStyle().getBackgroundColor() : null,
                response.getCardStyle() != null && response.getCardStyle().getBackgroundColor() != null && !response.getCardStyle().getBackgroundColor().isEmpty()
                        ? response.getCardStyle().getFontColor() : null,
                response.getShowShopper().booleanValue());
    }

    private LoyaltyCardMapper(){}

    public static e_2 getInstance() { return instance; }
}
