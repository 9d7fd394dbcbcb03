/*
 * One recommended onls entry: id, name, type, customer name, a count of social projects, logos,
 * activities as both a list and a single object, and suggested service areas.
 */
package com.elrovan.model.client.api_jones.recommendations.responses.onls;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class Result {
    private Long id;
    private String name;
    private String type;
    private String customerName;
    /**
     * Boxed count, so a missing key gives null rather than 0.
     */
    private Integer totalSocialProjects;
    private Logos logos;
    /**
     * Filled only from the key spelled activitys; activity below uses the same Activity type for
     * one object.
     */
    private List<Activity> activitys;
    private Activity activity;
    private List<ServiceAreaSuggested> serviceAreaSuggested;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getTotalSocialProjects() {
        return totalSocialProjects;
    }

    public Logos getLogos() {
        return logos;
    }

    public List<Activity> getActivitys() {
        return activitys;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<ServiceAreaSuggested> getServiceAreaSuggested() {
        return serviceAreaSuggested;
    }
}
