/*
 * Adds a title and an icon URL to the base notification and serves as the common parent of the
 * generic notification types. Both values are required keys of the payload JSON. When parceling,
 * they are appended after the base fields, and subclasses append their own fields after these two.
 */
package com.elrovan.shopper.notifications.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationGenericBase extends NotificationBase{

    protected String title;
    protected String urlIcon;


    public String getTitle() {
        return title;
    }

    public NotificationGenericBase(NotificationData notification) throws JSONException {
        super(notification);
        JSONObject payload = notification.payload;
        this.title = payload.getString("title");
        // The payload key is iconUrl while the field is urlIcon; a missing key throws
        // JSONException and stops construction.
        this.urlIcon = payload.getString("iconUrl");
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.title);
        dest.writeString(this.urlIcon);
    }

    public NotificationGenericBase(Parcel in) {
        super(in);

        // Read in the order writeToParcel writes them: title, then icon URL.
        this.title = in.readString();
        this.urlIcon = in.readString();
    }

    public static final Parcelable.Creator<NotificationGenericBase> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationGenericBase(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationGenericBase[size];
        }
    };

}
