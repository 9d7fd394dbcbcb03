/*
 * Builds the pipeline that asks the purchase-intention service which retails match the current
 * shopper's query, then maps and caches the answer. Each constructor fixes one kind of query: a
 * price and amount range with a radius and an empty location, or a location with no price or
 * radius. Both funnel through setParams. buildObservable starts from the stored shopper id, builds
 * a PurchaseIntentRequest from the fields inside a lambda and executes it through the
 * PurchaseIntentClient that createModel supplies. The response then goes to PurchaseIntentMapFunc,
 * and the mapped result goes to PurchaseIntentResultCallback, which puts it into the secondary
 * shared cache.
 */
package com.elrovan.purchaseintent;

import android.content.Context;

import com.client.app.R;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.purchase_intent.PurchaseIntentApi;
import com.elrovan.model.client.api_jones.purchase_intent.PurchaseIntentClient;
import com.elrovan.model.client.api_jones.purchase_intent.PurchaseIntentCall;
import com.elrovan.model.client.api_jones.purchase_intent.request.PurchaseIntentRequest;
import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.PurchaseIntentionResponse;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Product;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.presenters.BaseUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * UseCase para invocar el servicio de purchase intention.
 */
public class PurchaseIntentTask
        extends BaseUseCase {

    /**
     * Query state read by the lambda in buildObservable. setParams fills all of it except
     * minAmount and maxAmount, which only the by-price constructor assigns, so the location
     * constructor leaves them null. intentType is always set to 1.
     */
    private int intentType;
    private Double minPrice;
    private Double maxPrice;
    private Double minAmount;
    private Double maxAmount;
    /**
     * A radius of exactly 0 means no radius parameter is sent at all; see the conversion in
     * buildObservable.
     */
    private float radius;

    private Long productId;
    private Long productParentId;
    private String searchKey;
    private List<RetailType> retailTypes;

    private Location location;

//####################################################################################################

    /**
     * Constructor para intenciones de compra BY PRICE.
     */
    public PurchaseIntentTask(final Context context,
                              final Product product,
                              final String searchKey,
                              final List<RetailType> retailTypes,
                              final Double minPrice,
                              final Double maxPrice,
                              final Double minAmount,
                              final Double maxAmount,
                              final float radius
    ) {
        super(context);
        // Set before setParams, which never touches the two amount fields.
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        setParams(Location.getEmptyLocation(), searchKey, retailTypes, minPrice, maxPrice, radius, product);
    }

    /**
     * Constructor para intencion de compra en una localidad.
     */
    public PurchaseIntentTask(final Context context,
                              final Product product,
                              final String searchKey,
                              final List<RetailType> retailTypes,
                              final Location location) {
        super(context);
        // Passing null prices and a zero radius makes buildObservable send a null radius parameter
        // for location queries.
        setParams(location, searchKey, retailTypes, null, null, 0, product);
    }

//####################################################################################################

    /**
     * Obtiene el modelo desde donde se invocara el servicio remoto de purchase intentions.
     */
    @Override
    protected final ApiClient createModel() {
        // buildObservable casts model to PurchaseIntentClient, so this must keep returning that
        // type or the cast fails when the lambda runs.
        return new PurchaseIntentClient(context);
    }

    /**
     * Invoca a la api de purchase intentions para obtener la lista de comercios afiliados
     * con sus descuentos, especiales de acuerdo al tipo de intencion de compra a realzar.
     */
    @Override
    public final f.c_2 buildObservable() {
        // The shopper id is read once, when the chain is built, and boxed as a Long that the
        // lambda casts back. The auth token, by contrast, is read inside the lambda each time it
        // runs.
        final f.c_2 shopperObservable = f.c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context)));

        return shopperObservable
                .b(
                        shopperId -> {
                            final PurchaseIntentClient client = (PurchaseIntentClient) model;
                            final String token = ShopperPreferences.getAuthToken(client.context);

                            //Radio redondeado hacia arriba, en kilometros
                            final String radiusParam;
                            // Worked cases: radius 0 gives null; 2.3 rounds up to 3 and gives
                            // "3km"; -0.5 rounds up to 0, fails the positive check and gives an
                            // empty string rather than null.
                            if (radius == 0.0F) {
                                radiusParam = null;
                            } else {
                                final int radiusKm = (int) Math.ceil(radius);
                                if (radiusKm > 0.0F) {
                                    radiusParam = String.valueOf(radiusKm) + "km";
                                } else {
                                    radiusParam = "";
                                }
                            }

                            new StringBuilder("API JONES.ShoppersClient.getRetailsWithPurchaseIntent() executing with productId:")
                                    .append(productId).append(" and productIdx:").append(productParentId)
                                    .append(" with radius:").append(radiusParam);

                            final PurchaseIntentRequest request = new PurchaseIntentRequest(
                                    client.context, intentType, (Long) shopperId, minPrice, maxPrice,
                                    minAmount,
                                    maxAmount,
                                    radiusParam, location,
                                    productId, productParentId, searchKey, retailTypes
                            );
                            // The call carries the response and API types, the endpoint path, the
                            // request, a cache lifetime in seconds read from an integer resource,
                            // and a PurchaseIntentCall holding the token and the same request.
                            return client.execute(
                                    PurchaseIntentionResponse.class,
                                    PurchaseIntentApi.class,
                                    "https://search.store.example/search/v1/shoppers/",
                                    "purchase-intention",
                                    request,
                                    client.context.getResources().getInteger(R.integer.cache_seconds_purchase_intent),
                                    new PurchaseIntentCall(client, token, request)
                            );
                        }
                )
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(new PurchaseIntentMapFunc(this))
                .b(new PurchaseIntentResultCallback(this));
    }

//####################################################################################################

    private void setParams(final Location location,
                           final String searchKey,
                           final List<RetailType> retailTypes,
                           final Double minPrice,
                           final Double maxPrice,
                           final float radius,
                           final Product product) {

        //Tipo de intencion de compra fijo
        this.intentType = 1;

        this.location = location;

        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.radius = radius;

        // A null product clears both ids to null rather than failing.
        if (product != null) {
            productId = product.getId();
            productParentId = product.getParentId();
        } else {
            productId = null;
            productParentId = null;
        }

        this.searchKey = searchKey;

        // A null or empty list is replaced by a fresh empty ArrayList, so the request never
        // receives null retail types. A non-empty list is kept by reference, not copied.
        if (retailTypes == null || retailTypes.size() == 0) {
            this.retailTypes = new ArrayList<>();
        } else {
            this.retailTypes = retailTypes;
        }
    }
}
