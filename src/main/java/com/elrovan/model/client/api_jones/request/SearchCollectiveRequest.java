/*
 * Builds a collective search body in one of two shapes: raw coordinates with a radius, or a
 * Location entity converted to LocationApiModel. The public fields are set only by the
 * constructors, and the fields of the shape not used keep their Java defaults.
 */
package com.elrovan.model.client.api_jones.request;

import com.elrovan.model.client.shared_entities.LocationApiModel;
import com.elrovan.model.client.shared_entities.Pagination;
import com.elrovan.model.entities.Location;

import java.util.ArrayList;
import java.util.List;

public class SearchCollectiveRequest {
    /**
     * Coordinate form: location stays null and both id lists are stored as passed, so they may be
     * null.
     */
    public SearchCollectiveRequest(int page, int pageSize, long shopperid,
                                   double latitude, double longitude, String radius,
                                   List<Long> collectiveTypes, List<Long> activities, String query) {
        this.pagination = new Pagination(page, pageSize);
        this.shopperId = shopperid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.collectiveTypeList = collectiveTypes;
        this.activitiesList = activities;
        this.query = query;

    }

    public SearchCollectiveRequest(int page, int pageSize, long shopperid, Location location, List<Long> collectiveTypes, List<Long> activities, String query) {
        // A null location returns before any assignment, which leaves pagination, location, the
        // lists and query null and shopperId at zero.
        if (location == null) {
            return;
        }

        this.pagination = new Pagination(page, pageSize);
        this.shopperId = shopperid;
        this.location = LocationApiModel.CreateFromLocation(location);
        // Null lists become empty ArrayLists here, unlike in the coordinate constructor.
        this.activitiesList = activities == null ?  new ArrayList<>() : activities;
        this.collectiveTypeList = collectiveTypes == null ? new ArrayList<>() : collectiveTypes;
        this.query = query;
    }

    public List<Long> collectiveTypeList;
    public LocationApiModel location;
    public double latitude;
    public double longitude;
    public String radius;
    public List<Long> activitiesList;
    public Pagination pagination;
    public long shopperId;
    public String query;
}
