/*
 * Carries the data for a shopper registration, and ShoppersClient.registerShopper passes it to
 * register. The login email, password, address and segment ids come in through a constructor.
 * Names, ids, status and social provider are filled in afterwards through setters.
 */
package com.elrovan.model.client.api.register.requests;

import com.elrovan.model.client.shared_entities.LocationApiModel;

import java.util.List;

public class ShopperRegisterModel {
    private String       loginEmail;
    private String       pwd;
    private String       firstName;
    private String       lastName;
    /**
     * Primitive ints default to 0, so shopperId, statusId and socialProvider read 0 until a setter
     * runs. firstName and lastName stay null until set.
     */
    private int          shopperId;
    private int          statusId;
    private LocationApiModel address;

    private int    socialProvider;

    private List<Integer> segmentList;

    /**
     * Stays 0 unless the five-argument constructor supplies an invitation customer id.
     */
    private long invitationCustomerId = 0;

    /**
     * Leaves invitationCustomerId at its initial 0. segmentList is stored by reference, not
     * copied.
     */
    public ShopperRegisterModel(String loginEmail, String pwd, LocationApiModel address, List<Integer> segmentList)
    {
        this.loginEmail     = loginEmail;
        this.pwd            = pwd;
        this.address        = address;
        this.segmentList    = segmentList;
    }

    public ShopperRegisterModel(String loginEmail, String pwd, LocationApiModel address, List<Integer> segmentList, long invitationCustomerId)
    {
        this.loginEmail     = loginEmail;
        this.pwd            = pwd;
        this.address        = address;
        this.segmentList    = segmentList;
        this.invitationCustomerId = invitationCustomerId;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public LocationApiModel getAddress() { return address; }

    public void setAddress(LocationApiModel address) { this.address = address; }

    public void setSocialProvider(int socialProvider) { this.socialProvider = socialProvider; }

    public int getSocialProvider() { return socialProvider; }

    /**
     * Returns the same list that was given to the constructor, so any later change the caller
     * makes shows up here. There is no setter for this list.
     */
    public List<Integer> getSegmentList() { return this.segmentList; }
}
