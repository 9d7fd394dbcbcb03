/*
 * One onls result entry: id, name, type, activities both as a list and as a single object,
 * onlType, service areas, a donation flag and logos.
 */
package com.elrovan.model.client.api_jones.my_network.responses.onls;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class Result {
    private Long id;
    private String name;
    private String type;
    /**
     * Gson fills this only from the key spelled activitys; renaming the field breaks the mapping.
     */
    private List<Activity> activitys;
    private Activity_ activity;
    private OnlType onlType;
    private List<ServiceArea> serviceArea;
    /**
     * Primitive boolean, so an absent key reads as false, never null.
     */
    private boolean canGetDonations;
    private Logos logos;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<Activity> getActivitys() {
        return activitys;
    }

    public Activity_ getActivity() {
        return activity;
    }

    public OnlType getOnlType() {
        return onlType;
    }

    public List<ServiceArea> getServiceArea() {
        return serviceArea;
    }

    public boolean getCanGetDonations() {
        return canGetDonations;
    }

    public Logos getLogos() {
        return logos;
    }
}
