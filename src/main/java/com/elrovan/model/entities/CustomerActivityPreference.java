/*
 * Carries an activity id, name and selected flag, and converts it two ways. It passes between
 * Android components as a Parcelable, and it converts to and from org.json objects by way of Gson
 * text. toJson serialises with Gson and parses the string into a JSONObject; FromJson turns the
 * JSONObject back into a string for Gson. The nested Data class wraps a list of these.
 */
package com.elrovan.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity the shopper may prefer, with its selection flag. Stored as JSON through Gson (keys
 * are the field names).
 */
public class CustomerActivityPreference implements Parcelable {
    private long id;
    private String name;
    private boolean selected;

    public CustomerActivityPreference(long id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    protected CustomerActivityPreference(Parcel in) {
        id = in.readLong();
        name = in.readString();
        // writeToParcel stores the flag as byte 1 or 0, and only 1 reads back as true.
        selected = in.readByte() == 1;
    }

    public static final Creator<CustomerActivityPreference> CREATOR = new Creator<CustomerActivityPreference>() {
        @Override
        public CustomerActivityPreference createFromParcel(Parcel in) {
            return new CustomerActivityPreference(in);
        }

        @Override
        public CustomerActivityPreference[] newArray(int size) {
            return new CustomerActivityPreference[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This is the only mutator, so the selection can change while id and name keep their
     * constructed values.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject(new Gson().toJson(this));
    }

    public static CustomerActivityPreference FromJson(JSONObject json) {
        // Gson fills the fields directly without calling the public constructor, so keys missing
        // from the JSON leave 0, null or false. A null json argument throws NullPointerException
        // at toString.
        return new Gson().fromJson(json.toString(), CustomerActivityPreference.class);
    }

    public static class Data {
        public List<CustomerActivityPreference> items;

        /**
         * Starts with an empty mutable list. The other constructor keeps the given list as is,
         * null included.
         */
        public Data() {
            items = new ArrayList<>();
        }

        public Data(List<CustomerActivityPreference> items) {
            this.items = items;
        }
    }
}
