/*
 * Builds a retail search body around either a prepared LocationApiModel or raw coordinates with a
 * radius. Both constructors set paging, the shopper id, the query and the four id filter lists,
 * and the two forms differ only in how the location fields are filled.
 */
package com.elrovan.model.client.api_jones.request;

import com.elrovan.model.client.shared_entities.LocationApiModel;
import com.elrovan.model.client.shared_entities.Pagination;

import java.util.List;

public class SearchRetailsRequest {

    /**
     * Location form: the model is stored as passed, latitude and longitude stay 0.0, and radius
     * stays null.
     */
    public SearchRetailsRequest(int page, int pagesize,
                                String query, long shopperId,
                                LocationApiModel location,
                                List<Long> productsList,
                                List<Long> retailTypeList,
                                List<Long> benefitsGroupList,
                                List<Long> benefitsloyaltyList) {
        this.pagination = new Pagination(page, pagesize);
        this.shopperId = shopperId;
        this.location = location;
        // Neither constructor checks the lists for null, so a caller that passes null leaves that
        // field null.
        this.productsList = productsList;
        this.retailTypeList = retailTypeList;
        this.benefitsGroupList = benefitsGroupList;
        this.benefitsloyaltyList = benefitsloyaltyList;
        this.query = query;
    }
    /**
     * Coordinate form: the range argument goes into radius, and location gets a new
     * LocationApiModel from its no-argument constructor instead of staying null.
     */
    public SearchRetailsRequest(int page, int pagesize,
                                String query, long shopperId,
                                double latitude, double longitude, String range,
                                List<Long> productsList,
                                List<Long> retailTypeList,
                                List<Long> benefitsGroupList,
                                List<Long> benefitsloyaltyList) {
        this.pagination = new Pagination(page, pagesize);
        this.shopperId = shopperId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = range;
        this.productsList = productsList;
        this.retailTypeList = retailTypeList;
        this.benefitsGroupList = benefitsGroupList;
        this.benefitsloyaltyList = benefitsloyaltyList;
        this.location = new LocationApiModel();
        this.query = query;
    }
    public Pagination pagination;
    public long shopperId;
    public LocationApiModel location;
    public double latitude;
    public double longitude;
    public String radius;
    public List<Long> productsList;
    public List<Long> retailTypeList;
    public List<Long> benefitsGroupList;
    public List<Long> benefitsloyaltyList;
    public String query;
}
