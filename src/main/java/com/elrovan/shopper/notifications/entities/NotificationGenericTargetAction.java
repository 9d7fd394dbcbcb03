/*
 * A generic notification carrying an image, a short and a long description, and a button with a
 * text and an integer target, all read from the payload JSON. Its parcel layout is the base
 * fields, the title and icon URL, then image URL, short description, long description, button text
 * and button target. The Parcel constructor reads them back in that same order. Push and in-app
 * views both show the title and short description, and use the image URL as their icon.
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

public class NotificationGenericTargetAction extends NotificationGenericBase implements InAppNotification,PushNotification{

    private String urlImage;
    private String descriptionShort;
    private String descriptionLarge;
    private String buttonText;
    private int buttonTarget;

    public NotificationGenericTargetAction(Parcel in) {
        super(in);

        // Must mirror writeToParcel: four strings in the same order, then the int target.
        this.urlImage = in.readString();
        this.descriptionShort = in.readString();
        this.descriptionLarge = in.readString();
        this.buttonText = in.readString();
        this.buttonTarget = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.urlImage);
        dest.writeString(this.descriptionShort);
        dest.writeString(this.descriptionLarge);
        dest.writeString(this.buttonText);
        dest.writeInt(this.buttonTarget);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Parcelable.Creator<NotificationGenericTargetAction> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationGenericTargetAction(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationGenericTargetAction[size];
        }
    };

    public NotificationGenericTargetAction(NotificationData data) throws JSONException {
        super(data);

        JSONObject payload = data.payload;

        // Every key is required, because getString and getInt throw JSONException when one is
        // missing. The payload names differ from the fields; for example, imageUrl fills urlImage
        // and targetButton fills buttonTarget.
        this.urlImage = payload.getString("imageUrl");
        this.descriptionShort = payload.getString("shortDescription");
        this.descriptionLarge = payload.getString("largeDescription");
        // Assigned before buttonText although it is parceled after it; the order here does not
        // matter, only the parcel order does.
        this.buttonTarget = payload.getInt("targetButton");
        this.buttonText = payload.getString("textButton");

    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public String getDescriptionLarge() {
        return descriptionLarge;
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
        // Uses urlImage, so the urlIcon parsed by the superclass is not shown for this type.
        return urlImage;
    }

    @Override
    public  String getInAppDescription(Context context, CustomerClickListener listener) {
        // The listener is not used; the short description is returned as plain text.
        return descriptionShort;

    }

    @Override
    public  String getInAppTitle(Context context) { return getTitle(); }

    @Override
    public  String getInAppIconUrl() {
        return urlImage;
    }
}
