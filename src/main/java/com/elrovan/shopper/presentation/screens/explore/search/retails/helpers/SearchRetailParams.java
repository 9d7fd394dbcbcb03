/*
 * Holds the criteria for a retail search and carries them between Android components as a
 * Parcelable. The criteria are an optional name, a place given either as a Location or as a
 * latitude/longitude/radius point, and four lists of filter items. Which constructor is used
 * decides the mode: isSearchInCity is true only when a Location was supplied. The two short
 * constructors start all four lists empty, while the two long ones keep the list references they
 * are given. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, so a change to one needs the same change in the other.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.List;

public class SearchRetailParams implements Parcelable {

    private double latitude;
    private double longitude;
    private int radius;

    private Location location;
    private List<SearchFilterItem> productFamilyIds;
    private List<SearchFilterItem> retailTypeIds;
    private List<SearchFilterItem> benefitIds;
    private List<SearchFilterItem> anotherBenefitIds;
    private String name;

    /**
     * Coordinate search: location stays null, so isSearchInCity() returns false.
     */
    public SearchRetailParams(String name, double latitude, double longitude, int radius, List<SearchFilterItem> productFamilyIds, List<SearchFilterItem> retailTypeIds, List<SearchFilterItem> benefitIds, List<SearchFilterItem> anotherBenefitIds) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.productFamilyIds = productFamilyIds;
        this.retailTypeIds = retailTypeIds;
        this.benefitIds = benefitIds;
        this.anotherBenefitIds = anotherBenefitIds;
        this.name = name;
    }

    /**
     * Takes retailTypeIds before productFamilyIds, the reverse of the coordinate constructor.
     * Latitude, longitude and radius keep their default of zero here.
     */
    public SearchRetailParams(String name, Location location, List<SearchFilterItem> retailTypeIds, List<SearchFilterItem> productFamilyIds, List<SearchFilterItem> benefitIds, List<SearchFilterItem> anotherBenefitIds) {
        this.name = name;
        this.location = location;
        this.productFamilyIds = productFamilyIds;
        this.retailTypeIds = retailTypeIds;
        this.benefitIds = benefitIds;
        this.anotherBenefitIds = anotherBenefitIds;
    }

    public SearchRetailParams(Location location, String name) {
        this.location = location;
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.radius = 0;
        this.name = name;
        initEmptyArrays();
    }

    /**
     * Explicitly nulls location so the object reports a coordinate search, with empty filter
     * lists.
     */
    public SearchRetailParams(double latitude, double longitude, int radius, String name) {
        this.location = null;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.name = name;
        initEmptyArrays();
    }

    /**
     * Mirrors writeToParcel field by field. A list written as null comes back as null from
     * createTypedArrayList, not as an empty list.
     */
    protected SearchRetailParams(Parcel in) {
        name = in.readString();
        // Uses Location's class loader so the nested Parcelable can be rebuilt; a null location
        // round-trips as null.
        location = in.readParcelable(Location.class.getClassLoader());
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readInt();
        productFamilyIds = in.createTypedArrayList(SearchFilterItem.CREATOR);
        retailTypeIds = in.createTypedArrayList(SearchFilterItem.CREATOR);
        benefitIds = in.createTypedArrayList(SearchFilterItem.CREATOR);
        anotherBenefitIds = in.createTypedArrayList(SearchFilterItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(location, flags);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(radius);
        dest.writeTypedList(productFamilyIds);
        dest.writeTypedList(retailTypeIds);
        dest.writeTypedList(benefitIds);
        dest.writeTypedList(anotherBenefitIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<SearchRetailParams> CREATOR = new Creator<SearchRetailParams>() {
        @Override
        public SearchRetailParams createFromParcel(Parcel in) {
            return new SearchRetailParams(in);
        }

        @Override
        public SearchRetailParams[] newArray(int size) {
            return new SearchRetailParams[size];
        }
    };

    /**
     * Gives the short constructors non-null lists, so callers can iterate or add without null
     * checks.
     */
    private void initEmptyArrays() {
        productFamilyIds = new ArrayList<>();
        retailTypeIds = new ArrayList<>();
        benefitIds = new ArrayList<>();
        anotherBenefitIds = new ArrayList<>();
    }

    /**
     * A search is treated as city-based whenever a Location is present, regardless of the
     * coordinate fields.
     */
    public boolean isSearchInCity() {
        return location != null;
    }

    /**
     * An empty name counts as no name search, so "" gives false and "ab" gives true.
     */
    public boolean isSearchByName() {
        return name != null && name.length() > 0;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public List<SearchFilterItem> getProductFamilyIds() {
        return productFamilyIds;
    }

    public List<SearchFilterItem> getRetailTypeIds() {
        return retailTypeIds;
    }

    public List<SearchFilterItem> getBenefitIds() {
        return benefitIds;
    }

    public List<SearchFilterItem> getAnotherBenefitIds() {
        return anotherBenefitIds;
    }
}
