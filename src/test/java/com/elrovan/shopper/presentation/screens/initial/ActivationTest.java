/*
 * Robolectric tests that walk a pending account through activation, locality entry and session
 * upkeep, using the real screens against the TestBackend rule. pendingAccount fakes a first
 * Facebook login through a system property, completes the sign-in result by hand and opens the
 * discounts screen from the intent login starts. activate then ticks a discount and registers, and
 * next() waits for each started intent before stopping the screen it came from. The tests read
 * both the backend's shopper record and the app's shopper_data preferences, and the property is
 * cleared after every test so it cannot leak into others.
 */
package com.elrovan.shopper.presentation.screens.initial;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.elrovan.shopper.presentation.screens.initial.login.insert_location.InsertLocationActivity;
import com.elrovan.shopper.presentation.screens.initial.register.discounts.GroupDiscountsActivity;
import com.elrovan.shopper.presentation.screens.initial.welcome.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: activate a pending account by choosing group discounts; job 10: enter the home locality; job 16: stay signed in. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own rule; its
     * backend holds the shopper records and tokens the assertions read.
     */
    @Rule public TestBackend server = new TestBackend();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        // pendingAccount sets this JVM-wide property; left set, a later test in the same run would
        // still see the Facebook token.
        System.clearProperty("signin.facebook.token");
    }

    /** Waits for the activity the screen starts; the screen is then stopped, as Android does when the next one covers it. */
    static Intent next(ActivityController<?> screen) {
        // A one-element array lets the lambda below write back the intent it finds, since a lambda
        // can only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so the intent has to be
        // kept from the same call that found it; a second call would return null.
        TestBackend.await(() -> (next[0] = shadowOf(screen.get()).getNextStartedActivity()) != null);
        screen.pause().stop();
        return next[0];
    }

    /** A first Facebook login makes a pending account; returns the discounts screen login opens for it. */
    private static ActivityController<GroupDiscountsActivity> pendingAccount() {
        // The Facebook sign-in in this test takes this token, and the first test later finds the
        // stored shopper under an address built from the same text.
        System.setProperty("signin.facebook.token", "fb-nuevo");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.login_btn_facebook).performClick();
        ShadowActivity shadow = shadowOf(login.get());
        // Login started a sign-in screen for a result; handing RESULT_OK back with an empty intent
        // completes that step, after which login starts the discounts screen.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // next(login) waits for that intent and stops login, and the discounts screen is built
        // from it so it receives whatever extras login put there.
        return Robolectric.buildActivity(GroupDiscountsActivity.class, next(login)).setup();
    }

    /** Ticks a discount, registers and waits for the next screen. */
    private static Intent activate(ActivityController<GroupDiscountsActivity> discounts) {
        // The discount has to be ticked before register is pressed; this waits for the discount
        // rows to load.
        RegisterTest.pickDiscount(discounts.get());
        discounts.get().findViewById(R.id.group_discount_btn_register).performClick();
        return next(discounts);
    }

    @Test
    public void pendingAccountIsActivatedThenEntersLocality() {
        Intent next = activate(pendingAccount());
        assertEquals(InsertLocationActivity.class.getName(), next.getComponent().getClassName());
        // The record is looked up by the e-mail address derived from the Facebook token set in
        // pendingAccount.
        JsonObject stored = server.backend.shopper("fb-nuevo@facebook.example");
        // After activation the record is expected to carry statusId 2 and exactly one segment,
        // matching the single discount ticked.
        assertEquals(2, stored.get("statusId").getAsInt());
        assertEquals(1, stored.getAsJsonArray("segments").size());

        ActivityController<InsertLocationActivity> screen = Robolectric.buildActivity(InsertLocationActivity.class, next).setup();
        Activity locality = screen.get();
        // An account arriving without a locality is expected to show the title saying the locality
        // is required.
        assertEquals(app.getString(R.string.location_is_a_must), ((TextView) locality.findViewById(R.id.profile_edit_tv_title_location)).getText().toString());
        // pickLocality takes the first suggestion for "Alcal" with the next action; the done
        // action below then submits the form.
        RegisterTest.pickLocality(locality, R.id.profile_edit_et_location, "Alcal");
        ((AutoCompleteTextView) locality.findViewById(R.id.profile_edit_et_location)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(WelcomeActivity.class.getName(), next(screen).getComponent().getClassName());
        // The address check reads the same record fetched above, and the expected id is the one
        // the "Alcal" suggestion resolves to.
        assertEquals(28005L, stored.getAsJsonObject("address").get("locationLevel5Id").getAsLong());
        assertTrue(ShopperPreferences.getShopper(app).getResidence().isValid());
    }

    @Test
    public void expiredTokenIsRefreshed() {
        ActivityController<GroupDiscountsActivity> discounts = pendingAccount();
        // The access token as stored after the Facebook login, kept so it can be compared after
        // the refresh.
        String token = app.getSharedPreferences("shopper_data", 0).getString("token", null);
        // With every token expired, the register call can only succeed if the app refreshes;
        // reaching the locality screen and finding a different stored token shows a refresh took
        // place.
        server.backend.expireTokens();
        assertEquals(InsertLocationActivity.class.getName(), activate(discounts).getComponent().getClassName());
        assertNotEquals(token, app.getSharedPreferences("shopper_data", 0).getString("token", null));
    }

    @Test
    public void failedRefreshClearsSessionAndShowsLogin() {
        ActivityController<GroupDiscountsActivity> discounts = pendingAccount();
        server.backend.expireTokens();
        // Overwriting the stored refresh value means the refresh after expiry fails, so the flow
        // is expected to fall back to login and drop the stored token.
        app.getSharedPreferences("shopper_data", 0).edit().putString("refresh", "revocado").commit();
        Intent next = activate(discounts);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(app.getSharedPreferences("shopper_data", 0).getString("token", null));
    }
}
