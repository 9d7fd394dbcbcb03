/*
 * Turns a NotificationData into the NotificationBase subclass that matches its numeric
 * notificationType, using one if-else chain. Some classes cover several ids (13 and 14, and 20 to
 * 22), and an unmatched id yields null, which ShopperGcmListenerService treats as nothing to show.
 * JSONException is passed on to the caller, where the listener catches it.
 */
package com.elrovan.shopper.notifications.factory;

import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationDonationCancelled;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetActionDirect;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetUrl;
import com.elrovan.shopper.notifications.entities.NotificationLinkActionFromCustomer;
import com.elrovan.shopper.notifications.entities.NotificationLinkActionFromSocialProject;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromCustomer;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromRetail;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromSocialProject;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestsResume;
import com.elrovan.shopper.notifications.entities.NotificationThanksForDonation;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

import org.json.JSONException;

/**
 * Factory to create specific notification object based on its type
 */
public final class NotificationFactory {

    /**
     * Each id appears in exactly one branch, so the order of the checks does not change the
     * result.
     */
    public static NotificationBase createNotification(NotificationData notificationData) throws JSONException {

        NotificationBase notification;

        // Type 1 is also the id the listener routes to TransactionInfoActivity, passing this
        // object as a Parcelable.
        if (notificationData.notificationType == 1) {
            notification = new NotificationTransactionConfirmed(notificationData);
        } else if (notificationData.notificationType == 3) {
            notification = new NotificationDonationCancelled(notificationData);
        } else if (notificationData.notificationType == 2) {
            notification = new NotificationThanksForDonation(notificationData);
        } else if (notificationData.notificationType == 12) {//Link request from retail
            notification = new NotificationLinkRequestFromRetail(notificationData);
        } else if (notificationData.notificationType == 15) {//Link request from SP
            notification = new NotificationLinkRequestFromSocialProject(notificationData);
        } else if (notificationData.notificationType == 23) {
            notification = new NotificationLinkActionFromSocialProject(notificationData);
        } else if (notificationData.notificationType == 14 || notificationData.notificationType == 13) {
            // Ids 14 and 13 share one class, so any difference between them has to be handled
            // inside NotificationLinkRequestFromCustomer.
            notification = new NotificationLinkRequestFromCustomer(notificationData);
        } else if (notificationData.notificationType == 20 || notificationData.notificationType == 21 || notificationData.notificationType == 22) {
            // Ids 20, 21 and 22 likewise share NotificationLinkActionFromCustomer.
            notification = new NotificationLinkActionFromCustomer(notificationData);
        } else if (notificationData.notificationType == 1001) {
            // The listener casts type 1001 to NotificationGenericTargetUrl for its title and URL,
            // and type 1003 to NotificationGenericTargetActionDirect for its button target, so
            // these mappings must stay in step with those casts or they fail with
            // ClassCastException.
            notification = new NotificationGenericTargetUrl(notificationData);
        } else if (notificationData.notificationType == 1002) {
            notification = new NotificationGenericTargetAction(notificationData);
        } else if (notificationData.notificationType == 1003) {
            notification = new NotificationGenericTargetActionDirect(notificationData);
        } else if (notificationData.notificationType == 51) {
            // Only 1, 1001, 1002, 1003 and 51 get their own push destination in the listener;
            // every other id here opens HomeActivity when tapped from the tray.
            notification = new NotificationLinkRequestsResume(notificationData);
        } else {
            new StringBuilder("NotificationTypeId not managed in NotificationModelFactory.class:").append(notificationData.notificationType);
            // Returning null is what makes the listener skip unknown types without marking
            // anything unread.
            notification = null;
        }

        return notification;
    }

}
