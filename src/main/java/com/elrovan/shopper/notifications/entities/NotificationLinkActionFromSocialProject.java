/*
 * Tells the user that a social project accepted a link, reusing the social-project fields and
 * parceling of the link-request class it extends. Unlike the customer variant, it shows the same
 * accepted title and message whatever the type id. Its in-app description builds a SocialProject
 * from the stored id and name so that CustomerNameSpans can highlight the project's name for the
 * click listener.
 */
package com.elrovan.shopper.notifications.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.PushNotification;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans.CustomerClickListener;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;

public class NotificationLinkActionFromSocialProject extends NotificationLinkRequestFromSocialProject implements InAppNotification,PushNotification{

    public NotificationLinkActionFromSocialProject(NotificationData notification) throws JSONException {
        super(notification);
    }

    @Override
    public  String getPushTitle(Context context) {
        return context.getString(R.string.notification_link_accepted_from_socialproject_title);
    }

    @Override
    public  String getPushMessage(Context context) {
        // The project name fills the format argument of the accepted message.
        return  context.getString(R.string.notification_link_accepted_from_socialproject,getSocialProjectName());
    }

    @Override
    public  String getInAppTitle(Context context) { return getPushTitle(context); }

    @Override
    public  CharSequence getInAppDescription(Context context, CustomerClickListener listener) {
        // Formats the same text as the push message, so both surfaces share one wording; only the
        // highlighting is added here.
        return CustomerNameSpans.highlightCustomerName(context,getPushMessage(context), new SocialProject(Long.valueOf(getSocialProjectId()),socialProjectName),listener);
    }


    public NotificationLinkActionFromSocialProject(Parcel in) {
        // Adds no fields, so nothing is read after the superclass fields.
        super(in);
    }

    public static final Parcelable.Creator<NotificationLinkActionFromSocialProject> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationLinkActionFromSocialProject(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationLinkActionFromSocialProject[size];
        }
    };
}
