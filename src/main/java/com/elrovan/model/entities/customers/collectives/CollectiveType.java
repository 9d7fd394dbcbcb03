/*
 * Holds a collective type's long id and name, and parcels them as a long followed by a string that
 * the Parcel constructor reads back in the same order. CollectiveTypeLst collects instances in
 * insertion order and returns its live list.
 */
package com.elrovan.model.entities.customers.collectives;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of a collective (an account type of the collective customer kind).
 */
public class CollectiveType implements Parcelable {
    private long id;
    private String name;

    public CollectiveType(long id, String name) {
        this.id = id;
        this.name = name;
    }

    protected CollectiveType(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final Creator<CollectiveType> CREATOR = new Creator<CollectiveType>() {
        @Override
        public CollectiveType createFromParcel(Parcel in) {
            return new CollectiveType(in);
        }

        @Override
        public CollectiveType[] newArray(int size) {
            return new CollectiveType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, id then name, must stay identical to the reads in the Parcel
        // constructor.
        dest.writeLong(id);
        dest.writeString(name);
    }

    public static class CollectiveTypeLst {
        protected List<CollectiveType> items = new ArrayList<>();

        /**
         * No null or duplicate check: each call appends, so adding the same type twice lists it
         * twice.
         */
        public void addItem(CollectiveType item) {
            items.add(item);
        }

        public List<CollectiveType> getItems() {
            return items;
        }
    }
}
