package com.elrovan.shopper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.cache.ResponseCache;
import com.elrovan.model.client.api.login.LoginApi;
import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.api.login.responses.login.LoginResponse;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.mapping.ShopperMapper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support. As a @Rule: starts the backend stand-in in-process on a free loopback port and points the
 * app's HTTP client at it (api.host) for one test. Static helpers wait for background work and read what shows.
 */
public class TestBackend extends ExternalResource {
    /** The registered, activated shopper of stubs/server/data.json. */
    public static final String EMAIL = "ana@shopper.test", PASSWORD = "Secreta123";

    public Backend backend;

    @Override
    protected void before() throws Exception {
        backend = Backend.start(0);
        System.setProperty("api.host", backend.baseUrl);
        // Each test starts as a fresh process would: the app's process-wide bus drops the presenters of earlier
        // tests' activities (never stopped), and the database session opens on this test's application.
        for (Object bus : new Object[]{SharedCaches.getPrimaryCache(), SharedCaches.getSecondaryCache()})
            for (Field field : bus.getClass().getDeclaredFields())
                if (Map.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    ((Map<?, ?>) field.get(bus)).clear();
                }
        DaoSessionManager.getInstance().openSession(RuntimeEnvironment.getApplication());
        Field cache = ResponseCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    @Override
    protected void after() {
        System.clearProperty("api.host");
        backend.stop();
    }

    /** Starts the backend stand-in afresh, seeded with its data file as the test changes it. */
    public void reseed(Consumer<JsonObject> change) throws IOException {
        JsonObject db = JsonParser.parseString(Files.readString(Backend.dataFile())).getAsJsonObject();
        change.accept(db);
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, db.toString());
        backend.stop();
        backend = new Backend("127.0.0.1", 0, data);
        System.setProperty("api.host", backend.baseUrl);
    }

    /** Signs in as the e-mail login does: stores the tokens it answers with and the shopper found by them. */
    public static Shopper signIn(Context context, String email, String password) {
        LoginResponse login = ApiFactory.create(LoginApi.class, "https://api.retail.example/api/v1/shoppers/")
                .login(email, password).engine.toBlocking().single();
        ShopperPreferences.saveTokens(context, login.token, login.refresh);
        Shopper shopper = ShopperMapper.toShopper(new LoginClient(context).findByToken().engine.toBlocking().single());
        ShopperPreferences.saveShopper(context, shopper);
        return shopper;
    }

    /** Idles the main looper (its clock kept near real time) while background work runs, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog shown last that still shows and is not a loading dialog; else null. */
    public static Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) return shown.get(i);
        return null;
    }

    /** Whether a loading dialog still shows. */
    public static boolean loading() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof ProgressDialog && shown.isShowing()) return true;
        return false;
    }

    /** The texts of dialog() ("" when none shows). */
    public static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The texts of the shown text views under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
