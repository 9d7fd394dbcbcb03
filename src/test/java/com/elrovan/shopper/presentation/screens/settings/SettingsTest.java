package com.elrovan.shopper.presentation.screens.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.notifications.PushRegistrationIntentService;
import com.elrovan.shopper.presentation.screens.about.AboutActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.home.HomeTest;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.elrovan.shopper.TestBackend.await;
import static com.elrovan.shopper.presentation.screens.home.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 65-68 from the drawer's settings: terms and privacy, rate the app, log out, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The rule's backend supplies baseUrl for the expected URLs and the stored shopper records
     * that deviceTokens() reads.
     */
    @Rule public final TestBackend server = new TestBackend();
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Waiting for the logout button makes sure the settings page is in the view tree before
     * callers look up any settings button.
     */
    HomeActivity settings() {
        HomeActivity home = HomeTest.open(null);
        HomeTest.drawer(home, R.string.title_settings);
        await(() -> home.findViewById(R.id.settings_btn_logout) != null);
        return home;
    }

    @After
    public void close() {
        // close() is an instance method, so a throwaway HomeTest is built only to reuse its
        // teardown.
        new HomeTest().close();
    }

    /** Terms and privacy open the stored config pages in the browser; without a stored page nothing opens. */
    @Test
    public void legalTexts() {
        HomeActivity home = settings();
        home.findViewById(R.id.settings_btn_terms).performClick();
        assertEquals(Uri.parse(server.backend.baseUrl + "/help.com/pages/condiciones.html"), next(home).getData());
        home.findViewById(R.id.settings_btn_privacy).performClick();
        Intent privacy = next(home);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(server.backend.baseUrl + "/help.com/pages/privacidad.html"), privacy.getData());
        // commit() writes synchronously, so the config pages are gone before the next click reads
        // them.
        ctx.getSharedPreferences("config_data", 0).edit().clear().commit();
        home.findViewById(R.id.settings_btn_terms).performClick();
        // A null next started activity shows that the terms button started nothing once no page
        // was stored.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Before signing in, the login screen loads the same texts from the config and links them. */
    @Test
    public void legalTextsOnLogin() {
        HomeTest.newProcess();
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(ctx, LoginActivity.class)).setup().get();
        TextView info = login.findViewById(R.id.login_tv_info);
        // The text is linked only after the config arrives, so this polls until exactly two
        // URLSpans exist: terms and privacy.
        await(() -> info.getText() instanceof Spanned && ((Spanned) info.getText()).getSpans(0, info.length(), URLSpan.class).length == 2);
        for (URLSpan link : ((Spanned) info.getText()).getSpans(0, info.length(), URLSpan.class)) {
            link.onClick(info);
            assertTrue(next(login).getData().toString().startsWith(server.backend.baseUrl + "/help.com/pages/"));
        }
    }

    @Test
    public void rateApp() {
        HomeActivity home = settings();
        home.findViewById(R.id.settings_btn_rate_us).performClick();
        assertEquals(Uri.parse("market://details?id=com.elrovan.shopper"), next(home).getData());
    }

    /**
     * Re-reads the stored shopper on each call, so the size reflects whatever the backend holds at
     * that moment.
     */
    JsonArray deviceTokens() {
        return server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("deviceTokens");
    }

    /** Logging out removes this device's push token and the session at the backend, then clears the local session and tables. */
    @Test
    public void logOut() throws Exception {
        HomeActivity home = settings();
        // the host runs the push registration home asks for
        Robolectric.buildIntentService(PushRegistrationIntentService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();
        // Waits until the registration has reached the backend, so the later size of 0 proves
        // logout removed the token.
        await(() -> deviceTokens().size() == 1);
        // The session token is read before logout clears it, so it can be replayed below.
        String token = ShopperPreferences.getToken(ctx);
        home.findViewById(R.id.settings_btn_logout).performClick();
        // Logout finishes asynchronously, and its end shows as a started activity.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent login = next(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login starts a task of its own, so Back cannot return to the signed-out Home
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask ignores any other flags, and both bits must be set for the check to pass.
        assertEquals(newTask, login.getFlags() & newTask);
        assertEquals(-1, ShopperPreferences.getShopperId(ctx));
        // Opens the app's database directly, and try-with-resources closes both the cursor and the
        // database.
        try (SQLiteDatabase db = DaoSessionManager.createDatabase(ctx); Cursor rows = db.rawQuery("SELECT * FROM SHOPPER_DATA", null)) {
            assertEquals(0, rows.getCount());
        }
        assertEquals(0, deviceTokens().size());
        // the old session token is no longer accepted
        HttpURLConnection call = (HttpURLConnection) new URL(server.backend.baseUrl + "/api/v1/shoppers/findByToken").openConnection();
        // The token is sent exactly as the app stored it.
        call.setRequestProperty("Authorization", token);
        assertEquals(401, call.getResponseCode());
    }

    @Test
    public void about() {
        HomeActivity home = settings();
        home.findViewById(R.id.settings_btn_about).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class, next(home)).setup().get();
        assertEquals("1.0 (1)", ((TextView) about.findViewById(R.id.about_tv_app_version)).getText().toString());
        assertEquals(about.getString(R.string.about_env_prod), ((TextView) about.findViewById(R.id.about_tv_environment)).getText().toString());
        assertEquals("1", ((TextView) about.findViewById(R.id.about_tv_user_id)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.about_tv_android_version)).getText().toString().endsWith("(35)"));
        // Navigating up from the toolbar must finish About rather than open a new screen.
        HomeTest.toolbarNavigation(about);
        assertTrue(about.isFinishing());
    }
}
