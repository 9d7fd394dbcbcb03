package com.elrovan.purchaseintent.mapper;

import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.Datum;
import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.PurchaseIntentionResponse;
import com.elrovan.model.entities.customers.retail.Retail;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper automatico para hallar una lista de RETAILS desde un PurchaseIntent de la API Jones.
 */
public final class PurchaseIntentResponseMapper {

    //########################################

    public static List<Retail> toRetails(final PurchaseIntentionResponse purchaseIntent) {
        // getData() must be non-null. An empty data list gives an empty list, so callers never
        // receive null.
        final List<Retail> ret;
        if (purchaseIntent.getData().size() > 0) {
            ret = new ArrayList<>();
            for (Datum datum : purchaseIntent.getData()) {
                //El comercio afiliado
                final Retail retail = RetailMapper.toRetail(datum);
                //Obtener el maximo descuento del comercio afiliado
                retail.setMaxDiscount(DiscountMapper.toDiscount(datum.getMaxDiscount()));
                // Retails keep the order of the response data.
                ret.add(retail);
            }
        } else {
            //Sin comercios en la respuesta
            ret = new ArrayList<>();
        }
        return ret;
    }
}
