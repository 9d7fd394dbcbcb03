/*
 * Summarises a sender's pending link requests for the user. It holds the count restLinkRequest and
 * the sender's identity, taken either from the payload's "customer" object or from its
 * "socialProject" object. The customer object is checked first and wins when both are filled. The
 * title shows the project name when a project id was stored and the customer name otherwise, and
 * the message is pluralised by the count. Every in-app getter delegates to its push counterpart.
 */
package com.elrovan.shopper.notifications.entities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.PushNotification;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationLinkRequestsResume extends NotificationLinkRequest
        implements Parcelable, InAppNotification, PushNotification {
    public static final Parcelable.Creator<NotificationLinkRequestsResume> CREATOR
            = new Parcelable.Creator<NotificationLinkRequestsResume>() {
        public NotificationLinkRequestsResume createFromParcel(Parcel in) {
            return new NotificationLinkRequestsResume(in);
        }

        public NotificationLinkRequestsResume[] newArray(int size) {
            return new NotificationLinkRequestsResume[size];
        }
    };

    /* Payload */
    private int restLinkRequest;

    private long socialProjectId;
    private String socialProjectName;

    public NotificationLinkRequestsResume(NotificationData response)
            throws JSONException {
        super(response);

        JSONObject payload = response.payload;

        // getInt throws when "restLinkRequest" is absent, and both getJSONObject calls below throw
        // when their object is missing, so all three keys are required.
        this.restLinkRequest = payload.getInt("restLinkRequest");

        JSONObject retailOrOnl = payload.getJSONObject("customer");
        JSONObject socialProject = payload.getJSONObject("socialProject");

        // Only this branch sets customerTypeId. If both customerId and socialProjectId are JSON
        // null, no inherited field is overwritten and socialProjectId stays 0.
        if (!retailOrOnl.isNull("customerId")) {
            super.customerId = retailOrOnl.getLong("customerId");
            super.customerName = retailOrOnl.getString("customerName");

            super.customerTypeId = retailOrOnl.getInt("customerTypeId");

            super.urlLogo = retailOrOnl.getString("urlLogo");
        } else if (!socialProject.isNull("socialProjectId")) {
            super.customerId = socialProject.getLong("customerId");
            super.customerName = socialProject.getString("customerName");

            super.urlLogo = socialProject.getString("urlLogo");

            socialProjectId = socialProject.getLong("socialProjectId");
            socialProjectName = socialProject.getString("socialProjectName");
        }
    }

    /**
     * The superclass state crosses the parcel first, followed by restLinkRequest,
     * socialProjectId and socialProjectName.
     */
    public NotificationLinkRequestsResume(Parcel in) {
        super(in);
        restLinkRequest = in.readInt();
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
        dest.writeInt(restLinkRequest);
        dest.writeLong(socialProjectId);
        dest.writeString(socialProjectName);
    }

    @Override
    public String getPushTitle(Context context) {
        // For example, socialProjectId 7 yields the project name, while 0, left when the customer
        // branch ran or neither branch did, yields the inherited customerName.
        return (socialProjectId > 0) ? socialProjectName : customerName;
    }

    @Override
    public String getPushMessage(Context context) {
        Resources res = context.getResources();

        // The count both selects the plural form and fills the format argument; for example, 3
        // gives the plural text formatted with 3. Counts of zero or below use a separate string,
        // so zero gets its own wording whatever the locale's plural rules are.
        return (restLinkRequest > 0)
                ? res.getQuantityString(R.plurals.notification_link_requests_resume_message, restLinkRequest, restLinkRequest)
                : res.getString(R.string.notification_link_requests_resume_message_zero);
    }

    @Override
    public String getPushIconUrl() {
        return null;
    }

    @Override
    public String getInAppDescription(Context context, CustomerNameSpans.CustomerClickListener listener) {
        // The in-app description is the plain push message with no name highlighting, and the
        // listener is ignored.
        return getPushMessage(context);
    }

    @Override
    public String getInAppTitle(Context context) {
        return getPushTitle(context);
    }

    @Override
    public String getInAppIconUrl() {
        return getPushIconUrl();
    }
}
