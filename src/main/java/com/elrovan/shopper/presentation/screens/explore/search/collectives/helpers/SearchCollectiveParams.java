/*
 * Holds the parameters of a collective search and carries them between Android components as a
 * Parcelable. The parameters are a name, either a Location or a latitude/longitude/radius point,
 * and two filter lists. Each constructor fills only one kind of place, and isSearchInCity and
 * isSearchByName let callers tell which parts were given. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: name, location, latitude, longitude, radius, activity
 * list, type list.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Parámetros de búsqueda de colectivos
 */

public class SearchCollectiveParams implements Parcelable {
    private String name;
    private Location location;
    private double latitude;
    private double longitude;
    private int radius;
    private List<SearchFilterItem> activityItemList;
    private List<SearchFilterItem> typeItemList;

    /**
     * Coordinate form of the search: location stays null here, so isSearchInCity returns false
     * until setLocation is called.
     */
    public SearchCollectiveParams(String name,
                                  double latitude,
                                  double longitude,
                                  int radius,
                                  List<SearchFilterItem> activityItemList,
                                  List<SearchFilterItem> typeItemList) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.activityItemList = activityItemList;
        this.typeItemList = typeItemList;
    }

    /**
     * City form of the search: latitude and longitude stay 0.0 and radius stays 0, and these
     * defaults are still written to and read from the parcel.
     */
    public SearchCollectiveParams(String name,
                                  Location location,
                                  List<SearchFilterItem> activityItemList,
                                  List<SearchFilterItem> typeItemList
                                 ) {
        this.name = name;
        this.location = location;
        this.activityItemList = activityItemList;
        this.typeItemList=typeItemList;
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field means
     * changing both methods, or every later value is read from the wrong position.
     */
    protected SearchCollectiveParams(Parcel in) {
        name = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readInt();
        // Both lists are rebuilt item by item through SearchFilterItem.CREATOR, matching the
        // writeTypedList calls in writeToParcel.
        activityItemList = in.createTypedArrayList(SearchFilterItem.CREATOR);
        typeItemList = in.createTypedArrayList(SearchFilterItem.CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR so the framework can rebuild the object, or an array
     * of them, from a Parcel.
     */
    public static final Creator<SearchCollectiveParams> CREATOR = new Creator<SearchCollectiveParams>() {
        @Override
        public SearchCollectiveParams createFromParcel(Parcel in) {
            return new SearchCollectiveParams(in);
        }

        @Override
        public SearchCollectiveParams[] newArray(int size) {
            return new SearchCollectiveParams[size];
        }
    };
    public boolean isSearchInCity(){
        // A non-null Location is what marks a city search; the coordinate fields are not checked.
        return location != null;

    }
    public boolean isSearchByName(){
        // A null or zero-length name means the search is not by name.
        return name!=null && name.length()>0;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Location getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setLocation(Location location) {
        this.location = location;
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

    private void initEmptyArrays(){
        // Replaces both lists with new empty ArrayLists, dropping any list a caller passed in.
        activityItemList=new ArrayList<>();
        typeItemList=new ArrayList<>();
    }

    @Override
    public int describeContents() {
        // Zero because none of the written fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(name);
        dest.writeParcelable(location, flags);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(radius);
        dest.writeTypedList(activityItemList);
        dest.writeTypedList(typeItemList);
    }
}
