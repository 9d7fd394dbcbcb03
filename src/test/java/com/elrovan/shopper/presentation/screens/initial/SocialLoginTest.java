/*
 * Exercises the login screen's social sign-in under Robolectric against the TestBackend rule.
 * signIn clicks a button, feeds the activity's sign-in request a result, and returns the next
 * screen login starts. installedFromInvitation sends the store's install-referrer broadcast, so an
 * invitation is stored before a new account registers. System properties set inside a test choose
 * the sign-in account, and the @After method removes them. The tests cover three cases: a known
 * Google account, a new Facebook account arriving by invitation, and cancelled or expired
 * sign-ins.
 */
package com.elrovan.shopper.presentation.screens.initial;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.elrovan.shopper.presentation.screens.initial.register.discounts.GroupDiscountsActivity;
import com.elrovan.shopper.presentation.screens.initial.welcome.WelcomeActivity;
import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: log in with Facebook or Google through the sign-in stand-ins; job 11: the inviting customer. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    @Rule public TestBackend server = new TestBackend();

    /**
     * Runs after every test because each test sets its own sign-in property, and a value left
     * behind would change which account the next test signs in with.
     */
    @After
    public void clear() {
        System.clearProperty("signin.facebook.token");
        System.clearProperty("signin.google.email");
    }

    /** Presses a sign-in button, hands back the sign-in screen's result as the device would, and returns what login starts next. */
    private static Intent signIn(int button) {
        // Each call builds a new login activity, so nothing started by an earlier call is still
        // queued on it.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(login);
        // The intent login started when the button was pressed is answered with RESULT_OK, as if
        // the user finished signing in.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        Intent[] next = new Intent[1];
        // The lambda cannot assign a local variable, so each attempt is written into the
        // one-element array and the intent is read from there afterwards.
        TestBackend.await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    /** The store's install broadcast with the referrer of customer 101's invitation link (utm_term is its id in Base64). */
    static void installedFromInvitation() {
        // The broadcast is limited to the app's own package, so only the app's own receivers get
        // the referrer.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=share%26utm_term%3DMTAx"));
        // Running the main looper's queue delivers the broadcast before the caller checks what was
        // stored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void googleAccountOfRegisteredShopperLogsIn() {
        System.setProperty("signin.google.email", TestBackend.EMAIL);
        assertEquals(WelcomeActivity.class.getName(), signIn(R.id.login_btn_google).getComponent().getClassName());
        // Besides opening the welcome screen, the registered shopper, id 1, is now saved locally.
        assertEquals(1L, ShopperPreferences.getShopper(RuntimeEnvironment.getApplication()).getId());
    }

    @Test
    public void newFacebookAccountIsInvitedAndGoesToGroupDiscounts() {
        Application app = RuntimeEnvironment.getApplication();
        installedFromInvitation();
        // The referrer from installedFromInvitation is stored as inviting customer 101 before any
        // sign-in happens.
        assertEquals(101L, ShopperPreferences.getCustomerInvitationId(app));
        System.setProperty("signin.facebook.token", "fb-token-1");
        Intent next = signIn(R.id.login_btn_facebook);
        assertEquals(GroupDiscountsActivity.class.getName(), next.getComponent().getClassName());
        JsonObject stored = server.backend.shopper("fb-token-1@facebook.example");
        // The backend record of the new account carries the inviting customer, 101.
        assertEquals(101L, stored.get("invitationCustomerId").getAsLong());
        // After registration the stored invitation is reset to -1, and no shopper is saved locally
        // while the flow continues to group discounts.
        assertEquals(-1L, ShopperPreferences.getCustomerInvitationId(app));
        assertNull(ShopperPreferences.getShopper(app));
    }

    @Test
    public void cancelledSignInStartsNothing() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // One activity handles both buttons in turn, so each round must leave nothing started
        // before the next one.
        for (int button : new int[]{R.id.login_btn_google, R.id.login_btn_facebook}) {
            login.findViewById(button).performClick();
            ShadowActivity shadow = shadowOf(login);
            // A cancelled result from the sign-in screen must end the flow.
            shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNull(shadow.getNextStartedActivity());
        }
        // a kept Facebook session that has run out ends the same way, with no loader left over
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-old", new Date(0)));
        login.findViewById(R.id.login_btn_facebook).performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(TestBackend.loading());
        // The shoppers array still holds exactly its two entries, so no account was created.
        assertEquals(0, server.backend.db.getAsJsonArray("shoppers").size() - 2);
    }
}
