/*
 * Holds an office's name together with a Location and a Contact, and parcels them by nesting. The
 * name goes in as a string, then the location and contact each as their own Parcelable. The
 * constructor reads them back in that exact order.
 */
package com.elrovan.model.entities.customers;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.Location;

/**
 * An office of a customer: name, address and contact data.
 */
public class Office implements Parcelable {
    private String name;
    private Location location;
    private Contact contact;

    public Office(String name, Location location, Contact contact) {
        this.name = name;
        this.location = location;
        this.contact = contact;
    }

    protected Office(Parcel in) {
        this.name = in.readString();
        // Each nested object is read with its own class's loader so the Parcel can find its
        // CREATOR. The reads must stay in the order name, location, contact.
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.contact = in.readParcelable(Contact.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public Contact getContact() {
        return contact;
    }

    public static final Creator<Office> CREATOR = new Creator<Office>() {
        @Override
        public Office createFromParcel(Parcel in) {
            return new Office(in);
        }

        @Override
        public Office[] newArray(int size) {
            return new Office[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The incoming flags are passed on to the nested objects. A null location or contact is
        // written as a null marker and reads back as null.
        dest.writeParcelable(location, flags);
        dest.writeParcelable(contact, flags);
    }
}
