/*
 * The detail record of one collective: contact channels, link state, logos, location, collective
 * type, activities and offices.
 */
package com.elrovan.model.client.api_jones.detail.responses.collective;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class CollectiveResponse {
    /**
     * A boxed id that stays null if the key is missing.
     */
    private Long id;
    private String name;
    private String email;
    private String facebook;
    private String phone1;
    private String phone2;
    private String twitter;
    private String web;
    /**
     * Null when the key is absent, which means neither true nor false.
     * Boolean.TRUE.equals(getIsLinked()) treats that case as not linked.
     */
    private Boolean isLinked;
    /**
     * This refers to the Logos class of this package, not the loyalty-card or onl one.
     */
    private Logos logos;
    private Location location;
    private CollectiveType collectiveType;
    /**
     * Both lists stay null rather than empty when their keys are missing.
     */
    private List<Activity> activities;
    private List<Office> offices;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWeb() {
        return web;
    }

    public Boolean getIsLinked() {
        return isLinked;
    }

    public Logos getLogos() {
        return logos;
    }

    public Location getLocation() {
        return location;
    }

    public CollectiveType getCollectiveType() {
        return collectiveType;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public List<Office> getOffices() {
        return offices;
    }
}
