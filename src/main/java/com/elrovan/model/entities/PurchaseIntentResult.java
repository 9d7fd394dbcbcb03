/*
 * Bundles a list of Retail results with a maximum discount value and the search key, so the set
 * can cross Android components as a Parcelable; writeToParcel and the Parcel constructor share the
 * order discount, key, list.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.customers.retail.Retail;

import java.util.ArrayList;
import java.util.List;

public class PurchaseIntentResult implements Parcelable {
    private List<Retail> retails;
    private float maxDiscount;
    private String searchKey;

    public PurchaseIntentResult(List<Retail> retails, float maxDiscount, String searchKey) {
        this.retails = retails;
        this.maxDiscount = maxDiscount;
        this.searchKey = searchKey;
    }

    public PurchaseIntentResult(Parcel in) {
        this.maxDiscount = in.readFloat();
        this.searchKey = in.readString();
        // Starts from a fresh list so the field is never null after unparceling; readList appends
        // each element and resolves classes with Retail's class loader.
        this.retails = new ArrayList<>();
        in.readList(this.retails, Retail.class.getClassLoader());
    }

    public static final Creator<PurchaseIntentResult> CREATOR = new Creator<PurchaseIntentResult>() {
        @Override
        public PurchaseIntentResult createFromParcel(Parcel in) {
            return new PurchaseIntentResult(in);
        }

        @Override
        public PurchaseIntentResult[] newArray(int size) {
            return new PurchaseIntentResult[size];
        }
    };

    public List<Retail> getRetails() {
        return retails;
    }

    public void setRetails(List<Retail> retails) {
        this.retails = retails;
    }

    public float getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(float maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(maxDiscount);
        dest.writeString(searchKey);
        // Writes the list last, matching the read order; a null list is written as a length of -1
        // and comes back as an empty list.
        dest.writeList(retails);
    }
}
