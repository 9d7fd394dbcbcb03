package com.elrovan.model.entities.customers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Id and name shared by retails, onls and collectives. Subclasses write these two first in their
 * parcels (super.writeToParcel / super(in)).
 */
public abstract class CustomerBase implements Parcelable {
    protected long id;
    protected String name;

    public CustomerBase(long id, String name) {
        this.id = id;
        this.name = name;
    }

    protected CustomerBase(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    /**
     * A list of customers of any kind.
     */
    public static class Data {
        public List<CustomerBase> items;

        public Data() {
            this.items = new ArrayList<>();
        }

        public Data(List<CustomerBase> items) {
            this.items = items;
        }
    }
}
