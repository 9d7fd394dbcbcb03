/*
 * Adds a description and a target URL, read from the description and targetUrl payload keys, to
 * the inherited title and icon URL. Push and in-app both show the title, use the description as
 * the message and use the inherited icon URL. When parceled, the two strings follow the base and
 * title fields, and the Parcel constructor reads them in that same order.
 */
package com.elrovan.shopper.notifications.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.PushNotification;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans.CustomerClickListener;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries a description and a target URL.
 */
public class NotificationGenericTargetUrl extends NotificationGenericBase implements InAppNotification,PushNotification{

    private String description;
    private String urlTarget;

    public NotificationGenericTargetUrl(Parcel in) {
        super(in);
        // Reads the description before the target URL, matching writeToParcel.
        this.description = in.readString();
        this.urlTarget = in.readString();
    }

    public NotificationGenericTargetUrl(NotificationData data) throws JSONException {
        super(data);

        JSONObject payload = data.payload;

        this.description = payload.getString("description");
        // A missing description or targetUrl key throws JSONException, so both are required.
        this.urlTarget = payload.getString("targetUrl");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.description);
        dest.writeString(this.urlTarget);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Parcelable.Creator<NotificationGenericTargetUrl> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationGenericTargetUrl(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationGenericTargetUrl[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    @Override
    public  String getPushTitle(Context context) { return getTitle(); }

    @Override
    public  String getPushMessage(Context context) { return description; }

    @Override
    public  String getPushIconUrl() {
        return this.urlIcon;
    }

    /**
     * The click listener is unused; the description is returned unformatted.
     */
    @Override
    public  String getInAppDescription(Context context, CustomerClickListener listener) { return description; }

    @Override
    public  String getInAppTitle(Context context) { return getTitle(); }

    @Override
    public  String getInAppIconUrl() { return this.urlIcon; }
}
