/*
 * Like the image-based action notification but without an image or long description. It keeps a
 * short description, a button text and a button target parsed from the payload JSON, and shows the
 * inherited icon URL. Its parcel layout is the base fields, title and icon URL, then short
 * description, button text and button target. The in-app getters delegate to the push getters, so
 * both surfaces always show the same title and text.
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

public class NotificationGenericTargetActionDirect extends NotificationGenericBase implements InAppNotification,PushNotification{

    private String descriptionShort;
    private String buttonText;
    private int buttonTarget;

    public NotificationGenericTargetActionDirect(Parcel in) {
        super(in);

        // Same order as writeToParcel writes them; reordering either side would misalign every
        // later field.
        this.descriptionShort = in.readString();
        this.buttonText = in.readString();
        this.buttonTarget = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.descriptionShort);
        dest.writeString(this.buttonText);
        dest.writeInt(this.buttonTarget);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Parcelable.Creator<NotificationGenericTargetActionDirect> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationGenericTargetActionDirect(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationGenericTargetActionDirect[size];
        }
    };

    public NotificationGenericTargetActionDirect(NotificationData data) throws JSONException {
        super(data);

        JSONObject payload = data.payload;

        // All three keys are required; any missing key throws JSONException from the constructor.
        this.descriptionShort = payload.getString("shortDescription");
        this.buttonTarget = payload.getInt("targetButton");
        this.buttonText = payload.getString("textButton");

    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getButtonTarget() {
        return buttonTarget;
    }

    @Override
    public  String getPushTitle(Context context) { return getTitle(); }

    @Override
    public String getPushMessage(Context context) { return descriptionShort; }

    @Override
    public  String getPushIconUrl() {
        // Unlike the image-based variant, the icon comes from urlIcon, which was read from the
        // payload's iconUrl key.
        return urlIcon;
    }

    @Override
    public  String getInAppDescription(Context context, CustomerClickListener listener) {
        // The listener is ignored; the result is the short description, returned through
        // getPushMessage.
        return getPushMessage(context);
    }

    @Override
    public  String getInAppTitle(Context context) { return getPushTitle(context); }

    @Override
    public  String getInAppIconUrl() {
        return urlIcon;
    }
}
