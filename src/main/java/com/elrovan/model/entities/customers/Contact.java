/*
 * Holds six contact strings for a customer or office. It parcels them as six strings in a fixed
 * order: email, facebook, phone1, phone2, twitter, web.
 */
package com.elrovan.model.entities.customers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contact data of a customer or office.
 */
public class Contact implements Parcelable {
    private String email;
    private String facebook;
    private String phone1;
    private String phone2;
    private String twitter;
    private String web;

    /**
     * Any argument may be null; writeString and readString carry null through the parcel
     * unchanged.
     */
    public Contact(String email, String facebook, String phone1, String phone2, String twitter, String web) {
        this.email = email;
        this.facebook = facebook;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.twitter = twitter;
        this.web = web;
    }

    protected Contact(Parcel in) {
        // Java evaluates arguments left to right, so the six readString calls consume the parcel
        // in the order writeToParcel writes. Reordering the constructor parameters or the writes
        // would silently swap fields, for example email and facebook.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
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

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(facebook);
        dest.writeString(phone1);
        dest.writeString(phone2);
        dest.writeString(twitter);
        dest.writeString(web);
    }
}
