/*
 * Builds the body of a purchase intent request from the shopper's position, a search location,
 * product filters and a page index. The constructor copies the plain values, turns the given
 * Location into a nested location object, and uses either retail type ids or product type ids as
 * the filter, never both. The page size comes from an app integer resource, so a Context must be
 * passed in.
 */
package com.elrovan.model.client.api_jones.purchase_intent.request;

import android.content.Context;

import com.app.res.R;
import com.elrovan.model.client.shared_entities.Pagination;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.retail.RetailType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a wrapper for the data in the body request when this app want to make a Purchase Intent
 * request to the api jones.
 */
public class PurchaseIntentRequest {

    /**
     * Flat copy of the location ids sent in the body; the address id of the source Location is
     * stored as id.
     */
    private class PurchaseIntentLocation {
        public long countryId;

        public long locationLevel2Id;

        public long locationLevel3Id;

        public long locationLevel4Id;

        public long locationLevel5Id;

        public String id;

        public PurchaseIntentLocation(long countryId, long locationLevel2Id, long locationLevel3Id, long locationLevel4Id,
                                      long locationLevel5Id, String id) {
            this.countryId = countryId;
            this.locationLevel2Id = locationLevel2Id;
            this.locationLevel3Id = locationLevel3Id;
            this.locationLevel4Id = locationLevel4Id;
            this.locationLevel5Id = locationLevel5Id;
            this.id = id;
        }
    }

    public long shopperId;
    public Double latitude;
    public Double longitude;
    public String radius;
    public PurchaseIntentLocation location;
    public Long productTypeId;
    public Long productTypeIdx;
    public String productName;
    public List<Integer> retailTypeList;
    public Pagination pagination;
    public Double shopperLatitude;
    public Double shopperLongitude;

    public PurchaseIntentRequest(Context context, int pageIndex, long shopperId, Double latitude, Double longitude, Double shopperLatitude,
                                 Double shopperLongitude, String radius, Location location, Long productTypeId, Long productTypeIdx,
                                 String productName, List<RetailType> retailTypeList) {
        this.shopperId = shopperId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        // location must be non-null, because its getters are called directly.
        this.location = new PurchaseIntentLocation(location.getCountryId(),
                location.getLocationLevel2Id(), location.getLocationLevel3Id(), location.getLocationLevel4Id(),
                location.getLocationLevel5Id(), location.getAddressId()
        );

        //si se especifican tipos de tiendas se usan y se anula el tipo de producto.
        if(retailTypeList != null && retailTypeList.size() != 0) {
            // Example: retail types with ids 3 and 7 give retailTypeList [3, 7] and null product
            // type ids, while a null or empty list keeps productTypeId and productTypeIdx and
            // leaves retailTypeList null.
            this.productTypeId = null;
            this.productTypeIdx = null;

            // The field is always null at this point in the constructor, so a new list is created
            // on every call.
            if(this.retailTypeList == null) this.retailTypeList = new ArrayList<>();
            for(RetailType retailType : retailTypeList)
                this.retailTypeList.add(Integer.valueOf(retailType.getRetailTypeId().intValue()));
        } else {
            this.productTypeId = productTypeId;
            this.productTypeIdx = productTypeIdx;
        }

        this.productName = productName;

        // pageIndex is passed through unchanged, and the page size is read from the
        // page_size_in_purchase_intent integer resource.
        this.pagination = new Pagination(
                pageIndex,
                context.getResources().getInteger(R.integer.page_size_in_purchase_intent)
        );

        this.shopperLatitude = shopperLatitude;
        this.shopperLongitude = shopperLongitude;
    }

}
