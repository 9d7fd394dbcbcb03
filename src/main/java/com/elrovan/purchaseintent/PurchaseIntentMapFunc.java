/*
 * Turns a purchase-intention response into a PurchaseIntentResult. The response's data entries
 * become Retail objects through PurchaseIntentResponseMapper, a missing overall maximum discount
 * becomes 0, and the search key is copied unchanged. PurchaseIntentTask places one instance in its
 * chain just before PurchaseIntentResultCallback, which caches the result.
 */
package com.elrovan.purchaseintent;

import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.PurchaseIntentionResponse;
import com.elrovan.model.entities.PurchaseIntentResult;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.purchaseintent.mapper.PurchaseIntentResponseMapper;

import f.c.e_2;

import java.util.List;

final class PurchaseIntentMapFunc
        implements e_2 {

    private final PurchaseIntentTask owner;

    //########################################

    PurchaseIntentMapFunc(final PurchaseIntentTask owner) {
        this.owner = owner;
    }

    //########################################

    @Override
    public final Object a(Object purchaseIntentObj) {
        // The argument arrives untyped, so anything but a PurchaseIntentionResponse throws
        // ClassCastException here, and a null response fails at getData inside toRetails.
        final PurchaseIntentionResponse purchaseIntent = (PurchaseIntentionResponse) purchaseIntentObj;
        final PurchaseIntentResult ret;

        //Inicializa los comercios finales afiliados (con y sin descuento).
        final List<Retail> retails = PurchaseIntentResponseMapper.toRetails(purchaseIntent);
        //Asigna el valor de descuento mas alto
        final float maxDiscountQty = purchaseIntent.getMaxDiscount() != null ? purchaseIntent.getMaxDiscount().floatValue() : 0F;
        //Obtiene la palabra buscada.
        final String searchKey = purchaseIntent.getSearchKey();

        //Construccion del objeto resultado.
        ret = new PurchaseIntentResult(retails, maxDiscountQty, searchKey);

        return ret;
    }
}
