/*
 * Fallback notification for the in-app list that shows fixed update text from string resources and
 * has no icon.
 */
package com.elrovan.shopper.notifications;

import android.content.Context;

import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

public class DefaultNotification extends NotificationBase implements InAppNotification {

    public DefaultNotification(NotificationData data) {
        super(data);
    }

    /**
     * The click listener is ignored because the description is a plain string with no customer
     * spans.
     */
    @Override
    public CharSequence getInAppDescription(Context context, final CustomerNameSpans.CustomerClickListener customerClickListener) {
        return context.getString(R.string.notification_title_update);
    }

    @Override
    public String getInAppTitle(Context context) {
        return context.getString(R.string.notification_msg_update);
    }

    @Override
    public String getInAppIconUrl() {
        // Null means this notification supplies no icon URL.
        return null;
    }

}
