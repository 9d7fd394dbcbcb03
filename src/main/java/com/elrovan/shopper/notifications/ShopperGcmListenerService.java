/*
 * Handles incoming GCM messages for the signed-in shopper. A message is kept only when its
 * entityId equals the stored shopper id; its bundle then becomes a NotificationData,
 * NotificationFactory turns that into a typed notification, and the type decides which activity
 * and extras a tap on it opens. When showInTray is 1 a tray notification is posted with texts and
 * an icon taken from PushNotification or from defaults, and afterwards ShopperPreferences is
 * marked as having pending notifications and an unread broadcast is sent. A mismatched entity, an
 * unhandled type or bad JSON ends the method without any of this.
 */
package com.elrovan.shopper.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.e.loader.af;
import com.e.loader.c_2;
import com.e.loader.l;
import com.e.loader.u;
import com.e.loader.x;
import com.e.loader.y;
import com.elrovan.common.utils.NotificationHelper;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetActionDirect;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetUrl;
import com.elrovan.shopper.notifications.entities.helpers.NotificationActionType;
import com.elrovan.shopper.notifications.factory.NotificationFactory;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.notifications.detail.target_action.NotificationRouter;
import com.elrovan.shopper.presentation.screens.notifications.detail.target_action.NotificationTargetActionDetailActivity;
import com.elrovan.shopper.presentation.screens.notifications.detail.transaction_info.TransactionInfoActivity;
import com.elrovan.shopper.presentation.screens.shared.WebViewActivity;
import com.elrovan.shopper.presentation.shared.imaging.transformations.CircleTransformation;
import com.elrovan.shopper.receivers.UnreadNotificationsReceiver;
import com.google.android.gms.gcm.GcmListenerService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopperGcmListenerService extends GcmListenerService
{
    @Override
    public final void onMessageReceived(String from, Bundle data)
    {
        super.onMessageReceived(from, data);
        new StringBuilder("Message received! ").append(data.toString());

        final Context context = getApplicationContext();
        // Every context in this method is the application context, so none of them is tied to an
        // activity.
        final Context hostContext = getApplicationContext();

        // A missing entityId becomes -1, which can never pass the shopper check below.
        final long entityId = data.getString("entityId") == null ? -1L : Long.valueOf(data.getString("entityId"));
        final long shopperId = ShopperPreferences.getShopperId(hostContext);

        // Requiring shopperId > -1 keeps a message with no entityId (-1) from matching a stored
        // shopper id of -1; messages for any other entity are dropped silently.
        if( (shopperId  > -1L) && shopperId == entityId ) {
            try {

                // Bad JSON here jumps to the JSONException handler, so nothing is shown or marked
                // unread.
                JSONObject entityData = new JSONObject(data.getString("notificationData"));

                // The id and type arrive as strings and are parsed here, and the third argument is
                // always false for a pushed message.
                final NotificationData nData = new NotificationData(Long.valueOf(data.getString("notificationId"))
                        , Integer.valueOf(data.getString("notificationTypeId"))
                        , false
                        , data.getString("creationTime")
                        , entityData);

                // Null for type ids the factory does not handle, which skips everything below
                // including the unread broadcast.
                final NotificationBase notification = NotificationFactory.createNotification(nData);

                if(notification != null){

                    //Extras to navigate to the detail view of the notification
                    Bundle notificationDetailExtras = new Bundle();
                    Context notificationDetailRouterContext = getApplicationContext();
                    Class notificationDetailClass;

                    // These three extras are set before the type branch, so every destination
                    // receives them.
                    notificationDetailExtras.putLong("notification_id", notification.getId());
                    notificationDetailExtras.putBoolean("fromPush", true);
                    notificationDetailExtras.putLong("notification_type", notification.getTypeId());

                    // Routing by type: 1 opens TransactionInfoActivity and 1002 the target-action
                    // detail, both with the notification as a Parcelable; 1001 opens
                    // WebViewActivity with a title and URL; 1003 and 51 let NotificationRouter
                    // pick the class; anything else opens HomeActivity.
                    if (notification.getTypeId() == 1) {
                        notificationDetailExtras.putParcelable("extra_data", notification);
                        notificationDetailClass = TransactionInfoActivity.class;
                    } else if (notification.getTypeId() == 1001) {
                        // The cast depends on NotificationFactory mapping type 1001 to
                        // NotificationGenericTargetUrl.
                        notificationDetailExtras.putString("title", ((NotificationGenericTargetUrl) notification).getTitle());
                        notificationDetailExtras.putString("extra_data", ((NotificationGenericTargetUrl) notification).getUrlTarget());
                        notificationDetailClass = WebViewActivity.class;
                    } else if (notification.getTypeId() == 1002) {
                        notificationDetailExtras.putParcelable("extra_data", notification);
                        notificationDetailClass = NotificationTargetActionDetailActivity.class;
                    } else if (notification.getTypeId() == 1003) {
                        // NotificationRouter receives the extras bundle along with the button
                        // target of the 1003 notification.
                        notificationDetailClass = NotificationRouter.getDestinationClass(notificationDetailRouterContext,
                                ((NotificationGenericTargetActionDirect) notification).getButtonTarget(), notificationDetailExtras);
                    } else if (notification.getTypeId() == 51) {
                        // Type 51 has no button target, so the resume action type is passed as a
                        // fixed value.
                        notificationDetailClass = NotificationRouter.getDestinationClass(notificationDetailRouterContext,
                                NotificationActionType.NOTIFICATION_LINK_REQUEST_RESUME, notificationDetailExtras);
                    } else {
                        //Navigate to home
                        notificationDetailClass = HomeActivity.class;
                    }

                    //Show push notification

                    Context showPushNotificationContext = getApplicationContext();

                    final String showPushInTray = data.getString("showInTray");
                    // A missing showInTray counts as 0, and only the exact value 1 posts a tray
                    // notification, so "0" or "2" skip it while the pending flag and broadcast
                    // below still run; a non-numeric value throws NumberFormatException.
                    final int showInTrayValue = Integer.valueOf(showPushInTray == null ? "0" : showPushInTray);

                    if (showInTrayValue == 1){

                        // These default texts stay in place when the notification does not
                        // implement PushNotification.
                        String pushTitle = showPushNotificationContext.getString(R.string.notification_push_title_default);
                        String pushMessage = showPushNotificationContext.getString(R.string.notification_push_msg_default);
                        String iconURL = null;

                        if (notification instanceof PushNotification) {
                            PushNotification pushNotification = (PushNotification) notification;
                            pushTitle = pushNotification.getPushTitle( showPushNotificationContext );
                            pushMessage = pushNotification.getPushMessage( showPushNotificationContext );
                            iconURL = pushNotification.getPushIconUrl();
                        }

                        Bitmap pBitmap;

                        // A null or empty URL skips the image load and uses the launcher icon.
                        if(iconURL != null && iconURL.length() >0)

                        {
                            try {
                                y imageRequest = u.a(showPushNotificationContext)
                                        .a( iconURL )
                                        .a(new CircleTransformation());

                                // Synchronous load of the icon on this worker thread
                                long startTime = System.nanoTime();
                                af.a();
                                if (imageRequest.c) {
                                    // IllegalStateException is unchecked, so the IOException
                                    // handler does not catch it and it leaves onMessageReceived
                                    // before anything is shown or marked.
                                    throw new IllegalStateException("Fit cannot be used with get.");
                                }
                                if (!imageRequest.b.a()) {
                                    // When this check fails the bitmap stays null and the
                                    // notification below is posted with a null image, not the
                                    // launcher icon.
                                    pBitmap = null;
                                } else {
                                    x finalRequest = imageRequest.a(startTime);
                                    String requestKey = af.a(finalRequest, new StringBuilder());
                                    l loadAction = new l(imageRequest.a, finalRequest, imageRequest.f, imageRequest.g,
                                            imageRequest.i, requestKey);
                                    pBitmap = c_2.a(imageRequest.a, imageRequest.a.f, imageRequest.a.g,
                                            imageRequest.a.h, loadAction).a();
                                }

                                // The raw message bundle is passed along with the chosen
                                // destination class and extras.
                                NotificationHelper.showNotification(
                                        getApplicationContext(),
                                        data,
                                        notificationDetailClass,
                                        notificationDetailExtras,
                                        pushTitle,
                                        pushMessage,
                                        pBitmap
                                );
                            } catch (IOException e) {
                                // An IOException from the block above falls back to the launcher
                                // icon, so the notification is still shown.
                                e.printStackTrace();

                                NotificationHelper.showNotification(
                                        getApplicationContext(),
                                        data,
                                        notificationDetailClass,
                                        notificationDetailExtras,
                                        pushTitle,
                                        pushMessage,
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)
                                );

                            }
                        } else {

                            NotificationHelper.showNotification(
                                    getApplicationContext(),
                                    data,
                                    notificationDetailClass,
                                    notificationDetailExtras,
                                    pushTitle,
                                    pushMessage,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)
                            );
                        }

                    }
                    // This runs whether or not a tray notification was posted, so silent pushes
                    // still mark pending notifications.
                    ShopperPreferences.markPendingNotifications(context);

                    UnreadNotificationsReceiver.sendUnreadBroadcast(context); //Broadcast to others activities that has unread notifications
                }
            } catch (JSONException je) {
                new StringBuilder("Error parsing json data of notification:").append(data.getString("notificationId"))
                        .append(" - ").append(je.getMessage());
            }
        }
    }

}
