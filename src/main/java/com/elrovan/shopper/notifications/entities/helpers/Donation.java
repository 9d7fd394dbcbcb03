/*
 * Carries one donation by a customer, optionally to a social project, as ids, amount, points,
 * names and logo URLs. It can be built from explicit values, from a JSONObject or from a Parcel.
 * Through writeToParcel and CREATOR it can be placed in a Bundle or Intent and rebuilt on the
 * other side. The JSON constructor fills absent optional fields with null or -1, and isValid lets
 * callers reject entries without a customer name or a positive amount. Setters let every field
 * change after construction.
 */
package com.elrovan.shopper.notifications.entities.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Donation implements Parcelable {

    /*
     * ********************************************************************
     * Parcelable implementation
     * ********************************************************************
     */


    public static final Creator<Donation> CREATOR = new Creator<Donation>() {

        // Delegates to the Parcel constructor, which must read fields in the order writeToParcel
        // wrote them.
        @Override
        public Donation createFromParcel(final Parcel source) {

            return new Donation(source);
        }

        @Override
        public Donation[] newArray(final int size) {

            return new Donation[size];
        }
    };


    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(
            final Parcel dest,
            final int flags) {

        // The order is two longs, a float, an int, then four strings; the Parcel constructor reads
        // in the same order, and changing one side without the other shifts every later value.
        dest.writeLong(customerId);
        dest.writeLong(socialProjectId);
        dest.writeFloat(donationAmount);
        dest.writeInt(donationPoints);
        dest.writeString(customerName);
        dest.writeString(socialProjectName);
        dest.writeString(urlLogoOnl);
        dest.writeString(urlLogoSocialProject);
    }


    /*
     * ********************************************************************
     * Attribute definition
     * ********************************************************************
     */


    private long customerId;

    private String customerName;

    private long socialProjectId;

    private String socialProjectName;

    private float donationAmount;

    private int donationPoints;

    private String urlLogoOnl;

    private String urlLogoSocialProject;


    /*
     * ********************************************************************
     * Constructors
     * ********************************************************************
     */

    public Donation(
            final long customerId,
            final String customerName,
            final long socialProjectId,
            final String socialProjectName,
            final float donationAmount,
            final int donationPoints,
            final String urlLogoOnl,
            final String urlLogoSocialProject) {

        this.customerId = customerId;
        this.customerName = customerName;
        this.socialProjectId = socialProjectId;
        this.socialProjectName = socialProjectName;
        this.donationAmount = donationAmount;
        this.donationPoints = donationPoints;
        this.urlLogoOnl = urlLogoOnl;
        this.urlLogoSocialProject = urlLogoSocialProject;
    }

    /**
     * From JSON.
     */
    public Donation(final JSONObject json) throws JSONException {

        // customerId, customerName, donationAmount and donationPoints are required: these getX
        // calls throw JSONException when a key is missing or cannot be coerced, which aborts
        // construction.
        this.customerId = json.getLong("customerId");
        this.customerName = json.getString("customerName");

        // Optional strings become null when their key is absent.
        this.socialProjectName = json.has("socialProjectName")
                ? json.getString("socialProjectName")
                : null;

        // Falls back to -1 when the key is missing or its value is not a Number, for example a
        // JSON null or a string, so -1 stands for no usable project id.
        this.socialProjectId = json.has("socialProjectId")
                && json.get("socialProjectId") != null
                && json.get("socialProjectId") instanceof Number
                ? json.getLong("socialProjectId")
                : -1;

        // The double is narrowed to float, the type the field and the parcel use, so precision
        // beyond float is lost.
        this.donationAmount = (float)json.getDouble("donationAmount");
        this.donationPoints = json.getInt("donationPoints");

        this.urlLogoOnl = json.has("urlLogoOnl")
                ? json.getString("urlLogoOnl")
                : null;
        this.urlLogoSocialProject = json.has("urlLogoSocialProject")
                ? json.getString("urlLogoSocialProject")
                : null;
    }

    /**
     * Reads in exactly the order writeToParcel writes: customerId, socialProjectId,
     * donationAmount, donationPoints, then the four strings.
     */
    public Donation(final Parcel source) {

        this.customerId = source.readLong();
        this.socialProjectId = source.readLong();
        this.donationAmount = source.readFloat();
        this.donationPoints = source.readInt();

        this.customerName = source.readString();
        this.socialProjectName = source.readString();
        this.urlLogoOnl = source.readString();
        this.urlLogoSocialProject = source.readString();
    }


    /*
     * ********************************************************************
     * Getters and setters
     * ********************************************************************
     */


    public boolean isValid() {

        // Requires a name and a strictly positive amount; donationPoints and the project fields
        // are not checked, so an amount of 0 or -5 fails while a donation with no project passes.
        return customerName != null
                && donationAmount > 0;
    }


    public long getCustomerId() {

        return customerId;
    }

    public void setCustomerId(final long customerId) {

        this.customerId = customerId;
    }

    public String getCustomerName() {

        return customerName;
    }

    public void setCustomerName(final String customerName) {

        this.customerName = customerName;
    }

    public long getSocialProjectId() {

        return socialProjectId;
    }

    public void setSocialProjectId(final long socialProjectId) {

        this.socialProjectId = socialProjectId;
    }

    public String getSocialProjectName() {

        return socialProjectName;
    }

    public void setSocialProjectName(final String socialProjectName) {

        this.socialProjectName = socialProjectName;
    }

    public float getDonationAmount() {

        return donationAmount;
    }

    public void setDonationAmount(final float donationAmount) {

        this.donationAmount = donationAmount;
    }

    public int getDonationPoints() {

        return donationPoints;
    }

    public void setDonationPoints(final int donationPoints) {

        this.donationPoints = donationPoints;
    }

    public String getUrlLogoOnl() {

        return urlLogoOnl;
    }

    public void setUrlLogoOnl(final String urlLogoOnl) {

        this.urlLogoOnl = urlLogoOnl;
    }

    public String getUrlLogoSocialProject() {

        return urlLogoSocialProject;
    }

    public void setUrlLogoSocialProject(final String urlLogoSocialProject) {

        this.urlLogoSocialProject = urlLogoSocialProject;
    }
}
