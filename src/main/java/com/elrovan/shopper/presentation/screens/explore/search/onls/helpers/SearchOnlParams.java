/*
 * Holds the criteria for one search: a name text, a service area Location and three lists of
 * filter selections. It can pass between Android components as a Parcelable. The Parcel
 * constructor, reached through CREATOR, reads the fields back in exactly the order writeToParcel
 * writes them, so the two must always change together. Setters let callers edit the criteria in
 * place after construction.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.List;

public class SearchOnlParams implements Parcelable {

    private String name;
    private Location serviceArea;
    private List<SearchFilterItem> activityItemList;
    private List<SearchFilterItem> typeItemList;
    private List<SearchFilterItem> psStateItemList;

    public SearchOnlParams(String name, Location serviceArea, List<SearchFilterItem> activityItemList,
                           List<SearchFilterItem> typeItemList, List<SearchFilterItem> psStateItemList) {
        this.name = name;
        this.serviceArea = serviceArea;
        this.activityItemList = activityItemList;
        this.typeItemList = typeItemList;
        this.psStateItemList = psStateItemList;
    }

    /**
     * Reads name, area and then the activity, type and state lists, the same order writeToParcel
     * used. Adding or reordering a field on only one side would shift every later read.
     */
    protected SearchOnlParams(Parcel in) {
        this.name = in.readString();
        this.serviceArea = in.readParcelable(Location.class.getClassLoader());
        this.activityItemList = in.createTypedArrayList(SearchFilterItem.CREATOR);
        this.typeItemList = in.createTypedArrayList(SearchFilterItem.CREATOR);
        this.psStateItemList = in.createTypedArrayList(SearchFilterItem.CREATOR);
    }

    /**
     * Gives true only for a non-null name of at least one character. Null and "" both give false,
     * while " " has length 1 and gives true.
     */
    public boolean isSearchByName() {
        return getName() != null && getName().length() > 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Location getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(Location serviceArea) {
        this.serviceArea = serviceArea;
    }

    public List<SearchFilterItem> getActivityItemList() {
        return activityItemList;
    }

    public void setActivityItemList(List<SearchFilterItem> activityItemList) {
        this.activityItemList = activityItemList;
    }

    public List<SearchFilterItem> getTypeItemList() {
        return typeItemList;
    }

    public void setTypeItemList(List<SearchFilterItem> typeItemList) {
        this.typeItemList = typeItemList;
    }

    public List<SearchFilterItem> getPsStateItemList() {
        return psStateItemList;
    }

    public void setPsStateItemList(List<SearchFilterItem> psStateItemList) {
        this.psStateItemList = psStateItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: the string, the area as a parcelable, then three
        // typed lists.
        dest.writeString(this.name);
        dest.writeParcelable(this.serviceArea, flags);
        dest.writeTypedList(this.activityItemList);
        dest.writeTypedList(this.typeItemList);
        dest.writeTypedList(this.psStateItemList);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of the requested size.
     */
    public static final Parcelable.Creator<SearchOnlParams> CREATOR = new Parcelable.Creator<SearchOnlParams>() {
        @Override
        public SearchOnlParams createFromParcel(Parcel source) {
            return new SearchOnlParams(source);
        }

        @Override
        public SearchOnlParams[] newArray(int size) {
            return new SearchOnlParams[size];
        }
    };
}
