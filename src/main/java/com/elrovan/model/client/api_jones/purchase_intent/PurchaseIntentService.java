package com.elrovan.model.client.api_jones.purchase_intent;

/** PurchaseIntentApi under the name these callers use. */
public interface PurchaseIntentService extends PurchaseIntentApi {
}
