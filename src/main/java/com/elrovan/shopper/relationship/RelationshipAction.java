/*
 * Splits a relationship reply into three cache entries put into the secondary shared cache in this
 * order. They are the shopper's maximum discount as a Discount, the maximum loyalty discount as a
 * Float, and the loyalty card colours as an entity LoyaltyCard.
 */
package com.elrovan.shopper.relationship;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.responses.relationship.LoyaltyCard;
import com.elrovan.model.client.api_jones.responses.relationship.MaxDiscountForShopper;
import com.elrovan.model.client.api_jones.responses.relationship.RelationshipResponse;
import com.elrovan.model.entities.Discount;

import f.c.b_2;

final class RelationshipAction implements b_2 {
    private final RelationshipRequest request;

    RelationshipAction(RelationshipRequest request) {
        this.request = request;
    }

    @Override
    public void call(Object value) {
        RelationshipResponse response = (RelationshipResponse) value;
        MaxDiscountForShopper maxDiscount = response.getMaxDiscountForShopper();
        // Each field of the maximum discount is unboxed, so a missing maximum discount or a null
        // ID, discount or link throws before anything is cached.
        Discount discount = new Discount(maxDiscount.getId().intValue(), maxDiscount.getName(), maxDiscount.getDiscount().floatValue(), maxDiscount.getLink().longValue(), maxDiscount.getLinkedCustomerName());

        Double maxDiscountLoyalty = response.getMaxDiscountLoyalty();
        // Unlike the other fields, a missing loyalty maximum is allowed and is cached as 0.
        Float loyaltyDiscount = maxDiscountLoyalty != null ? maxDiscountLoyalty.floatValue() : 0f;
        LoyaltyCard loyaltyCard = response.getLoyaltyCard();
        // Written with the full name to tell the entity LoyaltyCard apart from the response type
        // of the same name.
        com.elrovan.model.entities.LoyaltyCard card = new com.elrovan.model.entities.LoyaltyCard(loyaltyCard.getBackgroundColor(), loyaltyCard.getFontColor());
        SharedCaches.getSecondaryCache().put(discount);
        SharedCaches.getSecondaryCache().put(loyaltyDiscount);
        SharedCaches.getSecondaryCache().put(card);
    }
}
