/*
 * Converts a from-retails detail response into a Retail.RetailList, one Retail per result in
 * response order. RetailsResultHandler and RetailCustomersResultHandler both use it. Each result's
 * logos, location and main retail type are flattened into plain values before the Retail is built.
 */
package com.elrovan.loader.retails.mapper;

import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.Location;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.Logos;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.MainRetailType;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.Result;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.RetailDetailFromRetailsResponse;
import com.elrovan.model.entities.customers.retail.Retail;

import java.util.ArrayList;
import java.util.List;

public final class RetailMapper {

    public static Retail.RetailList toRetailList(RetailDetailFromRetailsResponse response) {

        Retail.RetailList elements = new Retail.RetailList();

        for (Result res : response.getResults()) {
            Logos retailLogos = res.getLogos();
            Location retailLocation = res.getLocation();

            // The id, isLinked and coalition discount are unboxed, so each result must carry all
            // three.
            long id = res.getId();
            String name = res.getName();
            // A missing large or icon logo gives a null URL, but the logos object itself must be
            // present.
            String largeIconUrl = retailLogos.getLarge() != null ? retailLogos.getLarge().getUrl() : null;
            String iconUrl = retailLogos.getIcon() != null ? retailLogos.getIcon().getUrl() : null;
            // A missing location yields two empty strings rather than null, the same as for
            // collectives.
            com.elrovan.model.entities.Location location = new com.elrovan.model.entities.Location(
                    retailLocation != null ? retailLocation.getLocationLevel3Name() : "",
                    retailLocation != null ? retailLocation.getLocationLevel5Name() : ""
            );
            // The list holds at most one entry, the main retail type. A result without one gets an
            // empty list.
            List<com.elrovan.model.entities.customers.retail.RetailType> retailTypes = new ArrayList<>();
            MainRetailType mainRetailType = res.getMainRetailType();

            if (mainRetailType != null) {
                // The type name fills two constructor arguments, and the boolean argument is
                // always true here.
                com.elrovan.model.entities.customers.retail.RetailType retailType = new com.elrovan.model.entities.customers.retail.RetailType(mainRetailType.getRetailTypeId().longValue(),
                        mainRetailType.getRetailTypeName(),
                        mainRetailType.getRetailTypeName(),
                        true);

                retailTypes.add(retailType);
            }

            boolean isLinked = res.getIsLinked();
            float coalitionDiscount = res.getDiscountCoalition().floatValue();

            // The Retail constructor takes the large URL before the icon URL, the reverse of the
            // order used for Collective.
            Retail retail = new Retail(id, name, largeIconUrl, iconUrl, location, retailTypes, isLinked, coalitionDiscount);

            elements.addItem(retail);
        }

        return elements;
    }
}
