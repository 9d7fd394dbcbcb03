/*
 * Models a link request whose sender is a social project. After the parent constructor runs,
 * values from the payload's "socialProject" object overwrite the inherited customer id, name and
 * logo, and the project's id and name are stored. This happens only when that object has a
 * non-null socialProjectId. Parcels carry the project id and name after the superclass state. Push
 * and in-app share one title, and neither supplies an icon URL.
 */
package com.elrovan.shopper.notifications.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.PushNotification;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationLinkRequestFromSocialProject extends NotificationLinkRequest
        implements Parcelable, InAppNotification, PushNotification {
    public static final Parcelable.Creator<NotificationLinkRequestFromSocialProject> CREATOR
            = new Parcelable.Creator<NotificationLinkRequestFromSocialProject>() {
        public NotificationLinkRequestFromSocialProject createFromParcel(Parcel in) {
            return new NotificationLinkRequestFromSocialProject(in);
        }

        public NotificationLinkRequestFromSocialProject[] newArray(int size) {
            return new NotificationLinkRequestFromSocialProject[size];
        }
    };

    private long socialProjectId;
    protected String socialProjectName;

    public NotificationLinkRequestFromSocialProject(NotificationData response)
            throws JSONException {
        super(response);

        JSONObject socialProject = response.payload.getJSONObject("socialProject");

        // When socialProjectId is JSON null, the inherited fields keep whatever the parent read,
        // socialProjectId stays 0 and socialProjectName stays null.
        if (socialProject != null && !socialProject.isNull("socialProjectId")) {
            // This overwrites the values the parent constructor already set, so the project's own
            // customer identity is the one shown and parceled.
            super.customerId = socialProject.getLong("customerId");
            super.customerName = socialProject.getString("customerName");

            super.urlLogo = socialProject.getString("urlLogo");

            socialProjectId = socialProject.getLong("socialProjectId");
            socialProjectName = socialProject.getString("socialProjectName");
        }
    }

    public NotificationLinkRequestFromSocialProject(Parcel in) {
        super(in);
        // The fields are read in the same order writeToParcel writes them: the long id first, then
        // the name.
        socialProjectId = in.readLong();
        socialProjectName = in.readString();
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(socialProjectId);
        dest.writeString(socialProjectName);
    }

    public long getSocialProjectId() {
        return socialProjectId;
    }

    public void setSocialProjectId(long socialProjectId) {
        this.socialProjectId = socialProjectId;
    }

    public String getSocialProjectName() {
        return socialProjectName;
    }

    public void setSocialProjectName(String socialProjectName) {
        this.socialProjectName = socialProjectName;
    }

    @Override
    public String getPushTitle(Context context) {
        return context.getString(R.string.notification_link_request_from_socialproject_title);
    }

    @Override
    public String getPushMessage(Context context) {
        // socialProjectName is null here if the constructor skipped the project block.
        return context.getString(R.string.notification_push_link_request_from_socialproject, socialProjectName);
    }

    @Override
    public String getPushIconUrl() {
        // No icon URL is supplied; getInAppIconUrl likewise returns null.
        return null;
    }

    @Override
    public CharSequence getInAppDescription(Context context, CustomerNameSpans.CustomerClickListener listener) {
        return context.getString(R.string.notification_link_request_from_socialproject);
    }

    @Override
    public String getInAppTitle(Context context) {
        // The in-app title reuses the push title, so both stay in step when the string resource
        // changes.
        return getPushTitle(context);
    }

    @Override
    public String getInAppIconUrl() {
        return null;
    }
}
