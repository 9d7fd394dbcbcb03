/*
 * Robolectric tests of the e-mail login screen against the TestBackend rule. The login helper
 * clears any earlier dialog, fills both fields, presses login and waits until the screen finishes
 * or a new dialog appears, then returns that dialog's text, so one screen can be driven through
 * several failing attempts in a row. The tests change the backend's shopper record between
 * attempts (status, address, verified flag, password) to reach each branch, and check where the
 * screen goes next, what the dialogs say and what shopper is stored locally. ActivationTest.next
 * is reused to wait for and stop the screen after a successful hand-off.
 */
package com.elrovan.shopper.presentation.screens.initial;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.elrovan.shopper.presentation.screens.initial.login.email.EmailLoginActivity;
import com.elrovan.shopper.presentation.screens.initial.login.insert_location.InsertLocationActivity;
import com.elrovan.shopper.presentation.screens.initial.register.discounts.GroupDiscountsActivity;
import com.elrovan.shopper.presentation.screens.initial.welcome.WelcomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: log in with e-mail and password; job 5: verify the e-mail account. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {
    @Rule public TestBackend server = new TestBackend();
    /**
     * setup() takes the screen through create, start and resume, so its views are ready for the
     * helpers to use.
     */
    private static Activity screen(Intent intent) {
        return Robolectric.buildActivity(EmailLoginActivity.class, intent).setup().get();
    }

    /** Closes the dialog that shows, types the credentials, presses login and waits for the next screen or a dialog; returns the dialog's text. */
    private static String login(Activity screen, String email, String password) {
        // Dismissing the earlier dialog first means the wait below only ends on a new dialog and
        // dialogText reads the new message; without it a second attempt would return the first
        // attempt's text.
        if (TestBackend.dialog() != null) TestBackend.dialog().dismiss();
        ((EditText) screen.findViewById(R.id.login_et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.login_et_password)).setText(password);
        screen.findViewById(R.id.login_btn_login).performClick();
        // A successful login finishes the screen and an error shows a dialog; either ends the
        // wait.
        TestBackend.await(() -> screen.isFinishing() || TestBackend.dialog() != null);
        return TestBackend.dialogText();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void registeredShopperLogsInToWelcome() {
        Activity screen = screen(new Intent(RuntimeEnvironment.getApplication(), EmailLoginActivity.class));
        login(screen, TestBackend.EMAIL, TestBackend.PASSWORD);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen hands RESULT_OK back to whichever screen opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A full login stores the shopper locally, here with id 1.
        assertEquals(1L, ShopperPreferences.getShopper(screen).getId());
    }

    @Test
    public void pendingOrUnlocatedShopperGoesOnAsSocialLoginDoes() {
        // A statusId of 1 is expected to send the shopper to the group discounts screen, the same
        // step a first social login takes.
        server.backend.shopper(TestBackend.EMAIL).addProperty("statusId", 1);
        ActivityController<EmailLoginActivity> screen = Robolectric.buildActivity(EmailLoginActivity.class).setup();
        login(screen.get(), TestBackend.EMAIL, TestBackend.PASSWORD);
        assertEquals(GroupDiscountsActivity.class.getName(), ActivationTest.next(screen).getComponent().getClassName());
        // Setting statusId to 2 and giving an empty address is expected to send the shopper to the
        // locality screen instead.
        server.backend.shopper(TestBackend.EMAIL).addProperty("statusId", 2);
        server.backend.shopper(TestBackend.EMAIL).add("address", new JsonObject());
        ActivityController<EmailLoginActivity> again = Robolectric.buildActivity(EmailLoginActivity.class).setup();
        login(again.get(), TestBackend.EMAIL, TestBackend.PASSWORD);
        assertEquals(InsertLocationActivity.class.getName(), ActivationTest.next(again).getComponent().getClassName());
        // Neither hand-off stores a shopper locally; -1 is what the app reports when none is
        // stored, as in the failure tests below.
        assertEquals(-1L, ShopperPreferences.getShopperId(again.get()));
    }

    @Test
    public void invalidInputAndBackendErrorsShowDialogs() {
        Activity screen = screen(new Intent(RuntimeEnvironment.getApplication(), EmailLoginActivity.class));
        // All of these attempts share one screen, and the helper's dismiss keeps each message
        // apart; the two field checks come before any backend lookup.
        assertTrue(login(screen, "", "").contains(text(R.string.error_empty_fields)));
        assertTrue(login(screen, "ana@", "x").contains(text(R.string.error_email_incorrect)));
        assertTrue(login(screen, "nadie@shopper.test", "x").contains(text(R.string.error_login_email_not_exists)));
        assertTrue(login(screen, TestBackend.EMAIL, "mala").contains(text(R.string.error_login_invalid_password)));
        // The record stays unverified from here on, so the missing-password attempt below expects
        // the social-account message to take precedence over the unverified one.
        server.backend.shopper(TestBackend.EMAIL).addProperty("verified", false);
        assertTrue(login(screen, TestBackend.EMAIL, TestBackend.PASSWORD).contains(text(R.string.error_email_login_must_check_email)));
        server.backend.shopper(TestBackend.EMAIL).remove("pwd");
        assertTrue(login(screen, TestBackend.EMAIL, TestBackend.PASSWORD).contains(text(R.string.error_reset_password_email_social)));
        assertTrue(login(screen, "bloqueado@shopper.test", TestBackend.PASSWORD).contains(text(R.string.error_email_login_valid_user)));
        // None of the refused attempts stored a shopper locally.
        assertEquals(-1L, ShopperPreferences.getShopperId(screen));
    }

    @Test
    public void unverifiedShopperResendsTokenAndConfirmsFromLink() {
        // An unverified record makes login depend on the token in the link the screen was opened
        // with.
        server.backend.shopper(TestBackend.EMAIL).addProperty("verified", false);
        // an old link's token is refused; the dialog offers a new e-mail
        Intent stale = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.retail.example/login/caducado"))
                .setClass(RuntimeEnvironment.getApplication(), EmailLoginActivity.class);
        // The screen is opened from the stale link, so the login attempt carries that link's token
        // and is refused with the invalid-token message.
        ActivityController<EmailLoginActivity> first = Robolectric.buildActivity(EmailLoginActivity.class, stale).setup();
        Activity screen = first.get();
        assertTrue(login(screen, TestBackend.EMAIL, TestBackend.PASSWORD).contains(text(R.string.error_email_login_invalid_token)));
        ((AlertDialog) TestBackend.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> TestBackend.dialogText().contains(text(R.string.generate_verification_token_done)));
        TestBackend.dialog().dismiss();
        // Dismissing the confirmation finishes the screen; it is then destroyed so only the
        // screens built below stay live.
        TestBackend.await(screen::isFinishing);
        first.pause().stop().destroy();
        JsonArray mails = server.backend.db.getAsJsonArray("mails");
        // The newest mail is the one just requested, and its link carries the fresh token.
        String link = mails.get(mails.size() - 1).getAsJsonObject().get("link").getAsString();
        // the e-mail's link opens the login screen, which hands it to the e-mail login
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // LoginActivity opened with the link forwards it to the e-mail login screen, carrying the
        // link in the intent.
        Intent confirm = shadowOf(login).getNextStartedActivity();
        assertEquals(EmailLoginActivity.class.getName(), confirm.getComponent().getClassName());
        Activity confirmed = screen(confirm);
        // Logging in from the forwarded intent is expected to verify the account as well as sign
        // in.
        login(confirmed, TestBackend.EMAIL, TestBackend.PASSWORD);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(confirmed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.backend.shopper(TestBackend.EMAIL).get("verified").getAsBoolean());
    }

    /** A refused connection is a network error: the progress goes, no error dialog shows and nothing is stored. */
    @Test
    public void unreachableBackendShowsNoError() {
        // With the backend stopped the connection is refused, so the request fails as a network
        // error rather than with a backend message.
        server.backend.stop();
        Activity screen = screen(new Intent(RuntimeEnvironment.getApplication(), EmailLoginActivity.class));
        ((EditText) screen.findViewById(R.id.login_et_email)).setText(TestBackend.EMAIL);
        ((EditText) screen.findViewById(R.id.login_et_password)).setText(TestBackend.PASSWORD);
        screen.findViewById(R.id.login_btn_login).performClick();
        // The wait needs both halves: a progress dialog must have been shown and none may still be
        // showing, so it cannot pass before the request has even started.
        TestBackend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog)
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // An empty dialog text means no message dialog was shown for the network error.
        assertEquals("", TestBackend.dialogText());
        assertFalse(screen.isFinishing());
        assertEquals(-1L, ShopperPreferences.getShopperId(screen));
    }
}
