/*
 * The detail record of one onl: description, link state, contact channels, social project count,
 * location, logos, offices, activities and service areas.
 */
package com.elrovan.model.client.api_jones.detail.responses.onl;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class OnlResponse {
    private Long id;
    private String name;
    private String longDescription;
    /**
     * Null when the key is absent, which is not the same as false. Check it before unboxing.
     */
    private Boolean isLinked;
    private String email;
    private String facebook;
    private String phone1;
    private String phone2;
    private String twitter;
    private String web;
    /**
     * A boxed count that stays null if the key is missing, so treat it as unknown rather than
     * zero.
     */
    private Integer totalSocialProjects;
    private Location location;
    /**
     * This refers to the onl package's own Logos class.
     */
    private Logos logos;
    private List<Office> offices;
    /**
     * Gson reads the key spelled exactly like this field, so renaming the field changes the key it
     * looks for and leaves the list null.
     */
    private List<Activity> activitys;
    /**
     * Like the other lists, this stays null rather than empty when the key is missing.
     */
    private List<ServiceArea> serviceArea;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public Boolean getIsLinked() {
        return isLinked;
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

    public Integer getTotalSocialProjects() {
        return totalSocialProjects;
    }

    public Location getLocation() {
        return location;
    }

    public Logos getLogos() {
        return logos;
    }

    public List<Office> getOffices() {
        return offices;
    }

    public List<Activity> getActivitys() {
        return activitys;
    }

    public List<ServiceArea> getServiceArea() {
        return serviceArea;
    }
}
