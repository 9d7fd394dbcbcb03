/*
 * One recommended collective: id, name, logos, contributors' location and activities, with the
 * nested types, which are not imported, resolving within this package. Absent keys, the activities
 * list included, leave their getters returning null.
 */
package com.elrovan.model.client.api_jones.recommendations.responses.collectives;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class Result {
    private Long id;
    private String name;
    private Logos logos;
    private ContributorsLocation contributorsLocation;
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

    public ContributorsLocation getContributorsLocation() {
        return contributorsLocation;
    }

    public List<Activity> getActivities() {
        return activities;
    }
}
