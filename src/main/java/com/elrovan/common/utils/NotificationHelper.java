/*
 * Posts a local notification with title, message and icon whose tap opens the activity class cls
 * with notificationData as extras; its id is read from payload.
 */
package com.elrovan.common.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ae;
import android.support.v4.app.as;

import com.elrovan.shopper.R;

/**
 * Helper class to create local push notifications
 */
public final class NotificationHelper {
	public static <T extends android.support.v7.a.f_2> void showNotification(
	        Context context,
	        Bundle payload,
	        Class<T> cls,
	        Bundle notificationData,
	        String title,
	        String message,
	        Bitmap icon
	) {
		Intent intent = new Intent( context, cls );
		intent.putExtras( notificationData );

		as stackBuilder = as.a( context );
		stackBuilder.a( intent );

		if ( stackBuilder.b.isEmpty() ) {
			throw new IllegalStateException( "No intents added to TaskStackBuilder; cannot getPendingIntent" );
		}

		Intent[] intents = stackBuilder.b.toArray( new Intent[stackBuilder.b.size()] );
		// The first intent is copied before flagging, leaving the one inside stackBuilder
		// unchanged; NEW_TASK with CLEAR_TASK starts the activity in a fresh task.
		intents[0] = new Intent( intents[0] ).addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );

		PendingIntent pendingIntent = as.a.a( stackBuilder.c, intents );

		ae.d_2 notification = new ae.d_2( context )
				.a( R.drawable.smallicon )
				.a( title )
				.b( message )
				.a( new ae.c_2().b( message ).a( title ) );

		notification.z = android.support.v4.b.b_2.a( context );
		notification.d = pendingIntent;
		notification.g = icon;

		// payload must hold the id as a decimal string: a missing or non-numeric value throws
		// NumberFormatException before anything is posted, and reusing an id replaces the
		// notification shown under it.
		int notificationId  = Integer.valueOf( payload.getString( "notificationId" ) );
		Notification inbox = notification.b();
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );

		// Auto-cancel removes the notification once the user taps it.
		inbox.flags = Notification.FLAG_AUTO_CANCEL;
		mNotificationManager.notify( notificationId, inbox );
	}
}
