/*
 * Maps API discount benefit entries one to one, in input order, to Discount entities holding id,
 * name and discount value.
 */
package com.elrovan.loader.detail.mapper;

import com.elrovan.model.client.api_jones.detail.responses.retail.DiscountBenefitList;
import com.elrovan.model.entities.Discount;

import java.util.ArrayList;
import java.util.List;

public final class DiscountMapper {

    public static List<Discount> toDiscounts(List<DiscountBenefitList> discountList) {

        List<Discount> allDiscounts = new ArrayList<>();

        for (DiscountBenefitList discountBenefitList : discountList) {
            // Both numbers arrive boxed and are converted with intValue and floatValue, so each
            // entry must carry them. An empty input list gives an empty result list.
            Discount discount = new Discount(discountBenefitList.getId().intValue(),
                    discountBenefitList.getName(),
                    discountBenefitList.getDiscount().floatValue()
            );

            allDiscounts.add(discount);
        }

        return allDiscounts;
    }
}
