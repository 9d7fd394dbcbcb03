/*
 * Extends Entity with a parent id, a parent name, a level and an optional formatted name, and
 * moves these fields through Android Parcels or builds them from a ProductData record.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order. The
 * suggestion methods show the formatted name when it is set and the plain name otherwise, with the
 * parent name as subtitle.
 */
package com.elrovan.model.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.data.records.ProductData;

public class Product extends Entity implements Parcelable {
    private Long parentId;
    private String nameFormattedToSuggest;
    private int level;
    private String parentName;

    public Product(long parentId, long id, String name, String nameFormattedToSuggest, String parentName, int level) {
        super(id, name);
        this.parentId = parentId;
        this.nameFormattedToSuggest = nameFormattedToSuggest;
        this.parentName = parentName;
        this.level = level;
    }

    protected Product(Parcel in) {
        // The first two reads feed Entity's constructor, matching the id-then-name order that
        // writeToParcel starts with; moving any read shifts every later value.
        super(in.readLong(), in.readString());
        this.parentId = in.readLong();
        this.nameFormattedToSuggest = in.readString();
        this.parentName = in.readString();
        this.level = in.readInt();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Passes null as the formatted name, so suggestions for products built here fall back to the
     * plain name.
     */
    public static Product CreateFromData(ProductData data) {
        return new Product(
                data.parentId,
                data.id,
                data.name,
                null,
                data.parentName,
                data.level
        );
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getNameFormattedToSuggest() {
        return nameFormattedToSuggest;
    }

    public void setNameFormattedToSuggest(String nameFormattedToSuggest) {
        this.nameFormattedToSuggest = nameFormattedToSuggest;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxes the inherited Long id, so a null assigned directly to the public field throws
        // here.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.parentId);
        dest.writeString(this.nameFormattedToSuggest);
        dest.writeString(this.parentName);
        dest.writeInt(this.level);
    }

    @Override
    public String getSuggestionText(Context context) {
        // For example, name X with a null formatted name yields X; once setNameFormattedToSuggest
        // stores a value, that value wins.
        return this.nameFormattedToSuggest != null ? this.nameFormattedToSuggest : this.name;
    }

    @Override
    public String getSuggestionSubtitle() {
        return this.parentName;
    }

    @Override
    public String getSuggestionTextWithoutFormat() {
        return this.getName();
    }

}
