/*
 * One office of a collective, with its own name, address and contact channels. CollectiveResponse
 * holds these in its offices list.
 */
package com.elrovan.model.client.api_jones.detail.responses.collective;

/** JSON model read with Gson; keys are the field names. */
public class Office {
    private String officeName;
    /**
     * With no import, Address refers to the class of this package.
     */
    private Address address;
    /**
     * All contact fields are strings kept exactly as sent. No format check is made, and any of
     * them may be null.
     */
    private String email;
    private String facebook;
    private String phone1;
    private String phone2;
    private String twitter;
    private String web;

    public String getOfficeName() {
        return officeName;
    }

    public Address getAddress() {
        return address;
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
}
