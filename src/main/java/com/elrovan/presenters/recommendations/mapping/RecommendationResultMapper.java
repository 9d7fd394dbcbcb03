/*
 * Converts one recommendation Result into a Retail, tolerating missing logos, locations and retail
 * type.
 */
package com.elrovan.presenters.recommendations.mapping;

import com.elrovan.model.client.api_jones.recommendations.responses.retails.Locations;
import com.elrovan.model.client.api_jones.recommendations.responses.retails.Logos;
import com.elrovan.model.client.api_jones.recommendations.responses.retails.Result;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;

import java.util.ArrayList;
import java.util.List;

public final class RecommendationResultMapper {

    /**
     * The Retail is built in one constructor call from values gathered first; getId() and
     * getMaxDiscountLoyalty() are unboxed into primitives.
     */
    public static Retail toRetail(Result source) {
        Logos logos = source.getLogos();
        Locations locations = source.getLocations();

        long id = source.getId();
        final String name = source.getName();
        // Each URL is null when Logos is absent or when that logo size is absent.
        final String logoLarge = ((logos != null) && (logos.getLarge() != null) ? logos.getLarge().getUrl() : null);
        final String logoIcon = ((logos != null) && (logos.getIcon() != null) ? logos.getIcon().getUrl() : null);
        // Only the level 3 and level 5 names are carried over; without Locations the location is
        // null.
        final Location location = (locations != null) ?
                new Location(
                        locations.getLocationLevel3Name(),
                        locations.getLocationLevel5Name()) : null;

        List<RetailType> retailTypeList = new ArrayList<RetailType>();

        com.elrovan.model.client.api_jones.recommendations.responses.retails.RetailType mainRetailType =
                source.getRetailType();
        // The list holds at most one entry, marked main. A retail type with a null id, or none at
        // all, yields an empty list.
        if ((mainRetailType != null) && (mainRetailType.getRetailTypeId() != null)) {
            Long rtId = mainRetailType.getRetailTypeId();
            retailTypeList.add(new RetailType(
                    rtId,
                    mainRetailType.getRetailTypeName(),
                    mainRetailType.getRetailTypeName(),
                    true));
        }

        final float maxDiscountLoyaltyQty = source.getMaxDiscountLoyalty().floatValue();
        final boolean serviceLoyaltyInfo = source.getServiceLoyaltyInfo();
        // The linked flag is always false here, unlike the search mapping, which reads it from the
        // response.
        return new Retail(
                id,
                name,
                logoLarge,
                logoIcon,
                location,
                retailTypeList,
                false,
                maxDiscountLoyaltyQty,
                serviceLoyaltyInfo
        );
    }
}
