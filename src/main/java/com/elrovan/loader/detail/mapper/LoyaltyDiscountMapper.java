/*
 * Builds LoyaltyDiscount entities from API loyalty entries in input order. Each entry's buy and
 * no-buy interval ids are resolved into interval names by position in the separately supplied
 * interval list.
 */
package com.elrovan.loader.detail.mapper;

import com.elrovan.model.client.api.dics.responses.RetailBenefitIntervalDicResponse;
import com.elrovan.model.client.api_jones.detail.responses.retail.DiscountLoyaltyList;
import com.elrovan.model.entities.LoyaltyDiscount;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyDiscountMapper {

    public static List<LoyaltyDiscount> toLoyaltyDiscounts(List<DiscountLoyaltyList> loyaltyList, List<RetailBenefitIntervalDicResponse> allIntervals) {

        List<LoyaltyDiscount> loyaltyDiscounts = new ArrayList<>();

        for (DiscountLoyaltyList discountLoyaltyList : loyaltyList) {
            // Each interval id is read once and used both as the stored id and for the name
            // lookup. An id of 0 or below means no interval, and its name stays null.
            int buyIntervalId = discountLoyaltyList.getBuysIntervalId().intValue();
            int nonBuyIntervalId = discountLoyaltyList.getNoBuysIntervalId().intValue();

            // allIntervals must hold intervals in id order with no gaps. For example, a buy
            // interval id of 3 reads the name at position 2. An id larger than the list size
            // throws IndexOutOfBoundsException.
            LoyaltyDiscount loyaltyDiscount = new LoyaltyDiscount(discountLoyaltyList.getId().intValue(),
                    discountLoyaltyList.getName(),
                    discountLoyaltyList.getDiscount().floatValue(),
                    discountLoyaltyList.getActivationCondition().intValue(),
                    buyIntervalId,
                    discountLoyaltyList.getDeactivationRule(),
                    nonBuyIntervalId,
                    buyIntervalId > 0 ? allIntervals.get(buyIntervalId - 1).getIntervalName() : null, /* Interval ids begin at 1, but the list starts at 0 */
                    nonBuyIntervalId > 0 ? allIntervals.get(nonBuyIntervalId - 1).getIntervalName() : null /* Interval ids begin at 1, but the list starts at 0 */
            );

            loyaltyDiscounts.add(loyaltyDiscount);
        }

        return loyaltyDiscounts;
    }
}
