/*
 * Holds a product family's int id and name. It parcels them as an int followed by a string, and
 * CREATOR rebuilds them in that same order. The nested ProductFamilyLst collects instances in
 * insertion order.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A product family (product type) a retail sells.
 */
public class ProductFamily implements Parcelable {
    private int id;
    private String name;

    public ProductFamily(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected ProductFamily(Parcel in) {
        // The read order must match writeToParcel: the int id, then the name. Swapping the reads
        // would misinterpret the parcel's bytes.
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final Creator<ProductFamily> CREATOR = new Creator<ProductFamily>() {
        @Override
        public ProductFamily createFromParcel(Parcel in) {
            return new ProductFamily(in);
        }

        @Override
        public ProductFamily[] newArray(int size) {
            return new ProductFamily[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * getItems returns the live list, so callers that modify it change this holder's contents.
     * addItem accepts null and duplicates without checks.
     */
    public static class ProductFamilyLst {
        protected List<ProductFamily> items = new ArrayList<>();

        public void addItem(ProductFamily item) {
            items.add(item);
        }

        public List<ProductFamily> getItems() {
            return items;
        }
    }
}
