/*
 * The shopper's profile as the get-profile response sends it: identity, contact details, address,
 * birthday, gender and social provider codes, profile image and segment list.
 */
package com.elrovan.model.client.api.profile.responses.getprofile;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class ProfileResponse {
    /**
     * Boxed ids and codes here stay null when their keys are missing, so unbox them only after a
     * null check.
     */
    private Long shopperId;
    private String loginEmail;
    private String firstName;
    private String lastName;
    private Address address;
    /**
     * Kept as the raw JSON string. No date parsing happens in this class.
     */
    private String birthday;
    private String mobilePhone;
    private String identificationNumber;
    private Integer genderTypeId;
    private Integer socialProviderId;
    /**
     * Uses the find-by-token ProfileImage class, so the JSON must have the same medium and
     * original shape with a url in each.
     */
    private com.elrovan.model.client.api.login.responses.findbytoken.ProfileImage profileImage;
    /**
     * Null when the key is missing, not an empty list.
     */
    private List<ListSegment> listSegment;

    public Long getShopperId() {
        return shopperId;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Address getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public Integer getGenderTypeId() {
        return genderTypeId;
    }

    public Integer getSocialProviderId() {
        return socialProviderId;
    }

    public com.elrovan.model.client.api.login.responses.findbytoken.ProfileImage getProfileImage() {
        return profileImage;
    }

    public List<ListSegment> getListSegment() {
        return listSegment;
    }
}
