/*
 * Confirms a completed purchase at a retailer. It holds the retail, the transaction id, amounts,
 * time and an optional donation, all read from the payload. Parcels write the id, the five amounts
 * and the time, then the retail, then the donation, and the Parcel constructor reads them back in
 * that order. hasDonation chooses between donation and plain wording for the push title and
 * message. The in-app description is the push message with the retailer's name highlighted through
 * CustomerNameSpans, and both icons come from the retail.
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
import com.elrovan.shopper.notifications.entities.helpers.Donation;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationTransactionConfirmed extends NotificationBase
        implements InAppNotification, PushNotification {
    public static final Parcelable.Creator<NotificationTransactionConfirmed> CREATOR
            = new Parcelable.Creator<NotificationTransactionConfirmed>() {
        public NotificationTransactionConfirmed createFromParcel(Parcel in) {
            return new NotificationTransactionConfirmed(in);
        }

        public NotificationTransactionConfirmed[] newArray(int size) {
            return new NotificationTransactionConfirmed[size];
        }
    };

    /**
     * Prices are shown with two decimals in the device's default locale, so the separator follows
     * that locale; for example, 12.5 becomes "12.50" or "12,50".
     */
    private static final String FORMAT_PRICES = "%.2f";

    private long transactionId;
    private Retail retail;
    private float transactionAmount;
    private float discountRate;
    private float buyAmount;
    private float discountAmount;
    private float amountPaid;
    private String transactionTime;
    private Donation donation;

    public NotificationTransactionConfirmed(NotificationData response)
            throws JSONException {
        super(response);

        JSONObject payload = response.payload;

        this.transactionId = payload.getLong("transactionId");

        JSONObject retail = payload.getJSONObject("retail");
        // customerId and customerName are required. urlLogo is optional: when the key is absent,
        // null is passed.
        this.retail = new Retail(
                retail.getLong("customerId"),
                retail.getString("customerName"),
                retail.has("urlLogo") ? retail.getString("urlLogo") : null
        );

        // Each amount key is required. Each value is read as a double and narrowed to float.
        this.transactionAmount = (float) payload.getDouble("transactionAmount");
        this.discountRate = (float) payload.getDouble("discountRate");
        this.buyAmount = (float) payload.getDouble("buyAmount");
        this.discountAmount = (float) payload.getDouble("discountAmount");
        this.amountPaid = (float) payload.getDouble("amountPaid");
        this.transactionTime = payload.getString("transactionTime");

        JSONObject donation = payload.getJSONObject("donation");

        // This follows the same rule as the donation notification: a null customerId leaves
        // donation null.
        if (donation != null && !donation.isNull("customerId"))
            this.donation = new Donation(donation);
    }

    public NotificationTransactionConfirmed(Parcel in) {
        // The scalars are read in the exact order writeToParcel writes them, and retail and
        // donation follow them. Retail is declared second among the fields but parceled after
        // transactionTime, so the order of the fields is not a guide.
        super(in);
        this.transactionId = in.readLong();
        this.transactionAmount = in.readFloat();
        this.discountRate = in.readFloat();
        this.buyAmount = in.readFloat();
        this.discountAmount = in.readFloat();
        this.amountPaid = in.readFloat();
        this.transactionTime = in.readString();

        this.retail = in.readParcelable(Retail.class.getClassLoader());
        this.donation = in.readParcelable(Donation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(transactionId);
        dest.writeFloat(transactionAmount);
        dest.writeFloat(discountRate);
        dest.writeFloat(buyAmount);
        dest.writeFloat(discountAmount);
        dest.writeFloat(amountPaid);
        dest.writeString(transactionTime);
        dest.writeParcelable(retail, flags);
        dest.writeParcelable(donation, flags);
    }

    /**
     * A Donation that fails isValid() makes the title and message fall back to the plain
     * transaction wording.
     */
    public boolean hasDonation() {
        return donation != null && donation.isValid();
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

    public float getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(float transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public float getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(float discountRate) {
        this.discountRate = discountRate;
    }

    public float getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(float buyAmount) {
        this.buyAmount = buyAmount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public float getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public Donation getDonation() {
        return donation;
    }

    public void setDonation(Donation donation) {
        this.donation = donation;
    }

    @Override
    public String getPushTitle(Context context) {
        return hasDonation()
                ? context.getString(R.string.notification_transaction_confirmed_donation_title)
                : context.getString(R.string.notification_transaction_confirmed_title);
    }

    @Override
    public String getPushMessage(Context context) {
        // With a donation, the arguments are the retail name, the amount paid, the donation's
        // customer name and the donation amount. Without one, they are the retail name, the amount
        // paid and the discount amount. For example, amountPaid 45.5 and discountAmount 4.5 give
        // "45.50" and "4.50" in a locale that uses a point. transactionAmount, discountRate and
        // buyAmount never appear in the text.
        return hasDonation()
                ? context.getString(R.string.notification_push_transaction_confirmed_donation,
                retail.getName(),
                String.format(Locale.getDefault(), FORMAT_PRICES, amountPaid),
                donation.getCustomerName(),
                String.format(Locale.getDefault(), FORMAT_PRICES, donation.getDonationAmount()))
                : context.getString(R.string.notification_push_transaction_confirmed,
                retail.getName(),
                String.format(Locale.getDefault(), FORMAT_PRICES, amountPaid),
                String.format(Locale.getDefault(), FORMAT_PRICES, discountAmount));
    }

    @Override
    public String getPushIconUrl() {
        // retail is always set by the JSON constructor, so this call depends only on the retail
        // having been written when the object came from a parcel.
        return retail.getUrlImageIcon();
    }

    @Override
    public CharSequence getInAppDescription(Context context, CustomerNameSpans.CustomerClickListener listener) {
        // The push text is built first, and then the retailer's name in it is highlighted and tied
        // to the click listener, so the two texts differ only in that span.
        return CustomerNameSpans.highlightCustomerName(context, getPushMessage(context), retail, listener);
    }

    @Override
    public CharSequence getInAppTitle(Context context) {
        // The in-app title is the same as the push title, so it also switches on hasDonation.
        return getPushTitle(context);
    }

    @Override
    public String getInAppIconUrl() {
        // The in-app icon is the same retail icon as the push icon, whether or not there is a
        // donation.
        return retail.getUrlImageIcon();
    }
}
