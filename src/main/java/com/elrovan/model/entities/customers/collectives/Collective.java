/*
 * Models a collective customer on top of CustomerBase: location, a linked flag, image URLs,
 * descriptions, type, contact, activities, offices and discount figures. It can be passed between
 * Android components as a Parcel and shown as a suggestion by its name. Each constructor fills a
 * different subset of fields, so a caller must know which fields its path leaves unset.
 * writeToParcel and the Parcel constructor must keep the same field order after the base class's
 * own part, and CREATOR joins the two. The nested CollectiveList parcels a whole list of
 * collectives through that same CREATOR.
 */
package com.elrovan.model.entities.customers.collectives;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Suggestable;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.Office;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that represents a single collective
 *
 */
public class Collective extends CustomerBase implements Parcelable, Suggestable {

  /**
   * Fields that the chosen constructor does not set keep their defaults until a setter runs: null
   * for objects and the other lists, an empty office list (as a parcel gives), false for isLinked,
   * 0 for the numbers. No constructor sets
   * discountLocation; only setDiscountLocation or reading from a parcel gives it a value.
   */
  public static final int CUSTOMER_TYPE = 3;

  /**
   * Set by most constructors and parcelled separately from discountLocation, so the two locations
   * can hold different values.
   */
  private Location location;
  private boolean isLinked;
  private String urlImageLarge;
  private String urlImageIcon;
  private String shortDescription;
  private String longDescription;
  /**
   * Either built from a raw type id and name by the constructors that take them, or passed whole
   * by the ten-argument constructor.
   */
  private CollectiveType type;
  private Contact contact;
  private List<Activity> activityLst;
  private int contributorsInLocation;
  private float maxDiscountInLocation;
  private float discountCoalition;
  private List<Office> officeList = new ArrayList<>();
  private Location discountLocation;

  /**
   * Passes an empty name to the base class; every field of this class keeps its default.
   */
  public Collective(long id) {
    super(id, "");
  }

  public Collective(long id, String name, Location location, String urlImageLarge, String urlImageIcon, List<Activity> activityLst, float discountCoalition) {
    super(id, name);
    this.location = location;
    this.urlImageLarge = urlImageLarge;
    this.urlImageIcon = urlImageIcon;
    this.activityLst = activityLst;
    this.discountCoalition = discountCoalition;
  }

  public Collective(long id, Location location, boolean isLinked, String name, int typeId, String typeName, List<Activity> activityLst) {
    super(id, name);
    this.location = location;
    this.isLinked = isLinked;
    // Wraps the raw id and name in a new CollectiveType, so each instance gets its own type
    // object.
    this.type = new CollectiveType(typeId, typeName);
    this.activityLst = activityLst;

  }

  public Collective(long id, Location location, boolean isLinked, String name, int typeId, String typeName, List<Activity> activityLst, String urlImageLarge, String urlImageIcon) {
    super(id, name);
    this.location = location;
    this.isLinked = isLinked;
    this.type = new CollectiveType(typeId, typeName);
    this.activityLst = activityLst;
    this.urlImageLarge = urlImageLarge;
    this.urlImageIcon = urlImageIcon;
  }

  public Collective(long id, String name, String urlImageLarge, String urlImageIcon, List<Activity> activityLst, int contributorsInLocation, Location location, float maxDiscountInLocation) {
    super(id, name);
    this.urlImageLarge = urlImageLarge;
    this.urlImageIcon = urlImageIcon;
    this.activityLst = activityLst;
    this.contributorsInLocation = contributorsInLocation;
    this.location = location;
    this.maxDiscountInLocation = maxDiscountInLocation;
  }

  public Collective(long id, Location location, boolean isLinked, String name, String shortDescription, String longDescription, Contact contact,
                    int typeId, String typeName, List<Activity> activityLst) {
    super(id, name);
    this.location = location;
    this.isLinked = isLinked;
    this.shortDescription = shortDescription;
    this.longDescription = longDescription;
    this.contact = contact;
    this.type = new CollectiveType(typeId, typeName);
    this.activityLst = activityLst;
  }

  public Collective(long id, Location location, boolean isLinked, String name, int typeId, String typeName, List<Activity> activityLst, int contributorsInLocation, float maxDiscountInLocation) {
    super(id, name);
    this.location = location;
    this.isLinked = isLinked;
    this.type = new CollectiveType(typeId, typeName);
    this.activityLst = activityLst;
    this.contributorsInLocation = contributorsInLocation;
    this.maxDiscountInLocation = maxDiscountInLocation;
  }

  public Collective(long id, String name) {
    super(id, name);
  }


  /**
   * Takes boxed values. Assigning isLinked unboxes it, so a null Boolean throws
   * NullPointerException here. id and name are also written straight to the inherited fields after
   * the base constructor has received them.
   */
  public Collective(Long id, String name, String urlImageIcon, String urlImageLarge, Boolean isLinked) {
    super(id, name);
    this.id = id;
    this.name = name;
    this.urlImageIcon = urlImageIcon;
    this.urlImageLarge = urlImageLarge;
    this.isLinked = isLinked;
  }


  public Collective(long id, String name, Location location, String urlImageLarge, String urlImageIcon, List<Activity> activityLst, CollectiveType collectiveType, Contact contact, List<Office> officeList, boolean isLinked) {
    super(id, name);
    this.location = location;
    this.urlImageLarge = urlImageLarge;
    this.urlImageIcon = urlImageIcon;
    this.activityLst = activityLst;
    this.type = collectiveType;
    this.contact = contact;
    // Stores the caller's list reference, so later changes to that list show here. A null argument
    // replaces the default empty list with null.
    this.officeList = officeList;
    this.isLinked = isLinked;
  }

  /**
   * Reads the id field inherited from CustomerBase, which setId and the constructors write.
   */
  @Override
  public long getId() {
    return this.id;
  }

  @Override
  public void setId(long id) {
    this.id = id;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public boolean isLinked() {
    return isLinked;
  }

  public void setIsLinked(boolean isLinked) {
    this.isLinked = isLinked;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public void setName(String name) {
    this.name = name;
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

  public CollectiveType getType() {
    return type;
  }

  public void setType(CollectiveType type) {
    this.type = type;
  }

  public List<Activity> getActivityLst() {
    return activityLst;
  }

  public void setActivityLst(List<Activity> activityLst) {
    this.activityLst = activityLst;
  }

  public int getContributorsInLocation() {
    return contributorsInLocation;
  }

  public void setContributorsInLocation(int contributorsInLocation) {
    this.contributorsInLocation = contributorsInLocation;
  }

  public float getMaxDiscountInLocation() {
    return maxDiscountInLocation;
  }

  public void setMaxDiscountInLocation(float maxDiscountInLocation) {
    this.maxDiscountInLocation = maxDiscountInLocation;
  }

  public List<Office> getOfficeList() {
    return officeList;
  }

  public void setOfficeList(List<Office> officeList) {
    this.officeList = officeList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The base class writes its fields first, so the Parcel constructor must call super(in) before
    // reading anything of this class.
    super.writeToParcel(dest, flags);
    // The boolean travels as a byte, 1 or 0, and is read back as true for any nonzero byte.
    dest.writeByte(this.isLinked ? (byte) 1 : (byte) 0);
    dest.writeFloat(this.maxDiscountInLocation);
    dest.writeFloat(this.discountCoalition);
    dest.writeString(this.urlImageLarge);
    dest.writeString(this.urlImageIcon);
    dest.writeString(this.shortDescription);
    dest.writeString(this.longDescription);
    dest.writeParcelable(this.contact, flags);
    dest.writeParcelable(this.type, flags);
    dest.writeParcelable(this.location, flags);
    // A null location is written as a null marker and comes back as null.
    dest.writeParcelable(this.discountLocation, flags);
    // writeList writes each element as a generic Parcel value, so every element must be a type
    // Parcel can write; readList below needs the matching class loader.
    dest.writeList(this.activityLst);
    dest.writeList(this.officeList);
  }

  /**
   * Reads in exactly the order writeToParcel writes. Swapping two reads of the same type, such as
   * the two floats, would silently exchange their values rather than fail.
   */
  protected Collective(Parcel in) {
    super(in);
    this.isLinked = in.readByte() != 0;
    this.maxDiscountInLocation = in.readFloat();
    this.discountCoalition = in.readFloat();
    this.urlImageLarge = in.readString();
    this.urlImageIcon = in.readString();
    this.shortDescription = in.readString();
    this.longDescription = in.readString();
    this.contact = in.readParcelable(Contact.class.getClassLoader());
    this.type = in.readParcelable(CollectiveType.class.getClassLoader());
    this.location = in.readParcelable(Location.class.getClassLoader());
    this.discountLocation = in.readParcelable(Location.class.getClassLoader());
    // A fresh list is made before readList fills it in place, so after unparcelling both lists are
    // non-null even if they were null when written.
    this.activityLst = new ArrayList<Activity>();
    in.readList(this.activityLst, Activity.class.getClassLoader());
    this.officeList = new ArrayList<Office>();
    in.readList(this.officeList, Office.class.getClassLoader());

  }

  /**
   * Android uses this to rebuild a Collective from a parcel, and CollectiveList relies on it to
   * read its typed list.
   */
  public static final Parcelable.Creator<Collective> CREATOR = new Parcelable.Creator<Collective>() {
    @Override
    public Collective createFromParcel(Parcel source) {
      return new Collective(source);
    }

    @Override
    public Collective[] newArray(int size) {
      return new Collective[size];
    }
  };


  @Override
  public String getSuggestionText(Context context) {
    return name;
  }

  @Override
  public String getSuggestionTextWithoutFormat() {
    return name;
  }

  /**
   * True only for a non-null, non-empty icon URL: null and "" both give false, "a" gives true.
   */
  public boolean hasIcon() {
    if (urlImageIcon != null && urlImageIcon.length() > 0)
      return true;
    else
      return false;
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

  public float getDiscountCoalition() {
    return discountCoalition;
  }

  public void setDiscountCoalition(float discountCoalition) {
    this.discountCoalition = discountCoalition;
  }

  public Location getDiscountLocation() {
    return discountLocation;
  }

  public void setDiscountLocation(Location discountLocation) {
    this.discountLocation = discountLocation;
  }

  /**
   * Holds a list of collectives and parcels it as one typed list, with each element written by
   * Collective.writeToParcel.
   */
  public static class CollectiveList implements Parcelable {

    protected List<Collective> items;

    public CollectiveList() {
      this.items = new ArrayList<Collective>();
    }

    /**
     * Keeps the given list without copying it, so addItem and clear change the caller's list too.
     */
    public CollectiveList(List<Collective> items) {
      this.items = items;
    }

    public List<Collective> getItems() {
      return items;
    }

    public void setItems(List<Collective> items) {
      this.items = items;
    }

    /**
     * Adds to the held list; if the list was set to null through the constructor or setItems, this
     * throws NullPointerException.
     */
    public void addItem(Collective collective) {
      this.items.add(collective);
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
      // Writes the element count followed by each collective, using the same format that
      // Collective.CREATOR reads.
      dest.writeTypedList(this.items);
    }

    protected CollectiveList(Parcel in) {
      // Builds a new ArrayList by calling Collective.CREATOR once per written element.
      this.items = in.createTypedArrayList(Collective.CREATOR);
    }

    public static final Parcelable.Creator<CollectiveList> CREATOR = new Parcelable.Creator<CollectiveList>() {
      @Override
      public CollectiveList createFromParcel(Parcel source) {
        return new CollectiveList(source);
      }

      @Override
      public CollectiveList[] newArray(int size) {
        return new CollectiveList[size];
      }
    };
  }
}
