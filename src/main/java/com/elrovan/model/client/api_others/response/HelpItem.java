/*
 * Holds one help entry with its nested child entries, and passes the whole tree between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same five
 * fields in the same order. The children are written with writeTypedList and read back with
 * createTypedArrayList(CREATOR), which calls this constructor again for each child.
 */
package com.elrovan.model.client.api_others.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** One help entry (JSON title, description, contentUrl, disabled, helpItems), a tree of them. */
public class HelpItem implements Parcelable {
    private String title;
    private String description;
    private String contentUrl;
    private Boolean disabled;
    private List<HelpItem> helpItems;

    protected HelpItem(Parcel in) {
        title = in.readString();
        description = in.readString();
        contentUrl = in.readString();
        // readValue and writeValue carry the Boolean with a type marker, so a null disabled flag
        // comes back as null instead of false.
        disabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A null helpItems list is written as a null marker and read back as null, not as an empty
        // list.
        helpItems = in.createTypedArrayList(CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public List<HelpItem> getHelpItems() {
        return helpItems;
    }

    public static final Creator<HelpItem> CREATOR = new Creator<HelpItem>() {
        @Override
        public HelpItem createFromParcel(Parcel in) {
            return new HelpItem(in);
        }

        @Override
        public HelpItem[] newArray(int size) {
            return new HelpItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(contentUrl);
        dest.writeValue(disabled);
        dest.writeTypedList(helpItems);
    }
}
