/*
 * Represents a customer's request to link, adding details from the payload's customer object to
 * the fields declared in NotificationLinkRequest. The type id selects the collective, ONL or
 * retail wording for push and in-app text. The customer logo URL is the icon on both surfaces.
 * This class writes and reads nothing of its own to a Parcel, and the action subclass builds on
 * these same fields.
 */
package com.elrovan.shopper.notifications.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.PushNotification;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans.CustomerClickListener;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationLinkRequestFromCustomer extends NotificationLinkRequest implements Parcelable,InAppNotification,PushNotification {

    public NotificationLinkRequestFromCustomer(NotificationData notification) throws JSONException {
        super(notification);

        // getJSONObject throws JSONException when the payload has no customer key, so that object
        // is required.
        JSONObject customerObject = notification.payload.getJSONObject("customer");
        // When customerId is absent or JSON null, none of the four customer fields are assigned
        // here.
        if(customerObject!= null && !customerObject.isNull("customerId")) {
            this.customerId = customerObject.getLong("customerId");
            this.customerName = customerObject.getString("customerName");

            // Once customerId is present, customerName, customerTypeId and urlLogo are required
            // too; a missing one throws JSONException.
            this.customerTypeId = customerObject.getInt("customerTypeId");
            this.urlLogo = customerObject.getString("urlLogo");
        }
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass writes; this must stay paired with the Parcel constructor, which
        // also only calls super.
        super.writeToParcel(dest, flags);
    }

    @Override
    public long getCustomerId() {
        return customerId;
    }

    @Override
    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public String getCustomerName() {
        return customerName;
    }

    @Override
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public int getCustomerTypeId() {
        return customerTypeId;
    }

    @Override
    public void setCustomerTypeId(int customerTypeId) {
        this.customerTypeId = customerTypeId;
    }


    // type 14: request from a collective, 13: request from an ONL, otherwise from a retail
    @Override
    public  String getPushTitle(Context context) {
        return getTypeId() == 14 ? context.getString(R.string.notification_link_request_from_collective_title) : getTypeId() == 13 ? context.getString(R.string.notification_link_request_from_onl_title) : context.getString(R.string.notification_link_request_from_retail_title);
    }

    @Override
    public  String getPushMessage(Context context) {
        // Only the ONL message takes the customer name as a format argument; for example, type 13
        // formats the ONL push text with customerName, while type 14 uses the collective text
        // unformatted.
        return getTypeId() == 14 ? context.getString(R.string.notification_link_request_from_collective) : getTypeId() == 13 ? context.getString(R.string.notification_push_link_request_from_onl, customerName) :  context.getString(R.string.notification_link_request_from_retail_title);
    }

    @Override
    public  String getPushIconUrl() {
        return urlLogo;
    }

    @Override
    public  CharSequence getInAppDescription(Context context, CustomerClickListener listener) {
        // Types other than 14 and 13 get an empty description, and the listener is never used.
        return getTypeId() == 14 ? context.getString(R.string.notification_link_request_from_collective) : getTypeId() == 13 ? context.getString(R.string.notification_link_request_from_onl) : "";
    }

    /**
     * Same text as the push title.
     */
    @Override
    public  CharSequence getInAppTitle(Context context) { return getPushTitle(context); }

    @Override
    public  String getInAppIconUrl() {
        return urlLogo;
    }


    public NotificationLinkRequestFromCustomer(Parcel in) {
        // Reads only what the superclass wrote, matching writeToParcel.
        super(in);


    }

    public static final Parcelable.Creator<NotificationLinkRequestFromCustomer> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationLinkRequestFromCustomer(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationLinkRequestFromCustomer[size];
        }
    };
}
