/*
 * Reports what a customer did with a link: accepted, refused or deleted. It reuses the customer
 * fields and parceling of the link-request class it extends. The notification type id picks both
 * the title and the message. The in-app description wraps that message with a customer object
 * built from the stored id, name and type, so the name can be highlighted for the click listener.
 * It adds no fields, so its Parcel constructor simply defers to the superclass.
 */
package com.elrovan.shopper.notifications.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.PushNotification;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans.CustomerClickListener;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;

public class NotificationLinkActionFromCustomer extends NotificationLinkRequestFromCustomer implements InAppNotification,PushNotification {


    public NotificationLinkActionFromCustomer(NotificationData notification) throws JSONException {
        super(notification);
    }

    // type 20: link accepted, 21: link refused, 22: link deleted
    @Override
    public String getPushTitle(Context context) {
        // Any other type id falls back to the default link-action title; for example, type 21
        // yields the refused title.
        return getTypeId() == 20 ? context.getString(R.string.notification_link_accepted_from_customer_title) : getTypeId() == 21 ? context.getString(R.string.notification_link_refused_from_customer_title) :getTypeId() == 22 ? context.getString(R.string.notification_link_deleted_from_customer_title) : context.getString(R.string.notification_link_action_title_default);
    }

    @Override
    public String getPushMessage(Context context) {
        // For an unknown type id the message is just the customer name, with no format string
        // applied.
        return  getTypeId() == 20 ? context.getString(R.string.notification_link_accepted_from_customer,customerName) : getTypeId() == 21 ? context.getString(R.string.notification_link_refused_from_customer, customerName) : getTypeId() == 22 ? context.getString(R.string.notification_link_deleted_from_customer, customerName) :  customerName;
    }

    @Override
    public  CharSequence getInAppTitle(Context context) {
        // Reuses the push title, so both surfaces always match.
        return getPushTitle(context);
    }



    // customer type 1: retail, 3: collective, otherwise ONL
    @Override
    public  CharSequence getInAppDescription(Context context, CustomerClickListener listener) {

        // The text is the push message; a customerTypeId of 2, for instance, is neither 1 nor 3
        // and so produces an Onl as the highlighted customer.
        return CustomerNameSpans.highlightCustomerName(context,getPushMessage(context), customerTypeId == 1 ? new Retail(customerId,customerName) : customerTypeId == 3 ? new Collective(customerId,customerName) : new Onl(Long.valueOf(customerId),customerName),listener);
    }


    public NotificationLinkActionFromCustomer(Parcel in) {
        // No extra state, so nothing is read beyond what the superclass reads.
        super(in);
    }

    public static final Parcelable.Creator<NotificationLinkActionFromCustomer> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationLinkActionFromCustomer(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationLinkActionFromCustomer[size];
        }
    };
}
