/*
 * Holds one entry of the onls search results: ids, names, type, a linked flag, a project count,
 * logos, activities and service areas. Every field is a boxed or object type, so a key missing
 * from the JSON comes back as null rather than 0 or false.
 */
package com.elrovan.model.client.api_jones.responses.search.onls;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class Result {
    private Long id;
    private String name;
    private String type;
    private Long customerId;
    private String customerName;
    private Boolean isLinked;
    private Integer totalSocialProjects;
    private Logos logos;
    /**
     * Two keys are read separately: a list under "activitys" and a single object under "activity".
     * Each getter returns its own field unchanged, and either one may be null.
     */
    private List<Activity> activitys;
    private Activity activity;
    private List<ServiceArea> serviceArea;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Boolean getIsLinked() {
        return isLinked;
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

    public List<ServiceArea> getServiceArea() {
        return serviceArea;
    }
}
