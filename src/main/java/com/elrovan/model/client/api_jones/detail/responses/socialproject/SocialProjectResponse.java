/*
 * Holds one social project's detail: identity, owning customer, link state, contact fields, logos,
 * a single activity and a list of service areas. Every field is an object type, so each getter
 * returns null when its key is missing from the JSON.
 */
package com.elrovan.model.client.api_jones.detail.responses.socialproject;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class SocialProjectResponse {
    private Long id;
    private String name;
    private Long customerId;
    private String customerName;
    /**
     * Boxed Boolean, so callers see true, false or null; unboxing it directly throws
     * NullPointerException when the key was absent.
     */
    private Boolean isLinked;
    private String longDescription;
    private String email;
    private String facebook;
    private String phone1;
    private String phone2;
    private String twitter;
    private String web;
    private Logos logos;
    /**
     * Holds one Activity object, while serviceArea below is the only list in this model.
     */
    private Activity activity;
    /**
     * ServiceArea is not imported and so resolves within this package.
     */
    private List<ServiceArea> serviceArea;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public String getLongDescription() {
        return longDescription;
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

    public Logos getLogos() {
        return logos;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<ServiceArea> getServiceArea() {
        return serviceArea;
    }
}
