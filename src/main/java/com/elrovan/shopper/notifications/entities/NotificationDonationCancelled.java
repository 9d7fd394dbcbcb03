/*
 * Describes a cancelled donation by adding a transaction id, the retail customer and a transaction
 * time to the base notification. The data comes from the payload JSON in the constructor, or from
 * a Parcel written by writeToParcel with these fields after the base fields. Push and in-app text
 * both use string resources formatted with the retail's name. The in-app description also passes
 * the Retail to CustomerNameSpans so the name can be tied to the click listener.
 */
package com.elrovan.shopper.notifications.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.PushNotification;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans.CustomerClickListener;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDonationCancelled extends NotificationBase implements InAppNotification, PushNotification {

    private long transactionId;
    private Retail retail;
    private String transactionTime;

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that the Parcel constructor, which calls super(in) before
        // reading its own fields, stays aligned.
        super.writeToParcel(dest, flags);
        dest.writeLong(transactionId);
        dest.writeParcelable(retail, flags);
        dest.writeString(transactionTime);
    }

    public NotificationDonationCancelled(NotificationData donation) throws JSONException {
        super(donation);

        JSONObject object = donation.payload;

        // getLong and getString throw JSONException when a key is missing, so transactionId, the
        // retail object, its customerId and customerName, and transactionTime are all required.
        this.transactionId = object.getLong("transactionId");

        JSONObject retailObject = object.getJSONObject("retail");

        // The logo URL is optional: without a urlLogo key the Retail gets null instead of the
        // constructor failing.
        this.retail = new Retail(retailObject.getLong("customerId"),
                retailObject.getString("customerName"),
                retailObject.has("urlLogo") ? retailObject.getString("urlLogo") : null);

        this.transactionTime = object.getString("transactionTime");
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public Retail getRetail() {
        return retail;
    }

    public void setRetail(Retail retail) {
        this.retail = retail;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    @Override
    public String getPushTitle(Context context) {
        return context.getString(R.string.notification_donation_cancelled_title);
    }

    @Override
    public String getPushMessage(Context context) {
        // retail must be set, since its name fills the format argument of the message.
        return context.getString(R.string.notification_donation_cancelled_msg, retail.getName());
    }

    @Override
    public String getPushIconUrl() {
        // This type has no icon, and getInAppIconUrl returns the same null by delegating here.
        return null;
    }

    @Override
    public CharSequence getInAppDescription(Context context, CustomerClickListener listener) {
        // Formats the same text as getPushMessage, then hands it and the Retail to
        // CustomerNameSpans so the retail name in it can be linked to the listener.
        return CustomerNameSpans.highlightCustomerName(context, context.getString(R.string.notification_donation_cancelled_msg, retail.getName()), retail, listener);
    }

    @Override
    public String getInAppTitle(Context context) {
        return context.getString(R.string.notification_donation_cancelled_title);
    }

    @Override
    public String getInAppIconUrl() {
        return getPushIconUrl();
    }

    public NotificationDonationCancelled(Parcel in) {
        super(in);

        this.transactionId = in.readLong();
        // The Retail class loader is passed so the nested Parcelable can be instantiated when the
        // Parcel is read.
        this.retail = in.readParcelable(Retail.class.getClassLoader());
        this.transactionTime = in.readString();
    }

    public static final Parcelable.Creator<NotificationDonationCancelled> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationDonationCancelled(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationDonationCancelled[size];
        }
    };

}
