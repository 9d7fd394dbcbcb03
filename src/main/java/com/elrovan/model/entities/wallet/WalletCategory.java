/*
 * Holds the spending figures for one product family: total spent, discount, donations and a
 * donation percentage, all as floats set through the constructor or the setters. Nothing is
 * computed here, and each value, including the percentage, is stored exactly as supplied.
 * Instances travel between Android components as Parcels, and the Parcel constructor reads the
 * fields in the same order writeToParcel writes them.
 */
package com.elrovan.model.entities.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.ProductFamily;

public class WalletCategory implements Parcelable {

    public static final Creator<WalletCategory> CREATOR = new Creator<WalletCategory>() {
        @Override
        public WalletCategory createFromParcel(Parcel in) {
            return new WalletCategory(in);
        }

        @Override
        public WalletCategory[] newArray(int size) {
            return new WalletCategory[size];
        }
    };
    private ProductFamily productFamily;
    private float totalSpent;
    private float totalDiscount;
    private float totalDonations;
    /**
     * This value is stored as given and is not recomputed when totalDonations or totalSpent change
     * through their setters.
     */
    private float percentDonations;

    public WalletCategory(ProductFamily productFamily, float totalSpent, float totalDiscount,
                          float totalDonations, float percentDonations) {
        this.productFamily = productFamily;
        this.totalSpent = totalSpent;
        this.totalDiscount = totalDiscount;
        this.totalDonations = totalDonations;
        this.percentDonations = percentDonations;
    }

    public ProductFamily getProductFamily() {
        return productFamily;
    }

    public void setProductFamily(ProductFamily productFamily) {
        this.productFamily = productFamily;
    }

    public float getTotalSpent() {
        return totalSpent;
    }

    public void setTotalSpent(float totalSpent) {
        this.totalSpent = totalSpent;
    }

    public float getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(float totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public float getTotalDonations() {
        return totalDonations;
    }

    public void setTotalDonations(float totalDonations) {
        this.totalDonations = totalDonations;
    }

    public float getPercentDonations() {
        return percentDonations;
    }

    public void setPercentDonations(float percentDonations) {
        this.percentDonations = percentDonations;
    }

    protected WalletCategory(Parcel in) {
        // ProductFamily's class loader is passed so that the nested Parcelable can be rebuilt; a
        // null productFamily written by writeParcelable reads back as null.
        productFamily = in.readParcelable(ProductFamily.class.getClassLoader());
        totalSpent = in.readFloat();
        totalDiscount = in.readFloat();
        totalDonations = in.readFloat();
        percentDonations = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order family, spent, discount, donations, percent must match the Parcel constructor;
        // swapping two float writes would swap those values on read without any error, because all
        // four share a type.
        dest.writeParcelable(productFamily, flags);
        dest.writeFloat(totalSpent);
        dest.writeFloat(totalDiscount);
        dest.writeFloat(totalDonations);
        dest.writeFloat(percentDonations);
    }
}
