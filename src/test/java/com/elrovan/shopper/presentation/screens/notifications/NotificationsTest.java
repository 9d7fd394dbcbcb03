/*
 * Drives the notification list inside home, reached through the drawer's notifications entry by
 * way of MyNetworkTest.open. Each test edits the signed-in shopper's notifications in the
 * backend's JSON before opening the list, then checks the rows that are shown. It also checks
 * flags written back, such as isRead and actionDone, and the intents that tapping a row or its
 * buttons starts. Detail screens are built by hand from those intents and checked on their own.
 * @After closes home through MyNetworkTest.close, so its presenters stop listening.
 */
package com.elrovan.shopper.presentation.screens.notifications;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.detail.retail.RetailDetailActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.mynetwork.MyNetworkTest;
import com.elrovan.shopper.presentation.screens.notifications.detail.target_action.NotificationTargetActionDetailActivity;
import com.elrovan.shopper.presentation.screens.notifications.detail.transaction_info.TransactionInfoActivity;
import com.elrovan.shopper.presentation.screens.shared.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-50: the notification list, acting on its rows, link requests and a confirmed purchase. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Rule public final TestBackend server = new TestBackend();

    /**
     * Set by openList or by a test that calls MyNetworkTest.open directly. row and tap read from
     * it, so one of those must run first.
     */
    HomeActivity home;

    @After
    public void after() {
        MyNetworkTest.close();
    }

    /** Opens the list from the drawer entry and waits for its last row. */
    void openList(String last) {
        // Page -1 adds no start_page extra, because MyNetworkTest.open adds it only for pages of 0
        // or more.
        home = MyNetworkTest.open(R.id.nav_notifications, -1);
        MyNetworkTest.waitFor(home, last);
    }

    JsonArray stored() {
        return server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("notifications");
    }

    JsonObject stored(long id) {
        // Scans the stored notifications in order and returns the first with this id. A missing id
        // fails the test with an AssertionError instead of returning null.
        for (JsonElement e : stored()) if (e.getAsJsonObject().get("notificationId").getAsLong() == id) return e.getAsJsonObject();
        throw new AssertionError("no notification " + id);
    }

    boolean flag(long id, String key) {
        // The read holds db's monitor, so it doesn't overlap other code that synchronizes on db.
        synchronized (server.backend.db) {
            JsonObject n = stored(id);
            // A missing key counts as false, so an unset flag reads as not done.
            return n.has(key) && n.get(key).getAsBoolean();
        }
    }

    /** The list row that shows this text. */
    View row(String text) {
        // Climbs from the matching text to the child of the RecyclerView, which is the whole row
        // item.
        View v = find(home.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View find(View view, String text) {
        // Searches depth-first and matches only shown TextViews whose text contains the value, so
        // a leading fragment of a longer message is enough. The first match in child order wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    Intent tap(View view) {
        view.performClick();
        TestBackend.await(() -> true);
        // Returns the intent recorded by the click, or null if nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void readNotifications() {
        ShopperPreferences.markPendingNotifications(RuntimeEnvironment.getApplication());
        openList("Ya puedes donar tu descuento a proyectos sociales");
        String shown = MyNetworkTest.shown(home);
        assertTrue(shown.contains("Te ofrece hasta un 15% de descuento si te vinculas."));
        assertTrue(shown.contains("Compra en Librería Cervantes de 28.80 €: has ahorrado 3.20 €."));
        // All six stored notifications must end up marked read.
        TestBackend.await(() -> { for (int i = 1; i <= 6; i++) if (!flag(i, "isRead")) return false; return true; });
        // The default is true, so a missing key also fails the check.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("shopper_data", 0).getBoolean("pending_notifications", true));
    }

    @Test
    public void emptyListShowsPlaceholder() {
        // asList gives a view backed by the JSON array, so clearing it empties the stored
        // notifications themselves.
        stored().asList().clear();
        home = MyNetworkTest.open(R.id.nav_notifications, -1);
        MyNetworkTest.waitFor(home, home.getString(R.string.placeholder_notificaciones));
    }

    /** A type this version does not know shows as an update notice, and tapping it offers the update. */
    @Test
    public void unknownTypeOffersUpdate() {
        // A type id outside the known set on notification 6 must show the update text instead of
        // failing.
        stored(6).addProperty("notificationTypeId", 999);
        openList(RuntimeEnvironment.getApplication().getString(R.string.notification_msg_update));
        row(home.getString(R.string.notification_msg_update)).performClick();
        TestBackend.await(() -> TestBackend.dialogText().contains(home.getString(R.string.update_message)));
    }

    /** A URL opens in the web view, a requesting retail opens its detail, a target action opens its screen. */
    @Test
    public void actOnNotifications() {
        // Notification 7 is a target-action type whose button, targetButton 13, must lead to
        // home's wallet section, as checked at the end.
        stored().add(JsonParser.parseString("{notificationId: 7, notificationTypeId: 1002, creationTime: '2000-01-01T00:00:00.000Z',"
                + " isRead: false, payload: {title: 'Tu monedero', iconUrl: 'img/m.png', imageUrl: 'img/m.png',"
                + " shortDescription: 'Mira tus ahorros', largeDescription: 'Consulta lo que has ahorrado', targetButton: 13,"
                + " textButton: 'Ver monedero'}}"));
        openList("Mira tus ahorros");

        Intent web = tap(row("Ya puedes donar tu descuento"));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("extra_data").endsWith("/help.com/pages/novedades.html"));

        Intent detail = tap(row("Te ofrece hasta un 15%"));
        assertEquals(RetailDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, ((Retail) detail.getParcelableExtra("retail")).getId());

        Intent target = tap(row("Mira tus ahorros"));
        // Robolectric only records started intents, so the target screen is built from the intent
        // by hand.
        Activity screen = Robolectric.buildActivity(NotificationTargetActionDetailActivity.class, target).setup().get();
        TestBackend.await(() -> TestBackend.texts(screen.getWindow().getDecorView()).contains("Consulta lo que has ahorrado"));
        screen.findViewById(R.id.gen_notification_detail_btn_target).performClick();
        Intent wallet = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(R.id.nav_wallet, wallet.getIntExtra("navigate_to", 0));
    }

    @Test
    public void answerLinkRequests() {
        openList("Ya puedes donar tu descuento");
        View retail = row("Te ofrece hasta un 15%");
        retail.findViewById(R.id.notification_btn_accept).performClick();
        TestBackend.await(() -> flag(1, "actionDone") && !retail.findViewById(R.id.notification_btn_accept).isShown());
        // Accepting the retail's request adds customer 101 to the shopper's links.
        assertTrue(server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("links").contains(new com.google.gson.JsonPrimitive(101)));

        View collective = row("Quiere que formes parte de su colectivo.");
        collective.findViewById(R.id.notification_btn_decline).performClick();
        TestBackend.await(() -> flag(2, "actionDone") && !collective.findViewById(R.id.notification_btn_decline).isShown());
        // Declining the collective's request does not add 301 to links.
        assertFalse(server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("links").contains(new com.google.gson.JsonPrimitive(301)));
    }

    /** A purchase whose discount went to an ONL: its screen shows the donation, marks it read and shares it. */
    @Test
    public void confirmedPurchase() {
        // The first stored transaction is given an ONL and donation fields, so its notification
        // describes a donation.
        JsonObject purchase = server.backend.db.getAsJsonArray("transactions").get(0).getAsJsonObject();
        purchase.addProperty("onlId", 201);
        purchase.addProperty("donationAmount", 3.2);
        purchase.addProperty("donationPoints", 1);
        purchase.addProperty("amountPaid", 32.0);
        openList("Donación confirmada");
        TestBackend.await(() -> flag(5, "isRead"));
        stored(5).addProperty("isRead", false);

        Intent intent = tap(row("Donación confirmada"));
        Activity info = Robolectric.buildActivity(TransactionInfoActivity.class, intent).setup().get();
        String shown = TestBackend.texts(info.getWindow().getDecorView());
        assertTrue(shown.contains("Librería Cervantes"));
        assertTrue(shown.contains("Has donado a Fundación Sonrisas"));
        TestBackend.await(() -> flag(5, "isRead"));

        shadowOf(info).clickMenuItem(R.id.menu_share_others);
        // Sharing starts a chooser, and the send intent is wrapped inside it under EXTRA_INTENT.
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("He donado mi descuento"));
    }
}
