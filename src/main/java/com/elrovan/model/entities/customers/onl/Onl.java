/*
 * Models a customer kind on top of CustomerBase: a type id and name, donation and linked flags,
 * descriptions, image URLs, contact, activities, service area, offices, location and a social
 * project count. An instance comes from one of several constructors, each filling a different
 * subset of fields, from CreateFromData with an OnlData record, or from a Parcel via CREATOR.
 * writeToParcel and the Parcel constructor must keep the same order after the base class's part,
 * and a presence byte guards the offices list. The nested OnlList carries a list of these objects
 * through a Parcel.
 */
package com.elrovan.model.entities.customers.onl;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.data.records.OnlData;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Suggestable;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.Office;

import java.util.ArrayList;
import java.util.List;

public class Onl extends CustomerBase implements Parcelable, Suggestable {

    public static final int CUSTOMER_TYPE = 2;

    private long typeId;
    /**
     * No constructor sets this flag. It changes only through setCanGetDonations or when read from
     * a parcel.
     */
    private boolean canGetDonations;
    private boolean imLinked;
    private String typeName;
    private String shortDescription;
    private String longDescription;
    private String urlImageLarge;
    private String urlImageIcon;
    private Contact contact;
    /**
     * The three lists start empty. Any constructor that takes a list replaces the empty list with
     * the caller's reference, even when that reference is null.
     */
    private List<Activity> activities = new ArrayList<Activity>();
    private List<Location> serviceArea = new ArrayList<Location>();
    private List<Office> offices = new ArrayList<Office>();
    /**
     * No constructor sets location. It changes only through setLocation or when read from a
     * parcel.
     */
    private Location location;
    /**
     * Set by the constructors that take it, and 0 otherwise.
     */
    private int socialProjectNum;

    public Onl(long id, String name, String shortDescription, String longDescription, long typeId, int socialProjectNum, String typeName, List<Activity> activities, List<Location> serviceArea) {
        super(id, name);
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.typeName = typeName;
        this.typeId = typeId;
        this.activities = activities;
        this.serviceArea = serviceArea;
        this.socialProjectNum = socialProjectNum;
    }

    public Onl(long id, String name, String shortDescription, String longDescription, long typeId, String typeName, List<Location> serviceArea) {
        super(id, name);
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.typeName = typeName;
        this.typeId = typeId;
        this.serviceArea = serviceArea;
    }

    public Onl(long id, String name, String urlImageLarge, String urlImageIcon, List<Location> serviceArea, List<Activity> activities, int socialProjectNum) {
        super(id, name);
        this.urlImageLarge = urlImageLarge;
        this.urlImageIcon = urlImageIcon;
        this.serviceArea = serviceArea;
        this.activities = activities;
        this.socialProjectNum = socialProjectNum;
    }

    public Onl(long id, String name, boolean imLinked, int socialProjectNum, String longDescription, Contact contact, String urlImageLarge, String urlImageIcon, List<Activity> activities, List<Location> serviceArea) {
        super(id, name);

        this.imLinked = imLinked;
        this.socialProjectNum = socialProjectNum;
        this.longDescription = longDescription;
        this.contact = contact;
        this.urlImageLarge = urlImageLarge;
        this.urlImageIcon = urlImageIcon;
        this.activities = activities;
        this.serviceArea = serviceArea;

    }

    public Onl(Long id) {
        super(id, "");
    }

    /**
     * id and name are written straight to the inherited fields after the base constructor has
     * received them.
     */
    public Onl(Long id, String name) {
        super(id, name);
        this.id = id;
        this.name = name;
    }


    /**
     * The final isLinked parameter is assigned to imLinked after the imLinked parameter, so the
     * stored flag always equals isLinked. For example, passing imLinked true and isLinked false
     * leaves imLinked false.
     */
    public Onl(long id, String name, boolean imLinked, int socialProjectNum, String longDescription, Contact contact,
               String urlImageLarge, String urlImageIconm, List<Office> offices, List<Activity> activities, List<Location> serviceArea, boolean isLinked) {
        super(id, name);

        this.imLinked = imLinked;
        this.socialProjectNum = socialProjectNum;
        this.longDescription = longDescription;
        this.contact = contact;
        this.urlImageLarge = urlImageLarge;
        this.urlImageIcon = urlImageIconm;
        this.offices = offices;
        this.activities = activities;
        this.serviceArea = serviceArea;
        this.imLinked = isLinked;

    }


    /**
     * Like the boxed constructor, this also sets id and name on the inherited fields after the
     * base constructor.
     */
    public Onl(long id, String name, String urlImageIcon) {
        super(id, name);
        this.id = id;
        this.name = name;
        this.urlImageIcon = urlImageIcon;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, and the Parcel constructor reads everything below in the
        // same order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.typeId);
        dest.writeByte(this.canGetDonations ? (byte) 1 : (byte) 0);
        dest.writeByte(this.imLinked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.socialProjectNum);
        dest.writeString(this.urlImageLarge);
        dest.writeString(this.urlImageIcon);
        dest.writeString(this.shortDescription);
        dest.writeString(this.longDescription);
        dest.writeString(this.typeName);
        dest.writeParcelable(this.contact, flags);
        dest.writeParcelable(this.location, flags);
        // A null activities or serviceArea list is written as a null marker and comes back null
        // from createTypedArrayList.
        dest.writeTypedList(this.activities);
        dest.writeTypedList(this.serviceArea);
        // Writes a presence byte, 1 when offices is non-null and 0 when it is null, so the reader
        // knows whether a list follows.
        dest.writeByte((byte) (this.offices == null ? 0 : 1));
        if (this.offices != null)
            dest.writeTypedList(this.offices);

    }

    /**
     * Field initializers run after super(in) but before this body, so offices holds an empty list
     * before anything is read.
     */
    public Onl(Parcel in) {
        super(in);
        this.typeId = in.readLong();

        this.canGetDonations = in.readByte() != 0;
        this.imLinked = in.readByte() != 0;
        this.socialProjectNum = in.readInt();
        this.urlImageLarge = in.readString();
        this.urlImageIcon = in.readString();
        this.shortDescription = in.readString();
        this.longDescription = in.readString();
        this.typeName = in.readString();
        this.contact = in.readParcelable(Contact.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.activities = in.createTypedArrayList(Activity.CREATOR);
        this.serviceArea = in.createTypedArrayList(Location.CREATOR);
        // Only a byte of exactly 1 means offices follow. When the byte is 0, offices keeps its
        // empty initial list, so a null list that was written comes back as an empty list.
        boolean includesOffices = in.readByte() == 1;
        if (includesOffices)
            this.offices = in.createTypedArrayList(Office.CREATOR);
    }

    public static final Parcelable.Creator<Onl> CREATOR = new Parcelable.Creator<Onl>() {
        @Override
        public Onl createFromParcel(Parcel source) {
            return new Onl(source);
        }

        @Override
        public Onl[] newArray(int size) {
            return new Onl[size];
        }
    };


    /**
     * Holds a list of Onl objects and parcels it as one typed list through Onl.CREATOR.
     */
    public static class OnlList implements Parcelable {

        protected List<Onl> items;

        public OnlList() {
            this.items = new ArrayList<Onl>();
        }

        /**
         * Keeps the given list without copying it, so addItem and clear act on the caller's list.
         */
        public OnlList(List<Onl> onlList) {
            this.items = onlList;
        }

        public List<Onl> getItems() {
            return items;
        }

        public void setItems(List<Onl> items) {
            this.items = items;
        }

        public void addItem(Onl onl) {
            this.items.add(onl);
        }

        public void clear() {
            this.items.clear();
        }

        public int size() {
            return items.size();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each element is written by Onl.writeToParcel, including its offices presence byte.
            dest.writeTypedList(this.items);
        }

        protected OnlList(Parcel in) {
            this.items = in.createTypedArrayList(Onl.CREATOR);
        }

        public static final Parcelable.Creator<OnlList> CREATOR = new Parcelable.Creator<OnlList>() {
            @Override
            public OnlList createFromParcel(Parcel source) {
                return new OnlList(source);
            }

            @Override
            public OnlList[] newArray(int size) {
                return new OnlList[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Builds an Onl through the seven-argument constructor, casting the record's id to long. It
     * passes a null service area, so getServiceArea returns null for these objects instead of the
     * default empty list.
     */
    public static Onl CreateFromData(OnlData onlData) {
        return new Onl((long) onlData.id, onlData.name, onlData.shortDescription, onlData.shortDescription, onlData.typeId, onlData.typeName,(List<Location>) null);
    }

    /**
     * Compares typeId with the literal 2, the same value as CUSTOMER_TYPE: typeId 2 gives true,
     * and typeId 3 gives false.
     */
    public boolean isOnl() {
        return typeId == 2;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }

    public List<Location> getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(List<Location> serviceArea) {
        this.serviceArea = serviceArea;
    }

    /**
     * Returns the same field as isCanGetDonations, so both getters always agree.
     */
    public boolean canGetDonations() {
        return canGetDonations;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public boolean isCanGetDonations() {
        return canGetDonations;
    }

    public void setCanGetDonations(boolean canGetDonations) {
        this.canGetDonations = canGetDonations;
    }

    public boolean isImLinked() {
        return imLinked;
    }

    public void setImLinked(boolean imLinked) {
        this.imLinked = imLinked;
    }

    public List<Office> getOffices() {
        return offices;
    }

    public void setOffices(List<Office> offices) {
        this.offices = offices;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public String getSuggestionText(Context context) {
        return name;
    }

    @Override
    public String getSuggestionTextWithoutFormat() {
        return name;
    }

    public int getSocialProjectNum() {
        return socialProjectNum;
    }

    public void setSocialProjectNum(int socialProjectNum) {
        this.socialProjectNum = socialProjectNum;
    }

    public String getUrlImageLarge() {
        return urlImageLarge;
    }

    public void setUrlImageLarge(String urlImageLarge) {
        this.urlImageLarge = urlImageLarge;
    }

    public String getUrlImageIcon() {
        return urlImageIcon;
    }

    public void setUrlImageIcon(String urlImageIcon) {
        this.urlImageIcon = urlImageIcon;
    }

    /**
     * True only for a non-null, non-empty icon URL: null and "" give false.
     */
    public boolean hasIcon() {
        if (urlImageIcon != null && urlImageIcon.length() > 0)
            return true;
        else
            return false;
    }
}
