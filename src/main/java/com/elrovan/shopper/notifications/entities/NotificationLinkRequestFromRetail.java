/*
 * Models a link request that comes from a retail customer. It adds a location name, a main retail
 * type name and a maximum loyalty discount, all read from the payload's "customer" object, on top
 * of the state the parent constructor reads. Parcels carry these three fields after the superclass
 * state. The push and in-app texts use a discount wording when the maximum discount is positive
 * and a zero-discount wording otherwise.
 */
package com.elrovan.shopper.notifications.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.PushNotification;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationLinkRequestFromRetail extends NotificationLinkRequestFromCustomer
        implements InAppNotification, PushNotification {
    public static final Parcelable.Creator<NotificationLinkRequestFromRetail> CREATOR
            = new Parcelable.Creator<NotificationLinkRequestFromRetail>() {
        public NotificationLinkRequestFromRetail createFromParcel(Parcel in) {
            return new NotificationLinkRequestFromRetail(in);
        }

        public NotificationLinkRequestFromRetail[] newArray(int size) {
            return new NotificationLinkRequestFromRetail[size];
        }
    };

    private String locationLevel5Name;
    private float maxDiscountLoyalty;
    private String mainRetailTypeName;

    public NotificationLinkRequestFromRetail(NotificationData response)
            throws JSONException {
        super(response);

        // getJSONObject, getString and getDouble throw JSONException when the key is absent, so a
        // payload missing "customer" or any of these three keys fails construction instead of
        // leaving default values.
        JSONObject customer = response.payload.getJSONObject("customer");

        this.locationLevel5Name = customer.getString("locationLevel5Name");
        // The JSON number is read as a double and narrowed to float, so very precise values may
        // lose digits.
        this.maxDiscountLoyalty = (float) customer.getDouble("maxDiscountLoyalty");
        this.mainRetailTypeName = customer.getString("mainRetailTypeName");
    }

    public NotificationLinkRequestFromRetail(Parcel in) {
        super(in);
        // The read order must match writeToParcel exactly: location name, then retail type name,
        // then discount. This differs from the field declaration order, so reordering either side
        // alone corrupts every field after it.
        this.locationLevel5Name = in.readString();
        this.mainRetailTypeName = in.readString();
        this.maxDiscountLoyalty = in.readFloat();
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.locationLevel5Name);
        dest.writeString(this.mainRetailTypeName);
        dest.writeFloat(this.maxDiscountLoyalty);
    }

    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }

    public float getMaxDiscountLoyalty() {
        return maxDiscountLoyalty;
    }

    public void setMaxDiscountLoyalty(float maxDiscountLoyalty) {
        this.maxDiscountLoyalty = maxDiscountLoyalty;
    }

    public String getMainRetailTypeName() {
        return mainRetailTypeName;
    }

    public void setMainRetailTypeName(String mainRetailTypeName) {
        this.mainRetailTypeName = mainRetailTypeName;
    }

    @Override
    public String getPushTitle(Context context) {
        return context.getString(R.string.notification_link_request_from_retail_title);
    }

    @Override
    public String getPushMessage(Context context) {
        // Only a strictly positive discount selects the string that takes the customer name and
        // the formatted amount. For example, 5.0 gives the discount message and 0 gives the zero
        // variant, which takes just the inherited customerName.
        return (maxDiscountLoyalty > 0)
                ? context.getString(R.string.notification_push_link_request_from_retail, super.customerName, AppUtils.formatNumber(maxDiscountLoyalty))
                : context.getString(R.string.notification_push_link_request_from_retail_discount_zero, super.customerName);
    }

    @Override
    public String getInAppDescription(Context context, CustomerNameSpans.CustomerClickListener listener) {
        // This uses the same positive-discount test as the push message, but the in-app strings
        // omit the customer name, and the click listener is not used.
        return (maxDiscountLoyalty > 0)
                ? context.getString(R.string.notification_link_request_from_retail, AppUtils.formatNumber(maxDiscountLoyalty))
                : context.getString(R.string.notification_link_request_from_retail_discount_zero);
    }
}
