/*
 * Maps one retail page response into a Retail.RetailList and posts it to the secondary shared
 * cache. Each result becomes a Retail with its location names, main retail type, loyalty card
 * colours, max discount and logo URLs. Each one is marked as linked and added in response order.
 * When the response has a max page count, the raw response is posted before the list.
 */
package com.elrovan.network.retails;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.my_network.responses.retails.Location;
import com.elrovan.model.client.api_jones.my_network.responses.retails.Logos;
import com.elrovan.model.client.api_jones.my_network.responses.retails.LoyaltyCard;
import com.elrovan.model.client.api_jones.my_network.responses.retails.MaxDiscount;
import com.elrovan.model.client.api_jones.my_network.responses.retails.MyNetworkRetailsResponse;
import com.elrovan.model.client.api_jones.my_network.responses.retails.Result;
import com.elrovan.model.client.api_jones.my_network.responses.retails.RetailType;
import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.customers.retail.Retail;

import java.util.ArrayList;
import java.util.List;

import f.c.b_2;

/**
 * Maps the retails response to entities and hands them on.
 */
final class RetailsResponseAction implements b_2 {

    private final RetailsPageLoader owner;

    RetailsResponseAction(RetailsPageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object obj) {
        MyNetworkRetailsResponse response = (MyNetworkRetailsResponse) obj;

        // Get the results of the response
        List<Result> results = response.getResults();

        // Map type
        Retail.RetailList retailList = new Retail.RetailList();
        for (Result result : results) {
            Retail retail = new Retail(result.getId(), result.getName());
            Location location = result.getLocation();
            // Only the level 3 and level 5 location names are kept, and the location must not be
            // null.
            retail.setLocation(new com.elrovan.model.entities.Location(
                    location.getLocationLevel3Name(),
                    location.getLocationLevel5Name())
            );
            List<RetailType> retailTypes = result.getRetailType();
            List<com.elrovan.model.entities.customers.retail.RetailType> retailTypeList = new ArrayList<>();
            // Only the main retail type is kept
            for (RetailType retailType : retailTypes) {
                // With types [A not main, B main, C main], only B is kept because the loop breaks
                // at the first main one; with none main, the list stays empty. The type name fills
                // both name arguments.
                if (retailType.getIsMain()) {
                    retailTypeList.add(
                            new com.elrovan.model.entities.customers.retail.RetailType(
                                    retailType.getRetailTypeId(), retailType.getRetailTypeName(),
                                    retailType.getRetailTypeName(), true
                            )
                    );
                    break;
                }
            }
            retail.setRetailTypeList(retailTypeList);
            // The loyalty card must not be null; its background and font colours are passed to
            // setCardForMyNetwork.
            LoyaltyCard loyaltyCard = result.getLoyaltyCard();
            retail.setCardForMyNetwork(
                    loyaltyCard.getBackgroundColor(),
                    loyaltyCard.getFontColor()
            );
            // A missing max discount leaves the retail's discount null. Inside one, a missing
            // value becomes 0 and a missing link becomes 0.
            MaxDiscount maxDiscount = result.getMaxDiscount();
            retail.setMaxDiscount(
                    maxDiscount == null ?
                            null :
                            new Discount(
                                    maxDiscount.getId(),
                                    maxDiscount.getName(),
                                    maxDiscount.getDiscount() != null ? maxDiscount.getDiscount() : 0f,
                                    maxDiscount.getLink() != null ? maxDiscount.getLink() : 0L,
                                    maxDiscount.getLinkedCustomerName() != null ? maxDiscount.getLinkedCustomerName() : null
                            )
            );
            // This is set to true for every result, whatever the response holds.
            retail.setImLinked(true);
            Logos logos = result.getLogos();
            if (logos != null) {
                // The small logo serves as the icon. A missing size sets that URL to null, and
                // missing logos leave both unset.
                retail.setUrlImageIcon(logos.getSmall() != null ? logos.getSmall().getUrl() : null);
                retail.setUrlImageLarge(logos.getLarge() != null ? logos.getLarge().getUrl() : null);
            }
            retailList.addItem(retail);
        }

        // Hand on the raw response only when it carries paging data
        if (response.getMaxPages() != null) {
            // This is posted before the list, so the paging response reaches the cache first.
            SharedCaches.getSecondaryCache().c(response);
        }

        // Hand on the mapped list
        SharedCaches.getSecondaryCache().c(retailList);
    }

}
