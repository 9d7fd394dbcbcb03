/*
 * Aggregates the wallet totals for one period, keyed by a Date: amount consumed, discount,
 * donations, a donation percentage, and a breakdown into WalletCategory items. getTotalSpent is
 * the only member that derives a value, by adding donations to consumption; the other accessors
 * return stored fields unchanged. When parcelled, the category list is nested through
 * WalletCategory.CREATOR and the date is flattened to epoch milliseconds, which are written last.
 */
package com.elrovan.model.entities.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class WalletOverview implements Parcelable {
    public static final Creator<WalletOverview> CREATOR = new Creator<WalletOverview>() {
        @Override
        public WalletOverview createFromParcel(Parcel in) {
            return new WalletOverview(in);
        }

        @Override
        public WalletOverview[] newArray(int size) {
            return new WalletOverview[size];
        }
    };
    private float totalConsumed;
    private float totalDiscount;
    private float totalDonations;
    private float percentDonations;
    private List<WalletCategory> categoryList;
    private Date overviewYearhMonth;

    public WalletOverview(Date overviewYearhMonth, float totalConsumed, float totalDiscount,
                          float totalDonations, float percentDonations,
                          List<WalletCategory> categoryList) {
        this.overviewYearhMonth = overviewYearhMonth;
        this.totalConsumed = totalConsumed;
        this.totalDiscount = totalDiscount;
        this.totalDonations = totalDonations;
        this.percentDonations = percentDonations;
        this.categoryList = categoryList;
    }

    /**
     * Only the date is set here, so the floats hold 0 and categoryList stays null until setters
     * fill them.
     */
    public WalletOverview(Date overviewYearhMonth) {
        this.overviewYearhMonth = overviewYearhMonth;
    }

    public Date getOverviewYearhMonth() {
        return overviewYearhMonth;
    }

    public void setOverviewYearhMonth(Date overviewYearhMonth) {
        this.overviewYearhMonth = overviewYearhMonth;
    }

    public float getTotalConsumed() {
        return totalConsumed;
    }

    public void setTotalConsumed(float totalConsumed) {
        this.totalConsumed = totalConsumed;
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

    public List<WalletCategory> getCategoryList() {
        return categoryList;
    }

    /**
     * Donations are added on top of consumption, so totalConsumed 120.5 with totalDonations 4.5
     * gives 125.0; totalDiscount takes no part, and float addition can carry rounding error on
     * fractional sums.
     */
    public float getTotalSpent() {
        return totalConsumed + totalDonations;
    }

    public void setCategoryList(List<WalletCategory> categoryList) {
        this.categoryList = categoryList;
    }

    protected WalletOverview(Parcel in) {
        totalConsumed = in.readFloat();
        totalDiscount = in.readFloat();
        totalDonations = in.readFloat();
        percentDonations = in.readFloat();
        // The list is rebuilt through WalletCategory.CREATOR; a list written as null reads back as
        // null, and an empty list reads back as an empty ArrayList.
        categoryList = in.createTypedArrayList(WalletCategory.CREATOR);
        // The date is rebuilt from its millisecond value alone, and no time zone or calendar
        // fields travel with it.
        overviewYearhMonth = new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(totalConsumed);
        dest.writeFloat(totalDiscount);
        dest.writeFloat(totalDonations);
        dest.writeFloat(percentDonations);
        dest.writeTypedList(categoryList);
        // overviewYearhMonth must be non-null at this point, because getTime() is called on it;
        // the date is written after the list, so the reader takes it last as well.
        dest.writeLong(overviewYearhMonth.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
