/*
 * Describes one collective in a paged result list: id, name, logos, location, coalition discount
 * and activities. The nested types are not imported, so they resolve within this package; any
 * absent key, including activities, leaves its getter returning null.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class Result {
    private Long id;
    private String name;
    private Logos logos;
    private Location location;
    private Double discountCoalition;
    private List<Activity> activities;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Logos getLogos() {
        return logos;
    }

    public Location getLocation() {
        return location;
    }

    public Double getDiscountCoalition() {
        return discountCoalition;
    }

    public List<Activity> getActivities() {
        return activities;
    }
}
