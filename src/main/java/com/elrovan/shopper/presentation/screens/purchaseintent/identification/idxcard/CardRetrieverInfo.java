/*
 * Carries a purchase intent's transaction id, three client flags and its Retail between Android
 * components by parceling them. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them: a long, three bytes for the booleans, then the Retail parcelable.
 * CREATOR rebuilds instances through that constructor. The card activity reads one from its intent
 * extras, and its presenter passes the id and flags on to the loyalty card loader.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.idxcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.customers.retail.Retail;

public class CardRetrieverInfo implements Parcelable {
    private long transactionId;
    private boolean isLinked;
    private boolean isRegularClient;
    private boolean isPreferredClient;
    private Retail retail;

    public CardRetrieverInfo(long transactionId, boolean isLinked, boolean isRegularClient, boolean isPreferredClient, Retail retail) {
        this.transactionId = transactionId;
        this.isLinked = isLinked;
        this.isRegularClient = isRegularClient;
        this.isPreferredClient = isPreferredClient;
        this.retail = retail;
    }

    /**
     * Reads must follow writeToParcel's order exactly. Each boolean is a single byte, and any
     * nonzero byte reads as true, so swapping two reads would silently mix up the flags rather
     * than fail.
     */
    protected CardRetrieverInfo(Parcel in) {
        transactionId = in.readLong();
        isLinked = in.readByte() != 0;
        isRegularClient = in.readByte() != 0;
        isPreferredClient = in.readByte() != 0;
        // Retail is read last, with Retail's own class loader, which matches its position in
        // writeToParcel.
        retail = in.readParcelable(Retail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(transactionId);
        dest.writeByte((byte) (isLinked ? 1 : 0));
        dest.writeByte((byte) (isRegularClient ? 1 : 0));
        dest.writeByte((byte) (isPreferredClient ? 1 : 0));
        // The nested Retail receives the same flags passed in here.
        dest.writeParcelable(retail, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardRetrieverInfo> CREATOR = new Creator<CardRetrieverInfo>() {
        @Override
        public CardRetrieverInfo createFromParcel(Parcel in) {
            return new CardRetrieverInfo(in);
        }

        @Override
        public CardRetrieverInfo[] newArray(int size) {
            return new CardRetrieverInfo[size];
        }
    };

    public long getTransactionId() {
        return transactionId;
    }

    /**
     * The int argument widens to long and goes into the same field as the long overload below.
     */
    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public boolean isLinked() {
        return isLinked;
    }

    public void setIsLinked(boolean isLinked) {
        this.isLinked = isLinked;
    }

    public boolean isRegularClient() {
        return isRegularClient;
    }

    public void setIsRegularClient(boolean isRegularClient) {
        this.isRegularClient = isRegularClient;
    }

    public boolean isPreferredClient() {
        return isPreferredClient;
    }

    public void setIsPreferredClient(boolean isPreferredClient) {
        this.isPreferredClient = isPreferredClient;
    }

    public Retail getRetail() {
        return retail;
    }

    public void setRetail(Retail retail) {
        this.retail = retail;
    }

    /**
     * This overload takes the full long range; the int overload above covers only values that fit
     * in an int.
     */
    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }
}
