/*
 * Contract for notifications shown inside the app: a description that can take a customer click
 * listener, a title and an icon URL.
 */
package com.elrovan.shopper.notifications;

import android.content.Context;

import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans;

public interface InAppNotification {
    CharSequence getInAppDescription(Context context, CustomerNameSpans.CustomerClickListener listener);

    CharSequence getInAppTitle(Context context);

    String getInAppIconUrl();
}
