/*
 * Extends Discount with loyalty rules: an activation condition, a buys interval, a deactivation
 * rule and a no-buys interval, plus their display strings. Parcelling chains to Discount: the
 * superclass fields are written and read first, then this class's fields follow in one fixed
 * order. Setters let each rule field be changed after construction.
 */
package com.elrovan.model.entities;

import android.os.Parcel;

public class LoyaltyDiscount extends Discount {

    public static final int REGULAR = 21;
    public static final int PREFERRED = 22;

    private int activationCondition;
    private int buysIntervalId;
    private boolean deactivationRule;
    private int noBuysIntervalId;
    private String buysIntervalString;
    private String noBuysIntervalString;

    /**
     * Constructor for Loyalty discount object
     *
     * @param id                     Id
     * @param description            Description
     * @param discount_rate          Discount rate value
     * @param activationCondition    Activation Condition
     * @param buysIntervalId         Buys interval Id
     * @param deactivationRule       Deactivation Rule
     * @param noBuysIntervalId       No buys interval Id
     * @param buysIntervalString     Buys interval string title
     * @param noBuysIntervalString   No buys interval string title
     */
    public LoyaltyDiscount(int id, String description, float discount_rate,
                           int activationCondition, int buysIntervalId, boolean deactivationRule,
                           int noBuysIntervalId, String buysIntervalString,
                           String noBuysIntervalString) {
        // Id, description and rate are handed to Discount; the remaining arguments are kept here.
        super(id, description, discount_rate);
        this.activationCondition = activationCondition;
        this.buysIntervalId = buysIntervalId;
        this.deactivationRule = deactivationRule;
        this.noBuysIntervalId = noBuysIntervalId;
        this.buysIntervalString = buysIntervalString;
        this.noBuysIntervalString = noBuysIntervalString;
    }


    protected LoyaltyDiscount(Parcel in) {
        // Must run first because writeToParcel calls super.writeToParcel before writing this
        // class's fields. After it come a byte, three ints and two strings, in the order written.
        super(in);
        // Only the value 1 reads as true, matching the 1 or 0 that writeToParcel writes.
        deactivationRule = in.readByte() == 1;
        activationCondition = in.readInt();
        buysIntervalId = in.readInt();
        noBuysIntervalId = in.readInt();
        buysIntervalString = in.readString();
        noBuysIntervalString = in.readString();
    }


    /**
     * Gives this class its own Creator, so unparcelling through it builds a LoyaltyDiscount via
     * the Parcel constructor and restores the extra fields.
     */
    public static final Creator<LoyaltyDiscount> CREATOR = new Creator<LoyaltyDiscount>() {
        @Override
        public LoyaltyDiscount createFromParcel(Parcel in) {
            return new LoyaltyDiscount(in);
        }

        @Override
        public LoyaltyDiscount[] newArray(int size) {
            return new LoyaltyDiscount[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first so the Parcel constructor's super(in) finds it at the
        // start; the field order below must match that constructor line for line.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (deactivationRule ? 1 : 0));
        dest.writeInt(activationCondition);
        dest.writeInt(buysIntervalId);
        dest.writeInt(noBuysIntervalId);
        dest.writeString(buysIntervalString);
        dest.writeString(noBuysIntervalString);
    }


    public int getActivationCondition() {
        return activationCondition;
    }

    public void setActivationCondition(int activationCondition) {
        this.activationCondition = activationCondition;
    }

    public int getBuysIntervalId() {
        return buysIntervalId;
    }

    public void setBuysIntervalId(int buysIntervalId) {
        this.buysIntervalId = buysIntervalId;
    }

    public boolean isDeactivationRule() {
        return deactivationRule;
    }

    public void setDeactivationRule(boolean deactivationRule) {
        this.deactivationRule = deactivationRule;
    }

    public int getNoBuysIntervalId() {
        return noBuysIntervalId;
    }

    public void setNoBuysIntervalId(int noBuysIntervalId) {
        this.noBuysIntervalId = noBuysIntervalId;
    }

    public String getBuysIntervalString() {
        return buysIntervalString;
    }

    public void setBuysIntervalString(String buysIntervalString) {
        this.buysIntervalString = buysIntervalString;
    }

    public String getNoBuysIntervalString() {
        return noBuysIntervalString;
    }

    public void setNoBuysIntervalString(String noBuysIntervalString) {
        this.noBuysIntervalString = noBuysIntervalString;
    }
}
