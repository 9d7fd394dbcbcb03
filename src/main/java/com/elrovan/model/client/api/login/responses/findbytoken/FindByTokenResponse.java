package com.elrovan.model.client.api.login.responses.findbytoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shopper data returned by LoginApi.findByToken. All numbers are boxed Long, so an absent key is
 * null, not 0. Unboxing one into a long, as the shopperId arguments of the API methods take,
 * throws NullPointerException on null.
 */
public class FindByTokenResponse {


    /**
     * The Java name is email, but the JSON key is "loginEmail". Keep that key, because it matches
     * the parameter name that login sends.
     */
    @SerializedName("loginEmail")
    @Expose
    private String email;
    /**
     * Null when the key is absent. Check it before passing it as the long shopperId that the
     * profile and notification calls expect.
     */
    @SerializedName("shopperId")
    @Expose
    private Long shopperId;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("statusId")
    @Expose
    private Long statusId;

    /**
     * Held as a Long, while loginSocial sends the provider as an int taken from
     * LoginProvider.code.
     */
    @SerializedName("socialProviderId")
    @Expose
    private Long socialProviderId;
    /**
     * Nested object, left null when the response has no "profileImage" key.
     */
    @SerializedName("profileImage")
    @Expose
    private ProfileImage profileImage;
    /**
     * These three unread counters are separate keys, and each may be null on its own. A null count
     * is not the same as zero unread.
     */
    @SerializedName("noReadNotifications")
    @Expose
    private Long noReadNotifications;
    @SerializedName("noReadLinkRequestNotifications")
    @Expose
    private Long noReadLinkRequestNotifications;
    @SerializedName("noReadOtherNotifications")
    @Expose
    private Long noReadOtherNotifications;
    /**
     * Boxed like the other IDs, so null is possible.
     */
    @SerializedName("userType")
    @Expose
    private Long userType;

    /**
     * Null when the response has no "address" object. Check it before calling any Address getter.
     */
    @SerializedName("address")
    @Expose
    private Address address;


    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The shopperId
     */
    public Long getShopperId() {
        return shopperId;
    }

    /**
     * @param shopperId The shopperId
     */
    public void setShopperId(Long shopperId) {
        this.shopperId = shopperId;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The statusId
     */
    public Long getStatusId() {
        return statusId;
    }

    /**
     * @param statusId The statusId
     */
    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    /**
     * @return The socialProviderId
     */
    public Long getSocialProviderId() {
        return socialProviderId;
    }

    /**
     * @param socialProviderId The socialProviderId
     */
    public void setSocialProviderId(Long socialProviderId) {
        this.socialProviderId = socialProviderId;
    }

    /**
     * @return The profileImage
     */
    public ProfileImage getProfileImage() {
        return profileImage;
    }

    /**
     * @param profileImage The profileImage
     */
    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * @return The noReadNotifications
     */
    public Long getNoReadNotifications() {
        return noReadNotifications;
    }

    /**
     * @param noReadNotifications The noReadNotifications
     */
    public void setNoReadNotifications(Long noReadNotifications) {
        this.noReadNotifications = noReadNotifications;
    }

    /**
     * @return The noReadLinkRequestNotifications
     */
    public Long getNoReadLinkRequestNotifications() {
        return noReadLinkRequestNotifications;
    }

    /**
     * @param noReadLinkRequestNotifications The noReadLinkRequestNotifications
     */
    public void setNoReadLinkRequestNotifications(Long noReadLinkRequestNotifications) {
        this.noReadLinkRequestNotifications = noReadLinkRequestNotifications;
    }

    /**
     * @return The noReadOtherNotifications
     */
    public Long getNoReadOtherNotifications() {
        return noReadOtherNotifications;
    }

    /**
     * @param noReadOtherNotifications The noReadOtherNotifications
     */
    public void setNoReadOtherNotifications(Long noReadOtherNotifications) {
        this.noReadOtherNotifications = noReadOtherNotifications;
    }


    /**
     * @return The address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * @param address The address
     */
    public void setAddress(Address address) {
        this.address = address;
    }


    /**
     * @return the User Type
     */
    public Long getUserType() {
        return userType;
    }

    /**
     * @param mUserType the User Type
     */
    public void setUserType(Long mUserType) {
        this.userType = mUserType;
    }

}
