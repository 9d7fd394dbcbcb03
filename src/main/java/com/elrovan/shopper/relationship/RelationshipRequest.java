/*
 * Fetches from the purchase-intent API the relationship between the stored shopper and the shopper
 * ID passed to the constructor, then hands the reply to RelationshipAction. RelationshipAction
 * caches the discount, the loyalty discount and the card. The chain starts from the shopper ID
 * read from preferences when buildObservable runs. The lambda then makes the getRelationship call
 * with the authorization header.
 */
package com.elrovan.shopper.relationship;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.purchase_intent.PurchaseIntentApi;
import com.elrovan.model.client.api_jones.purchase_intent.PurchaseIntentClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

public class RelationshipRequest extends BaseUseCase {
    private long shopperId;
    public RelationshipRequest(Context context, long shopperId) {
        super(context);

        this.shopperId = shopperId;
    }

    @Override
    protected final ApiClient createModel() {
        return new PurchaseIntentClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        final PurchaseIntentClient myModel = (PurchaseIntentClient) model;
        final RelationshipRequest self = this;
        return c_2.b(ShopperPreferences.getShopperId(context))
                .b(f -> {

                    // The lambda treats its argument as the stored ID. It sends that ID after the
                    // requested one: getRelationship(header, requested, stored).
                    long storedId = f;
                    long requestedId = self.shopperId;
                    String header = ShopperPreferences.getAuthorizationHeader(myModel.context);
                    return ApiFactory.createWithContext(PurchaseIntentApi.class, "https://search.retailapp.example/search/v1/shoppers/", myModel.context)
                            .getRelationship(header, requestedId, storedId);

                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new RelationshipAction(this));
    }
}
