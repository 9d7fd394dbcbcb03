/*
 * Builds a search body for onl entries from a Location entity, which becomes the serviceArea
 * model, along with paging, the shopper id, three id filters and a query.
 */
package com.elrovan.model.client.api_jones.request;

import com.elrovan.model.client.shared_entities.LocationApiModel;
import com.elrovan.model.client.shared_entities.Pagination;
import com.elrovan.model.entities.Location;

import java.util.ArrayList;
import java.util.List;

public class SearchOnlRequest {
    public SearchOnlRequest(int page, int pageSize,
                            long shopperid, Location location,
                            List<Long> onlTypes, List<Long> activities, List<Long> situations,
                            String query) {
        // With a null location the constructor exits at once, so every field keeps its default:
        // null references and a shopperId of 0.
        if (location == null) {
            return;
        }

        this.pagination = new Pagination(page, pageSize);
        this.shopperId = shopperid;
        this.serviceArea = LocationApiModel.CreateFromLocation(location);
        // Each null filter list is replaced with an empty ArrayList, so these three fields are
        // never null once a location was given.
        this.activityType = activities == null ? new ArrayList<>() : activities;
        this.socialProjectSituation = situations == null ? new ArrayList<>() : situations;
        this.onlTypeList = onlTypes == null ? new ArrayList<>() : onlTypes;
        this.query = query;
    }

    public List<Long> onlTypeList;
    public LocationApiModel serviceArea;
    public List<Long> activityType;
    public List<Long> socialProjectSituation;
    public Pagination pagination;
    public long shopperId;
    public String query;
}
