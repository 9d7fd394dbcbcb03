/*
 * Thanks the user for a donation tied to a transaction. It reads the transaction id and an
 * optional Donation from the payload, and parcels both after the superclass state. The Donation is
 * created only when its customerId is non-null, so every text and icon method checks for a null
 * donation first. Both icon methods prefer the social project logo over the other logo, but they
 * differ in how they treat an empty fallback.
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
import com.elrovan.shopper.notifications.entities.helpers.Donation;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationThanksForDonation extends NotificationBase
        implements InAppNotification, PushNotification {
    public static final Parcelable.Creator<NotificationThanksForDonation> CREATOR
            = new Parcelable.Creator<NotificationThanksForDonation>() {
        public NotificationThanksForDonation createFromParcel(Parcel in) {
            return new NotificationThanksForDonation(in);
        }

        public NotificationThanksForDonation[] newArray(int size) {
            return new NotificationThanksForDonation[size];
        }
    };

    private long transactionId;
    private Donation donation;

    public NotificationThanksForDonation(NotificationData response)
            throws JSONException {
        super(response);

        JSONObject payload = response.payload;

        // getLong throws when "transactionId" is absent, and getJSONObject below throws when
        // "donation" is absent, so both keys are required.
        this.transactionId = payload.getLong("transactionId");

        JSONObject donation = payload.getJSONObject("donation");

        // A donation object whose customerId is JSON null leaves the field null, and hasDonation
        // and the getters then treat it as having no donation.
        if (donation != null && !donation.isNull("customerId"))
            this.donation = new Donation(donation);
    }

    public NotificationThanksForDonation(Parcel in) {
        super(in);
        this.transactionId = in.readLong();
        // The donation is read with Donation's class loader, in the same position writeToParcel
        // wrote it. A null donation written by writeParcelable comes back as null.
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
        dest.writeParcelable(donation, flags);
    }

    public boolean hasDonation() {
        // hasDonation also requires isValid(), but the push and in-app methods below check only
        // for null, so an invalid Donation still produces its texts.
        return donation != null && donation.isValid();
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public Donation getDonation() {
        return donation;
    }

    public void setDonation(Donation donation) {
        this.donation = donation;
    }

    @Override
    public String getPushTitle(Context context) {
        return context.getString(R.string.notification_thanks_for_donation_title);
    }

    @Override
    public String getPushMessage(Context context) {
        // With no donation the result is null.
        if (donation == null)
            return null;
        return context.getString(R.string.notification_thanks_for_donation, AppUtils.formatNumber(donation.getDonationAmount()));
    }

    @Override
    public String getPushIconUrl() {
        String url = null;

        if (donation != null) {
            String urlLogoSocialProject = donation.getUrlLogoSocialProject();
            String urlLogoOnl = donation.getUrlLogoOnl();

            // A non-empty project logo wins. Otherwise urlLogoOnl is returned even when it is
            // empty. For example, a project logo of "" and an other logo of "" give "" here, while
            // getInAppIconUrl returns null for the same data.
            if (urlLogoSocialProject != null && urlLogoSocialProject.length() > 0)
                url = urlLogoSocialProject;
            else if (urlLogoOnl != null)
                url = urlLogoOnl;
        }

        return url;
    }

    @Override
    public String getInAppDescription(Context context, CustomerNameSpans.CustomerClickListener listener) {
        // The in-app description equals the push message, so it is also null when there is no
        // donation.
        return getPushMessage(context);
    }

    @Override
    public String getInAppTitle(Context context) {
        // Uses the social project name when non-empty, otherwise the donation's customer name.
        // With no donation it is the push title.
        if (donation == null)
            return getPushTitle(context);
        return (donation.getSocialProjectName() != null && donation.getSocialProjectName().length() > 0)
                ? donation.getSocialProjectName()
                : donation.getCustomerName();
    }

    @Override
    public String getInAppIconUrl() {
        String url = null;

        if (donation == null)
            return url;

        String urlLogoSocialProject = donation.getUrlLogoSocialProject();
        String urlLogoOnl = donation.getUrlLogoOnl();

        // Both candidates must be non-empty here. If neither is, the result stays null.
        if (urlLogoSocialProject != null && urlLogoSocialProject.length() > 0)
            url = urlLogoSocialProject;
        else if (urlLogoOnl != null && urlLogoOnl.length() > 0)
            url = urlLogoOnl;

        return url;
    }
}
