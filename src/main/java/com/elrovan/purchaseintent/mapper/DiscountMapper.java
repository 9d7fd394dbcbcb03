package com.elrovan.purchaseintent.mapper;

import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.MaxDiscount;
import com.elrovan.model.entities.Discount;

/**
 * Mapper automatico (uno a uno) para hallar un DESCUENTO de PurchaseIntent desde un MaxDiscount
 * de PurchaseIntentResponse.
 */
public final class DiscountMapper {

    //########################################

    public static Discount toDiscount(final MaxDiscount md) {
        // A null MaxDiscount maps to null. Otherwise the id must be non-null, and a missing
        // discount or link becomes 0.
        final Discount ret;
        if (md != null) {
            //Si la respuesta del servicio trajo un descuento
            ret = new Discount(
                    md.getId().intValue(),
                    md.getName(),
                    md.getDiscount() != null ? md.getDiscount().floatValue() : 0F,
                    md.getLink() != null ? md.getLink().intValue() : 0L,
                    md.getLinkedCustomerName() != null ? md.getLinkedCustomerName() : null
            );
        } else {
            //Si la respuesta del servicio no trajo ningun descuento.
            ret = null;
        }
        return ret;
    }
}
