/*
 * Holds a customer activity's id and name and parcels them as a long followed by a string. The
 * Parcel constructor reads them back in that order. ActivityList gathers instances in insertion
 * order and returns its own list, not a copy.
 */
package com.elrovan.model.entities.customers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity (category) of a customer.
 */
public class Activity implements Parcelable {
    private long id;
    private String name;

    public Activity(long id, String name) {
        this.id = id;
        this.name = name;
    }

    protected Activity(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    /**
     * The primitive long field is boxed on return, so the result is never null even though the
     * return type allows it.
     */
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    public static class ActivityList {
        protected List<Activity> items = new ArrayList<>();

        public void addItem(Activity item) {
            items.add(item);
        }

        public List<Activity> getItems() {
            return items;
        }
    }
}
