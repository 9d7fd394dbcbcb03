/*
 * A RetailType whose public constructor always marks it main and which carries a parent name, used
 * as the suggestion subtitle. It is parcelled as the RetailType fields followed by the parent
 * name, so writer and reader must keep that order.
 */
package com.elrovan.model.entities.customers.retail;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.Suggestable;

public class LearningProduct extends RetailType implements Parcelable, Suggestable {

    private String parentName;


    public LearningProduct(Long id, String name, String nameFormattedToSuggestion, String parentName) {
        super(id, name, nameFormattedToSuggestion, true);
        this.parentName = parentName;
    }


    public static final Parcelable.Creator<LearningProduct> CREATOR = new Parcelable.Creator<LearningProduct>() {
        @Override
        public LearningProduct createFromParcel(Parcel in) {
            return new LearningProduct(in);
        }

        @Override
        public LearningProduct[] newArray(int size) {
            return new LearningProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass fields go first and parentName last, matching the read order in the
        // Parcel constructor; swapping them would shift every read.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.parentName);

    }

    protected LearningProduct(Parcel in) {
        super(in);
        this.parentName = in.readString();
    }

    @Override
    public String getSuggestionText(Context context) {
        // Falls back to the plain name when no formatted name was given.
        return (this.nameFormattedToSuggest != null)?nameFormattedToSuggest:name;
    }

    @Override
    public String getSuggestionSubtitle() {
        return parentName;
    }

    @Override
    public String getSuggestionTextWithoutFormat() {
        return super.getSuggestionTextWithoutFormat();
    }
}
