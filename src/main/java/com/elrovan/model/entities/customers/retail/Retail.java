/*
 * Holds a retail customer: display texts and image URLs, card colours, a location, retail types,
 * product families, benefits and discount lists, link and loyalty flags and discount amounts.
 * Constructors fill different subsets of these, and the instance initializer gives every list an
 * empty value first. Instances travel through Parcel, where writeToParcel and the Parcel
 * constructor must walk the fields in the same order after the CustomerBase part. RetailList wraps
 * a list of Retail for the same transport, and CreateFromRetailData builds a sparse Retail from a
 * stored record.
 */
package com.elrovan.model.entities.customers.retail;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.data.records.RetailData;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.LoyaltyDiscount;
import com.elrovan.model.entities.ProductFamily;
import com.elrovan.model.entities.Suggestable;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.CustomerBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Retail extends CustomerBase implements Parcelable, Suggestable {

    public static final int CUSTOMER_TYPE = 1;
    private int shoppersLinked;
    private String shortDescription;
    private String longDescription;
    private String urlImageLarge;
    private String urlImageIcon;
    private String cardBkgColor;
    private String cardFontColor;
    private Location location;
    private List<RetailType> retailTypeList;
    private List<ProductFamily> productFamilyList;
    private Contact contact;
    private List<Benefit> loyaltyServices;
    private List<Benefit> benefits;
    private List<Discount> segmentationDiscounts;
    private List<LoyaltyDiscount> loyaltyDiscounts;
    /**
     * Whether the current shopper is linked to this retail; read through isShopperLinked.
     */
    private boolean imLinked;
    private boolean hasLoyaltyServices;
    private boolean socialCreditEnabled;
    /**
     * Set only through setDistanceInKm or a parcel; no constructor fills it, so otherwise it stays
     * 0.
     */
    private float distanceInKm;
    /**
     * Discount amounts kept as plain floats; the Formatted getters below render the loyalty and
     * segmentation ones as text.
     */
    private float maxDiscountLoyaltyQty;
    private float maxDiscountSegmentationQty;
    private float discountCoalition;
    /**
     * None of the constructors set this; only setMaxDiscount or a parcel does.
     */
    private Discount maxDiscount;

    {
        // The initializer runs before every constructor body, so all six lists start empty rather
        // than null; constructors that take retailTypes replace that list with the argument, which
        // may be null.
        productFamilyList = new ArrayList<>();
        retailTypeList = new ArrayList<>();
        benefits = new ArrayList<>();
        loyaltyServices = new ArrayList<>();
        segmentationDiscounts = new ArrayList<>();
        loyaltyDiscounts = new ArrayList<>();
    }


    /**
     * Uses an empty name, so getSuggestionText returns "" for such a retail until setName is
     * called.
     */
    public Retail(long id) {
        super(id, "");
    }


    public Retail(long id, String name) {
        super(id, name);
    }

    public Retail(long id, String name, String urlImageIcon) {
        super(id, name);
        this.urlImageIcon = urlImageIcon;
    }

    /**
     * imLinked is unboxed on assignment, so a null Boolean throws NullPointerException.
     */
    public Retail(Long id, String name, String urlImageIcon, String urlImageLarge, Boolean imLinked) {
        super(id, name);
        this.urlImageIcon = urlImageIcon;
        this.urlImageLarge = urlImageLarge;
        this.imLinked = imLinked;
    }

    /**
     * Fills discountCoalition; maxDiscountLoyaltyQty stays 0 and hasLoyaltyServices stays false.
     */
    public Retail(long id, String name, String urlImageLarge, String urlImageIcon,
                  Location location, List<RetailType> retailTypes, boolean imLinked,
                  float discountCoalition) {
        super(id, name);

        this.urlImageLarge = urlImageLarge;
        this.urlImageIcon = urlImageIcon;
        this.location = location;
        this.retailTypeList = retailTypes;
        this.imLinked = imLinked;
        this.discountCoalition = discountCoalition;
    }

    /**
     * Counterpart of the previous constructor: fills maxDiscountLoyaltyQty and hasLoyaltyServices
     * while discountCoalition stays 0.
     */
    public Retail(long id, String name, String urlImageLarge, String urlImageIcon,
                  Location location, List<RetailType> retailTypes, boolean imLinked,
                  float maxDiscountLoyalty, boolean hasLoyaltyServices) {

        super(id,name);

        this.urlImageLarge = urlImageLarge;
        this.urlImageIcon = urlImageIcon;
        this.location = location;
        this.retailTypeList = retailTypes;
        this.imLinked = imLinked;
        this.maxDiscountLoyaltyQty = maxDiscountLoyalty;
        this.hasLoyaltyServices = hasLoyaltyServices;
    }

    public static final Parcelable.Creator<Retail> CREATOR = new Parcelable.Creator<Retail>() {
        @Override
        public Retail createFromParcel(Parcel in) {
            return new Retail(in);
        }

        @Override
        public Retail[] newArray(int size) {
            return new Retail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The CustomerBase fields are written first so that Retail(Parcel) can hand the parcel to
        // super(in) before reading its own fields; every write below must keep the exact position
        // of its read in that constructor.
        super.writeToParcel(parcel, i);

        // Booleans are stored as one byte each, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.imLinked ? 1 : 0));
        parcel.writeByte((byte) (this.socialCreditEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.hasLoyaltyServices ? 1 : 0));
        parcel.writeInt(this.shoppersLinked);
        parcel.writeString(this.shortDescription);
        parcel.writeString(this.longDescription);
        parcel.writeString(this.urlImageLarge);
        parcel.writeString(this.urlImageIcon);
        parcel.writeString(this.cardBkgColor);
        parcel.writeString(this.cardFontColor);
        parcel.writeFloat(this.distanceInKm);
        parcel.writeFloat(this.maxDiscountLoyaltyQty);
        parcel.writeFloat(this.maxDiscountSegmentationQty);
        parcel.writeFloat(this.discountCoalition);
        // Nested objects are written with their class name so readParcelable can rebuild them with
        // the class loader passed on the read side; a null field is read back as null.
        parcel.writeParcelable(this.maxDiscount,i);
        parcel.writeParcelable(this.location,i);
        parcel.writeParcelable(this.contact, i);



        // writeList records each element's type along with its data, and the lists are read back
        // in this same order: segmentation discounts, loyalty discounts, loyalty services, product
        // families, retail types.
        parcel.writeList(this.segmentationDiscounts);
        parcel.writeList(this.loyaltyDiscounts);
        parcel.writeList(this.loyaltyServices);
        parcel.writeList(this.productFamilyList);
        parcel.writeList(this.retailTypeList);

    }

    protected Retail(Parcel in) {


        // Consumes the CustomerBase part first; the reads below rely on the parcel being
        // positioned right after it.
        super(in);

        // Any non-zero byte reads as true, matching the 1/0 written by writeToParcel.
        this.imLinked = in.readByte()!=0;
        this.socialCreditEnabled = in.readByte()!=0;
        this.hasLoyaltyServices = in.readByte()!=0;

        this.shoppersLinked = in.readInt();
        this.shortDescription = in.readString();
        this.longDescription = in.readString();
        this.urlImageLarge = in.readString();
        this.urlImageIcon = in.readString();
        this.cardBkgColor = in.readString();
        this.cardFontColor = in.readString();
        this.distanceInKm = in.readFloat();
        this.maxDiscountLoyaltyQty = in.readFloat();
        this.maxDiscountSegmentationQty = in.readFloat();
        this.discountCoalition = in.readFloat();
        this.maxDiscount = in.readParcelable(Discount.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.contact = in.readParcelable(Contact.class.getClassLoader());

        // Each list is replaced with a new ArrayList before readList fills it, since readList
        // appends to the list it is given.
        this.segmentationDiscounts = new ArrayList<>();
        in.readList(this.segmentationDiscounts,Discount.class.getClassLoader());

        this.loyaltyDiscounts = new ArrayList<>();
        in.readList(this.loyaltyDiscounts,LoyaltyDiscount.class.getClassLoader());

        this.loyaltyServices = new ArrayList<>();
        in.readList(this.loyaltyServices,Benefit.class.getClassLoader());

        this.productFamilyList = new ArrayList<>();
        in.readList(this.productFamilyList, ProductFamily.class.getClassLoader());


        this.retailTypeList = new ArrayList<>();
        in.readList(this.retailTypeList, RetailType.class.getClassLoader());

    }

    public static class RetailList implements Parcelable {

        /**
         * Held as given by the constructor or setItems, not copied, so changes through addItem or
         * clear are seen by whoever passed the list in.
         */
        protected List<Retail> items;

        public RetailList() {
            this.items = new ArrayList<>();
        }

        /**
         * A null list is accepted here, but addItem, clear and size then throw
         * NullPointerException.
         */
        public RetailList(List<Retail> items) {
            this.items = items;
        }

        public List<Retail> getItems() {
            return items;
        }

        public void setItems(List<Retail> items) {
            this.items = items;
        }

        public void addItem(Retail item) {
            this.items.add(item);
        }

        public void clear() {
            this.items.clear();
        }

        public int size() {
            return this.items.size();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeTypedList stores each Retail without its class name, so the reading side must
            // use Retail.CREATOR, and every element comes back as a plain Retail.
            parcel.writeTypedList(this.items);
        }

        public static final Parcelable.Creator<RetailList> CREATOR = new Parcelable.Creator<RetailList>() {
            @Override
            public RetailList createFromParcel(Parcel in) {
                return new RetailList(in);
            }

            @Override
            public Retail.RetailList[] newArray(int size) {
                return new Retail.RetailList[size];
            }
        };

        protected RetailList(Parcel in) {
            // Builds a new ArrayList and fills it through Retail.CREATOR, one Retail(Parcel) call
            // per element.
            this.items = in.createTypedArrayList(Retail.CREATOR);
        }
    }

    /**
     * record.id must not be null. Only the id, the name, the short description and shoppersLinked are
     * copied; every other field keeps its constructor default.
     */
    public static Retail CreateFromRetailData(RetailData record) {

        // intValue narrows the id before it widens back to long, so only ids within the int range
        // keep their value; 5000000000 would become 705032704.
        Retail retail = new Retail(record.id.intValue(), record.name);
        retail.setShortDescription(record.shortDescription);
        retail.setShoppersLinked(record.shoppersLinked);
        return retail;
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

    /**
     * Getter for imLinked despite the different name; setImLinked is its setter.
     */
    public boolean isShopperLinked() {
        return imLinked;
    }

    public void setImLinked(boolean imLinked) {
        this.imLinked = imLinked;
    }

    /**
     * Returns 0 for latitude and longitude alike when no location is set, so callers cannot tell a
     * missing location from the point 0,0.
     */
    public double getLatitude() {
        return (location != null) ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return (location != null) ? location.getLongitude() : 0;
    }

    public int getShoppersLinked() {
        return shoppersLinked;
    }

    public void setShoppersLinked(int shoppersLinked) {
        this.shoppersLinked = shoppersLinked;
    }

    public float getDistanceInKm() {
        return distanceInKm;
    }

    public void setDistanceInKm(float distanceInKm) {
        this.distanceInKm = distanceInKm;
    }

    public Discount getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(Discount maxDiscount) {
        this.maxDiscount = maxDiscount;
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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Joins the retail type names with commas and no spaces, e.g. types named Food and Books give
     * "Food,Books"; a null or empty list gives "". The separator is added only while i < size - 1,
     * so there is no trailing comma.
     */
    public String getRetailTypeString() {
        StringBuilder typeSbt = new StringBuilder();

        int size = (retailTypeList != null) ? retailTypeList.size() : 0;

        for (int i = 0; i < size; i++) {
            typeSbt.append(retailTypeList.get(i).getRetailTypeName());

            if (i < size - 1) {
                typeSbt.append(",");
            }
        }

        return typeSbt.toString();
       }

    /**
     * Reads the same socialCreditEnabled flag as isSocialCreditEnabled.
     */
    public boolean hasSocialCredit() {
        return socialCreditEnabled;
    }

    public boolean isSocialCreditEnabled() {
        return socialCreditEnabled;
    }

    public void setSocialCreditEnabled(boolean socialCreditEnabled) {
        this.socialCreditEnabled = socialCreditEnabled;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * Returns an empty string instead of null when no location is set.
     */
    public String getCompleteAddress() {
        return (location == null) ? "" : location.getCompleteAddress();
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

    public List<ProductFamily> getProductFamilyList() {
        return productFamilyList;
    }

    /**
     * List setters store the given reference as is; passing null replaces the empty list the
     * initializer created.
     */
    public void setProductFamilyList(List<ProductFamily> productFamilyList) {
        this.productFamilyList = productFamilyList;
    }

    public List<RetailType> getRetailTypeList() {
        return retailTypeList;
    }

    public void setRetailTypeList(List<RetailType> retailTypeList) {
        this.retailTypeList = retailTypeList;
    }

    public List<Benefit> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<Benefit> benefits) {
        this.benefits = benefits;
    }

    public float getDiscountCoalition() {
        return discountCoalition;
    }

    public void setDiscountCoalition(float discountCoalition) {
        this.discountCoalition = discountCoalition;
    }

    /**
     * Returns the plain name; getSuggestionTextWithoutFormat below returns the same.
     */
    @Override
    public String getSuggestionText(Context context) {
        return name;
    }

    @Override
    public String getSuggestionTextWithoutFormat() {
        return name;
    }

    /**
     * True only for a non-null, non-empty URL: null and "" both give false.
     */
    public boolean hasIcon() {
        return urlImageIcon != null && urlImageIcon.length() > 0;
    }

    public List<Benefit> getLoyaltyServices() {
        return loyaltyServices;
    }

    public void setLoyaltyServices(List<Benefit> loyaltyServices) {
        this.loyaltyServices = loyaltyServices;
    }

    public List<Discount> getSegmentationDiscounts() {
        return segmentationDiscounts;
    }

    public void setSegmentationDiscounts(List<Discount> segmentationDiscounts) {
        this.segmentationDiscounts = segmentationDiscounts;
    }

    public List<LoyaltyDiscount> getLoyaltyDiscounts() {
        return loyaltyDiscounts;
    }

    public void setLoyaltyDiscounts(List<LoyaltyDiscount> loyaltyDiscounts) {
        this.loyaltyDiscounts = loyaltyDiscounts;
    }

    public float getMaxDiscountLoyaltyQty() {
        return maxDiscountLoyaltyQty;
    }

    public void setMaxDiscountLoyaltyQty(float maxDiscountLoyaltyQty) {
        this.maxDiscountLoyaltyQty = maxDiscountLoyaltyQty;
    }

    public float getMaxDiscountSegmentationQty() {
        return maxDiscountSegmentationQty;
    }

    public void setMaxDiscountSegmentationQty(float maxDiscountSegmentationQty) {
        this.maxDiscountSegmentationQty = maxDiscountSegmentationQty;
    }

    /**
     * Two decimals in the device locale, so 12.5 gives "12.50", or "12,50" in a locale using a
     * decimal comma.
     */
    public String getMaxDiscountLoyaltyQtyFormatted(){
        return String.format(Locale.getDefault(),"%.2f",this.maxDiscountLoyaltyQty);
    }

    public  String getMaxDiscountSegmentationQtyFormatted(){
        return String.format(Locale.getDefault(),"%.2f",this.maxDiscountSegmentationQty);
    }

    /**
     * Sets background and font colour together through their setters.
     */
    public void setCardForMyNetwork(String cardColor, String cardFontColor ){
        this.setCardBkgColor(cardColor);
        this.setCardFontColor(cardFontColor);
    }

    public void setCardBkgColor(String cardBkgColor) {
        this.cardBkgColor = cardBkgColor;
    }

    public void setCardFontColor(String cardFonColor) {
        this.cardFontColor = cardFonColor;
    }

    public String getCardBkgColor( ){
        return this.cardBkgColor;
    }

    public String getCardFontColor( ){
        return this.cardFontColor;
    }

    public boolean isHasLoyaltyServices() {
        return hasLoyaltyServices;
    }

    public void setHasLoyaltyServices(boolean hasLoyaltyServices) {
        this.hasLoyaltyServices = hasLoyaltyServices;
    }

}
