/*
 * Represents a place as up to six hierarchy levels: continent, country and levels 2 to 5, each
 * with a numeric id and a name. It also holds coordinates, street details, an address id and
 * suggestion text. The many constructors each fill a subset of fields. Every nullable Long id
 * given as null is stored as -1, while fields a constructor does not take keep Java defaults (0
 * for ids, null for strings, 0.0 for coordinates). Instances cross Android components through a
 * Parcel, so the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Display strings are built from the level names. Identity relies only on the ids, through
 * getAddressId, equals and isValid.
 */
package com.elrovan.model.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.data.records.LocationData;

import java.util.ArrayList;
import java.util.List;

public class Location implements Parcelable, Suggestable {

    /**
     * When null, getAddressId builds a composite key from the six level ids instead.
     */
    private String addressId;
    /**
     * Returned by both Suggestable methods, and used by getLocationLevelsString as the fallback
     * text when no usable level name is found.
     */
    private String suggestText;

    // location levels
    private long countryId;
    /**
     * Constructors taking Long ids store -1 for a null id; constructors that do not take ids leave
     * these at 0. isValid rejects both values.
     */
    private long continentId;
    private long locationLevel2Id;
    private long locationLevel3Id;
    private long locationLevel4Id;
    private long locationLevel5Id;

    // location levels names
    private String countryName;
    private String continentName;
    private String locationLevel2Name;
    private String locationLevel3Name;
    private String locationLevel4Name;
    private String locationLevel5Name;

    /**
     * Set only by the constructors that take coordinates or by the setters; otherwise 0.0.
     */
    private double latitude;
    private double longitude;

    // Address details
    private String street;
    private String otherDetails;
    private String zipCode;

    /**
     * Leaves every id at 0 and every string null, so the result fails isValid; getEmptyLocation
     * relies on this.
     */
    public Location() {
    }

    /**
     * Constructor for Parcelable
     *
     * @param in
     */
    protected Location(Parcel in) {
        // Read order must mirror writeToParcel exactly: eleven strings, then six longs, then two
        // doubles. Moving a line on only one side shifts every later field to the wrong value.
        addressId = in.readString();
        countryName = in.readString();
        continentName = in.readString();
        locationLevel2Name = in.readString();
        locationLevel3Name = in.readString();
        locationLevel4Name = in.readString();
        locationLevel5Name = in.readString();
        street = in.readString();
        otherDetails = in.readString();
        zipCode = in.readString();
        suggestText = in.readString();
        countryId = in.readLong();
        continentId = in.readLong();
        locationLevel2Id = in.readLong();
        locationLevel3Id = in.readLong();
        locationLevel4Id = in.readLong();
        locationLevel5Id = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; any field added here must also be read at the
        // matching position there.
        dest.writeString(addressId);
        dest.writeString(countryName);
        dest.writeString(continentName);
        dest.writeString(locationLevel2Name);
        dest.writeString(locationLevel3Name);
        dest.writeString(locationLevel4Name);
        dest.writeString(locationLevel5Name);
        dest.writeString(street);
        dest.writeString(otherDetails);
        dest.writeString(zipCode);
        dest.writeString(suggestText);
        dest.writeLong(countryId);
        dest.writeLong(continentId);
        dest.writeLong(locationLevel2Id);
        dest.writeLong(locationLevel3Id);
        dest.writeLong(locationLevel4Id);
        dest.writeLong(locationLevel5Id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Android uses this to rebuild a Location, or an array of them, from a Parcel; it delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /**
     * Constructor. Uses all data
     *
     * @param countryId
     * @param continentId
     * @param locationLevel2Id
     * @param locationLevel3Id
     * @param locationLevel4Id
     * @param locationLevel5Id
     * @param countryName
     * @param continentName
     * @param locationLevel2Name
     * @param locationLevel3Name
     * @param locationLevel4Name
     * @param locationLevel5Name
     */
    public Location(String addressId, Long countryId, Long continentId, Long locationLevel2Id,
                    Long locationLevel3Id, Long locationLevel4Id, Long locationLevel5Id,
                    String countryName, String continentName, String locationLevel2Name,
                    String locationLevel3Name, String locationLevel4Name, String locationLevel5Name,
                    double latitude, double longitude, String street, String otherDetails,
                    String zipCode) {

        // Full constructor; suggestText is the only field it leaves unset.
        this.addressId = addressId;
        // The null check avoids a NullPointerException when unboxing the Long, and -1 marks the
        // level as absent. For example, a null countryId is stored as -1.
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.countryName = countryName;
        this.continentName = continentName;
        this.locationLevel2Name = locationLevel2Name;
        this.locationLevel3Name = locationLevel3Name;
        this.locationLevel4Name = locationLevel4Name;
        this.locationLevel5Name = locationLevel5Name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.otherDetails = otherDetails;
        this.zipCode = zipCode;
    }

    /**
     * Same as the full constructor but without names, so every level name stays null and the
     * display helpers fall back accordingly.
     */
    public Location(String addressId, Long countryId, Long continentId, Long locationLevel2Id,
                    Long locationLevel3Id, Long locationLevel4Id, Long locationLevel5Id,
                    double latitude, double longitude, String street, String otherDetails,
                    String zipCode) {

        this.addressId = addressId;
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.otherDetails = otherDetails;
        this.zipCode = zipCode;
    }

    /**
     * Ids and names only; coordinates stay 0.0 and the street fields stay null.
     */
    public Location(String addressId, Long countryId, Long continentId, Long locationLevel2Id,
                    Long locationLevel3Id, Long locationLevel4Id, Long locationLevel5Id,
                    String countryName, String continentName, String locationLevel2Name,
                    String locationLevel3Name, String locationLevel4Name, String locationLevel5Name) {

        this.addressId = addressId;
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.countryName = countryName;
        this.continentName = continentName;
        this.locationLevel2Name = locationLevel2Name;
        this.locationLevel3Name = locationLevel3Name;
        this.locationLevel4Name = locationLevel4Name;
        this.locationLevel5Name = locationLevel5Name;
    }

    /**
     * Constructor. Uses all data
     *
     * @param addressId
     * @param countryId
     * @param continentId
     * @param locationLevel2Id
     * @param locationLevel3Id
     * @param locationLevel4Id
     * @param locationLevel5Id
     * @param countryName
     * @param continentName
     * @param locationLevel2Name
     * @param locationLevel3Name
     * @param locationLevel4Name
     * @param locationLevel5Name
     */
    public Location(String addressId, Long countryId, Long continentId, Long locationLevel2Id,
                    Long locationLevel3Id, Long locationLevel4Id, Long locationLevel5Id,
                    String countryName, String continentName, String locationLevel2Name,
                    String locationLevel3Name, String locationLevel4Name, String locationLevel5Name,
                    String suggestText) {

        // The only constructor that sets suggestText along with ids and names; CreateFromData goes
        // through it.
        this.addressId = addressId;
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.countryName = countryName;
        this.continentName = continentName;
        this.locationLevel2Name = locationLevel2Name;
        this.locationLevel3Name = locationLevel3Name;
        this.locationLevel4Name = locationLevel4Name;
        this.locationLevel5Name = locationLevel5Name;
        this.suggestText = suggestText;
    }

    /**
     * Constructor without names
     *
     * @param addressId
     * @param countryId
     * @param continentId
     * @param locationLevel2Id
     * @param locationLevel3Id
     * @param locationLevel4Id
     * @param locationLevel5Id
     */
    public Location(String addressId, Long countryId, Long continentId, Long locationLevel2Id,
                    Long locationLevel3Id, Long locationLevel4Id, Long locationLevel5Id, String suggestText) {
        // Ids and suggestion text only, so getLocationLevelsString ends up returning suggestText
        // because every name is null.
        this.addressId = addressId;
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.suggestText = suggestText;
    }

    public Location(Long countryId, Long continentId, Long locationLevel2Id, Long locationLevel3Id,
                    Long locationLevel4Id, Long locationLevel5Id,
                    String countryName, String continentName, String locationLevel2Name,
                    String locationLevel3Name, String locationLevel4Name, String locationLevel5Name) {

        // No addressId is taken here, so getAddressId will return the composite id key.
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.countryName = countryName;
        this.continentName = continentName;
        this.locationLevel2Name = locationLevel2Name;
        this.locationLevel3Name = locationLevel3Name;
        this.locationLevel4Name = locationLevel4Name;
        this.locationLevel5Name = locationLevel5Name;
    }

    public Location(Long countryId, Long continentId, Long locationLevel2Id, Long locationLevel3Id,
                    Long locationLevel4Id, Long locationLevel5Id, double latitude, double longitude) {

        // Ids plus coordinates; names, address id and street fields stay null.
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Constructor with ids and level 3 and level 5 names
     *
     * @param countryId
     * @param continentId
     * @param locationLevel2Id
     * @param locationLevel3Id
     * @param locationLevel4Id
     * @param locationLevel5Id
     * @param locationLevel3Name
     * @param locationLevel5Name
     */
    public Location(Long countryId, Long continentId, Long locationLevel2Id, Long locationLevel3Id,
                    Long locationLevel4Id, Long locationLevel5Id, String locationLevel3Name,
                    String locationLevel5Name) {
        // Only level 3 and level 5 names are set, which is exactly what getLocationLevel5And3Names
        // reads.
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.locationLevel3Name = locationLevel3Name;
        this.locationLevel5Name = locationLevel5Name;
    }

    public Location(Long countryId, Long continentId, Long locationLevel2Id, Long locationLevel3Id,
                    Long locationLevel4Id, Long locationLevel5Id, String locationLevel5Name) {
        // Only the level 5 name is set, which makes getLocationLevelsString return that name on
        // its own, because countryName is null.
        this.countryId = countryId != null ? countryId : -1;
        this.continentId = continentId != null ? continentId : -1;
        this.locationLevel2Id = locationLevel2Id != null ? locationLevel2Id : -1;
        this.locationLevel3Id = locationLevel3Id != null ? locationLevel3Id : -1;
        this.locationLevel4Id = locationLevel4Id != null ? locationLevel4Id : -1;
        this.locationLevel5Id = locationLevel5Id != null ? locationLevel5Id : -1;
        this.locationLevel5Name = locationLevel5Name;
    }

    public Location(String locationLevel3Name, String locationLevel5Name, Double latitude,
                    Double longitude) {
        // The Double arguments are unboxed into primitive fields, so a null latitude or longitude
        // throws a NullPointerException. Ids stay 0 and the object fails isValid.
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationLevel3Name = locationLevel3Name;
        this.locationLevel5Name = locationLevel5Name;
    }

    public Location(Double latitude, Double longitude) {
        // Same unboxing rule: null coordinates throw here.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Location(String locationLevel3Name, String locationLevel5Name) {
        // Names only; every id is 0, so equals treats this as matching any other location whose
        // compared ids are all 0.
        this.locationLevel3Name = locationLevel3Name;
        this.locationLevel5Name = locationLevel5Name;
    }

    public static Location CreateFromData(LocationData data)
    {
        // Copies ids, names, address id and suggestion text from the record; coordinates and
        // street fields are not copied and keep their defaults.
        return new Location(data.addressId,
                data.countryId,
                data.continentId,
                data.level2Id,
                data.level3Id,
                data.level4Id,
                data.level5Id,
                data.countryName,
                data.continentName,
                data.level2Name,
                data.level3Name,
                data.level4Name,
                data.level5Name, data.suggestionText);
    }

    /**
     * Creates empty location
     * @return empty location
     */
    public static Location getEmptyLocation()
    {
        return new Location();
    }


    /**
     * It represents search location
     * @param context
     * @return
     */
    @Override
    public String getSuggestionText(Context context) {
        // Ignores the context and returns suggestText unchanged, the same value as
        // getSuggestionTextWithoutFormat, possibly null.
        return suggestText;
    }

    @Override
    public String getSuggestionTextWithoutFormat() {
        return suggestText;
    }

    /**
     * Location levels string
     * @return
     */
    public String getLocationLevel5And3Names()
    {
        // Returns null when neither name is set. For example, level 5 "Town" with level 3 "Region"
        // gives "Town, Region", both "Town" gives "Town", and only level 3 "Region" gives
        // "Region".
        String locationName = null;
        if (locationLevel5Name != null && locationLevel5Name.length() > 0 && locationLevel3Name != null && locationLevel3Name.length() > 0) {
            if (!locationLevel5Name.equals(locationLevel3Name)) {
                locationName = locationLevel5Name + ", " + locationLevel3Name;
            } else {
                locationName = locationLevel5Name;
            }
        } else if (locationLevel5Name != null && locationLevel5Name.length() > 0) {
            locationName = locationLevel5Name;
        } else if (locationLevel3Name != null && locationLevel3Name.length() > 0) {
            locationName = locationLevel3Name;
        }
        return locationName;
    }



    /** "name, country", or just the name when the country name is not set. */
    private String withCountryName(String name) {
        return this.countryName != null && this.countryName.length() > 0 ? name + ", " + this.countryName : name;
    }

    /**
     * Gets location levels allocated as string
     *
     * @return
     */
    public String getLocationLevelsString() {
        String locationLevelsString = null;

        // Levels 5 and 4 short-circuit to "name, country", or just the name when the country name
        // is not set, without looking at the upper levels.
        // Level 5 wins when both are set.
        if (this.locationLevel5Name != null && this.locationLevel5Name.length() > 0) {
            locationLevelsString = withCountryName(this.locationLevel5Name);

        } else if (this.locationLevel4Name != null && this.locationLevel4Name.length() > 0) {
            locationLevelsString = withCountryName(this.locationLevel4Name);
        }else {
            // Names are ordered from top to bottom. As an example, with continent "C", country
            // "K", level 2 "R" and level 3 null, steps 0 and 1 see a non-empty next name and step
            // 2 sees null, so "R" is chosen.
            String[] locationNamesList = {this.continentName, this.countryName, this.locationLevel2Name, this.locationLevel3Name};
            // Take the deepest level whose next level is not set
            for (int i = 0; i < 4; i++) {
                String currentName = locationNamesList[i];
                // Level 3 has no successor, so it is taken whenever all four names are set and the
                // loop ran to the end.
                if (i < 3) {
                    String nextName = locationNamesList[i + 1];

                    if (nextName == null || nextName.length() == 0) {
                        locationLevelsString = currentName;
                        break;
                    }
                } else
                    locationLevelsString = currentName;
            }
            // The chosen name can itself be empty, for example when continent and country are both
            // unset: step 0 stops on an empty country and picks a null continent. Then
            // suggestText, or "" when that is null, is returned without a country suffix.
            if(locationLevelsString == null || locationLevelsString.length() == 0)
            {
                if(suggestText != null)
                   return suggestText;
                else
                    return "";
            }
            // A chosen continent or country name is returned bare; a deeper level gets the country
            // appended, so the traced "R" becomes "R, K".
            if (!locationLevelsString.equals(this.continentName) && !locationLevelsString.equals(this.countryName))
                locationLevelsString += ", " + this.countryName;
        }
        return locationLevelsString;
    }

    public String getAddressId() {
        // Falls back to continent-country-level2-level3-level4-level5, in that order. For example,
        // ids 1, 2, 3, 4, -1 and -1 give "1-2-3-4--1--1", because each -1 adds its own minus sign
        // after the separator.
        return addressId != null ? addressId : continentId + "-" + countryId + "-" + locationLevel2Id + "-" + locationLevel3Id + "-" + locationLevel4Id + "-" + locationLevel5Id;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public long getCountryId() {
        return countryId;
    }

    /**
     * Setters take primitive values and store them as given; the null-to -1 mapping of the
     * constructors does not apply.
     */
    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getContinentId() {
        return continentId;
    }

    public void setContinentId(long continentId) {
        this.continentId = continentId;
    }

    public long getLocationLevel2Id() {
        return locationLevel2Id;
    }

    public void setLocationLevel2Id(long locationLevel2Id) {
        this.locationLevel2Id = locationLevel2Id;
    }

    public long getLocationLevel3Id() {
        return locationLevel3Id;
    }

    public void setLocationLevel3Id(long locationLevel3Id) {
        this.locationLevel3Id = locationLevel3Id;
    }

    public long getLocationLevel4Id() {
        return locationLevel4Id;
    }

    public void setLocationLevel4Id(long locationLevel4Id) {
        this.locationLevel4Id = locationLevel4Id;
    }

    public long getLocationLevel5Id() {
        return locationLevel5Id;
    }

    public void setLocationLevel5Id(long locationLevel5Id) {
        this.locationLevel5Id = locationLevel5Id;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public String getLocationLevel2Name() {
        return locationLevel2Name;
    }

    public void setLocationLevel2Name(String locationLevel2Name) {
        this.locationLevel2Name = locationLevel2Name;
    }

    public String getLocationLevel3Name() {
        return locationLevel3Name;
    }

    public void setLocationLevel3Name(String locationLevel3Name) {
        this.locationLevel3Name = locationLevel3Name;
    }

    public String getLocationLevel4Name() {
        return locationLevel4Name;
    }

    public void setLocationLevel4Name(String locationLevel4Name) {
        this.locationLevel4Name = locationLevel4Name;
    }

    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }

    /**
     * Gets complete address
     *
     * @return Complete address like <b>Street nº, available details, zip code, level5 names, level4 names, level3 names, level2 names If they are defined</b>
     */
    public String getCompleteAddress() {

        // Each non-empty part is followed by one space, so the result ends with a trailing space
        // whenever any part is present and is "" when none is. Country and continent names are
        // never included. For example, street "Main 5", zip "1000" and level 5 "Town" give "Main 5
        // 1000 Town ".
        StringBuilder addressBuild = new StringBuilder();

        if (this.street != null && this.street.length() > 0) {
            addressBuild.append(this.street);
            addressBuild.append(" ");
        }

        if (this.otherDetails != null && this.otherDetails.length() > 0) {
            addressBuild.append(this.otherDetails);
            addressBuild.append(" ");
        }

        if (this.zipCode != null && this.zipCode.length() > 0) {
            addressBuild.append(this.zipCode);
            addressBuild.append(" ");
        }

        if (this.locationLevel5Name != null && this.locationLevel5Name.length() > 0) {
            addressBuild.append(this.locationLevel5Name);
            addressBuild.append(" ");
        }

        if (this.locationLevel4Name != null && this.locationLevel4Name.length() > 0) {
            addressBuild.append(this.locationLevel4Name);
            addressBuild.append(" ");
        }

        if (this.locationLevel3Name != null && this.locationLevel3Name.length() > 0) {
            addressBuild.append(this.locationLevel3Name);
            addressBuild.append(" ");
        }

        if (this.locationLevel2Name != null && this.locationLevel2Name.length() > 0) {
            addressBuild.append(this.locationLevel2Name);
            addressBuild.append(" ");
        }

        return addressBuild.toString();
    }


    public boolean isValid() {
        // Both ids must be strictly positive, so -1 from a null constructor argument and 0 from an
        // unset field both make the location invalid.
        return this.countryId > 0 && this.locationLevel5Id > 0;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false. Only the country id and
        // level 2 to 5 ids are compared; continent id, names, coordinates and addressId are
        // ignored.
        if(obj instanceof Location)
        {
            Location loc = (Location)obj;
            return  this.countryId == loc.getCountryId() &&
                    this.locationLevel2Id == loc.getLocationLevel2Id() &&
                    this.locationLevel3Id == loc.getLocationLevel3Id() &&
                    this.locationLevel4Id == loc.getLocationLevel4Id() &&
                    this.locationLevel5Id == loc.getLocationLevel5Id();
        }
        return false;
    }

    /**
     * Wraps a growable list of locations, starting empty.
     */
    public static final class LocationList {

        protected List<Location> locations;

        public LocationList() {
            locations = new ArrayList<>();
        }

        /**
         * Returns the live list, not a copy, so callers' changes are seen by this holder.
         */
        public final List<Location> getLocations() {
            return locations;
        }

        public final void addLocation(Location loc) {
            locations.add(loc);
        }
    }
}
