/*
 * A category entity with an id, a name, an optional name formatted for suggestions and a main
 * flag. It writes its own fields to a Parcel instead of delegating to Entity, and the Parcel
 * constructor reads them back in the same order; subclasses such as LearningProduct append their
 * fields after these. RetailTypeList wraps a list of them for typed-list parcelling, and
 * CreateFromData builds a non-main type from a product record.
 */
package com.elrovan.model.entities.customers.retail;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.data.records.ProductData;
import com.elrovan.model.entities.Entity;

import java.util.ArrayList;
import java.util.List;

public class RetailType extends Entity implements Parcelable {

    protected String nameFormattedToSuggest;
    private boolean isMain;


    public RetailType(Long id, String name, String nameFormattedToSuggest, boolean isMain) {
        super(id, name);
        this.nameFormattedToSuggest = nameFormattedToSuggest;
        this.isMain = isMain;
    }

    public static final Parcelable.Creator<RetailType> CREATOR = new Parcelable.Creator<RetailType>() {
        @Override
        public RetailType createFromParcel(Parcel in) {
            return new RetailType(in);
        }

        @Override
        public RetailType[] newArray(int size) {
            return new RetailType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Id, name, formatted name and flag go out in this order; the Parcel constructor and any
        // subclass that reads after super(in) depend on it.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.nameFormattedToSuggest);
        parcel.writeByte((byte) (this.isMain ? 1 : 0));
    }

    protected RetailType(Parcel in) {

        // Java evaluates arguments left to right, so readLong runs before readString and id and
        // name are read in their written order.
        super(in.readLong(), in.readString());

        this.nameFormattedToSuggest = in.readString();
        this.isMain = in.readByte() != 0;
    }


    public static class RetailTypeList implements Parcelable {

        protected List<RetailType> items;

        public RetailTypeList() {
            this.items = new ArrayList<>();
        }

        public RetailTypeList(List<RetailType> items) {
            this.items = items;
        }

        public List<RetailType> getItems() {
            return items;
        }

        public void setItems(List<RetailType> items) {
            this.items = items;
        }

        public void addItem(RetailType item) {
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
            // writeTypedList stores no class name per element; the reading constructor rebuilds
            // each one through RetailType.CREATOR.
            parcel.writeTypedList(this.items);
        }

        public static final Parcelable.Creator<RetailTypeList> CREATOR = new Parcelable.Creator<RetailTypeList>() {
            @Override
            public RetailTypeList createFromParcel(Parcel in) {
                return new RetailTypeList(in);
            }

            @Override
            public RetailType.RetailTypeList[] newArray(int size) {
                return new RetailType.RetailTypeList[size];
            }
        };

        protected RetailTypeList(Parcel in) {
            this.items = in.createTypedArrayList(RetailType.CREATOR);
        }
    }

    public static RetailType CreateFromData(ProductData record) {
        // The record name fills both name and formatted name, and the type built here is not main.
        return new RetailType(record.id,record.name,record.name,false);
    }

    /**
     * Alias for getId
     */
    public Long getRetailTypeId() {
        return getId();
    }

    /**
     * Alias for setId
     */
    public void setRetailTypeId(Long id) {
        setId(id);
    }

    /**
     * Alias for getName
     */
    public String getRetailTypeName() {
        return getName();
    }


    /**
     * Alias for setName
     */
    public void setRetailTypeName(String name) {
        setName(name);
    }

    public boolean isMain() {
        return isMain;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

    @Override
    public String getSuggestionText(Context context) {
        // Falls back to the plain name when no formatted name is set; LearningProduct repeats the
        // same rule.
        return (this.nameFormattedToSuggest != null)?nameFormattedToSuggest:name;
    }

    @Override
    public String getSuggestionSubtitle() {
        // Both suggestion methods below return null here, so callers must accept null;
        // LearningProduct replaces the subtitle with its parent name but keeps this null text.
        return null;
    }

    @Override
    public String getSuggestionTextWithoutFormat() {
        return null;
    }

}
