/*
 * Robolectric tests of push handling. deliver builds a GCM receive intent, runs the listener
 * service until it stops itself, and the tests then read the tray through the shadow
 * NotificationManager under id 8 and the "pending_notifications" flag in the "shopper_data"
 * preferences. Two further tests check registration: opening home, or a token refresh, starts
 * PushRegistrationIntentService, which the test runs by hand. The token kept in preferences is
 * then compared with the backend's deviceTokens array for the test shopper.
 */
package com.elrovan.shopper.notifications;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.mynetwork.MyNetworkTest;
import com.elrovan.shopper.presentation.screens.shared.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 51-52: push messages with the unread mark, and this device's push registration. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Serves each test; its baseUrl goes into the icon URL and its data holds the shopper whose
     * tokens are checked.
     */
    @Rule public final TestBackend server = new TestBackend();

    /**
     * System services and preferences are all read from this application.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void after() {
        // Runs after every test, pairing with the MyNetworkTest.open calls of the tests that open
        // home.
        MyNetworkTest.close();
    }

    /** Hands a message to the listener service as GCM's receiver does, and waits until it is handled. */
    void deliver(String entityId, String showInTray) {
        // The notificationId "8" is the id shownInTray looks up. entityId "1" is the test shopper,
        // and a different value is dropped. The icon URL points at the test backend, so an icon
        // fetch is served locally.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender")
                .putExtra("entityId", entityId).putExtra("notificationId", "8").putExtra("notificationTypeId", "1001")
                .putExtra("creationTime", "2000-01-01T00:00:00.000Z").putExtra("showInTray", showInTray)
                .putExtra("notificationData", "{title: 'Novedades', iconUrl: '" + server.backend.baseUrl + "/img/n.png',"
                        + " description: 'Nuevas ventajas', targetUrl: 'https://help.example/n.html'}");
        // Building the service with the intent makes startCommand hand this intent to it.
        ServiceController<ShopperGcmListenerService> service = Robolectric.buildService(ShopperGcmListenerService.class, push);
        // The arguments are the flags (0) and the start id (1).
        service.create().startCommand(0, 1);
        // Polls until the service has called stopSelf, so the assertions run only after the
        // message is handled.
        TestBackend.await(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Null when nothing was posted under id 8.
     */
    Notification shownInTray() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(8);
    }

    /**
     * False when the flag was never written.
     */
    boolean pending() {
        return app.getSharedPreferences("shopper_data", 0).getBoolean("pending_notifications", false);
    }

    /** With home open, a push shows in the tray, and home's unread badge lights up. */
    @Test
    public void pushShowsInTrayAndMarksUnread() {
        // The badge must start hidden, so the later wait proves the push turned it on.
        View badge = MyNetworkTest.open(R.id.nav_home, -1).findViewById(R.id.toolbar_iv_unread_notifications);
        assertNotEquals(View.VISIBLE, badge.getVisibility());
        deliver("1", "1");
        Notification shown = shownInTray();
        assertEquals("Novedades", shadowOf(shown).getContentTitle().toString());
        assertEquals("Nuevas ventajas", shadowOf(shown).getContentText().toString());
        // The saved intent is what a tap on the notification would launch.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(WebViewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://help.example/n.html", tap.getStringExtra("extra_data"));
        // The preference is already written when deliver returns, while the badge is awaited
        // because the view changes later.
        assertTrue(pending());
        TestBackend.await(() -> badge.getVisibility() == View.VISIBLE);
    }

    /** A message for another shopper is dropped; one not meant for the tray only marks unread. */
    @Test
    public void pushForAnotherShopperOrOutOfTray() {
        // With a shopper signed in, entityId "2" names someone else.
        TestBackend.signIn(app, TestBackend.EMAIL, TestBackend.PASSWORD);
        deliver("2", "1");
        assertNull(shownInTray());
        // A dropped message neither shows nor marks unread.
        assertFalse(pending());
        // showInTray "0" posts nothing but still sets the unread flag.
        deliver("1", "0");
        assertNull(shownInTray());
        assertTrue(pending());
    }

    /**
     * tokenRefreshReplacesOldToken adds to the array returned here to plant an old token on the
     * backend.
     */
    JsonArray deviceTokens() {
        return server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("deviceTokens");
    }

    String storedToken() {
        return app.getSharedPreferences("shopper_data", 0).getString("push_token", null);
    }

    /** Home asks for registration; the InstanceID token reaches the backend and is kept. */
    @Test
    public void homeRegistersDevice() {
        // Robolectric only records started services, so the test takes the recorded intent and
        // runs the service itself.
        MyNetworkTest.open(R.id.nav_home, -1);
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(PushRegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // handleIntent runs the work on this thread; the token store is still awaited below.
        Robolectric.buildIntentService(PushRegistrationIntentService.class, registration).create().handleIntent();
        TestBackend.await(() -> storedToken() != null);
        // Exactly one entry: registering once adds one token.
        assertEquals(1, deviceTokens().size());
        assertEquals(storedToken(), deviceTokens().get(0).getAsString());
    }

    /** A refreshed token replaces the one sent before. */
    @Test
    public void tokenRefreshReplacesOldToken() {
        TestBackend.signIn(app, TestBackend.EMAIL, TestBackend.PASSWORD);
        // commit writes synchronously, so "old" is in place before the refresh starts.
        app.getSharedPreferences("shopper_data", 0).edit().putString("push_token", "old").commit();
        deviceTokens().add("old");
        // The InstanceID action is what a token refresh delivers; the listener then starts the
        // registration service picked up next.
        Robolectric.buildService(ShopperIDListenerService.class, new Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1);
        Intent registration = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(PushRegistrationIntentService.class, registration).create().handleIntent();
        TestBackend.await(() -> !"old".equals(storedToken()));
        // JsonPrimitive compares by value, so this checks the string "old" is gone.
        assertFalse(deviceTokens().contains(new JsonPrimitive("old")));
        assertTrue(deviceTokens().contains(new JsonPrimitive(storedToken())));
    }
}
