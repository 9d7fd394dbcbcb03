/*
 * Supplies the title, message and icon URL used when a notification is posted as a system push.
 */
package com.elrovan.shopper.notifications;

import android.content.Context;

public interface PushNotification {
    public String getPushTitle(Context context);

    public String getPushMessage(Context context);

    public String getPushIconUrl();
}
