/*
 * Robolectric tests of the forgot-password and new-password screens against the TestBackend rule.
 * submit clears any earlier dialog, types one field, runs the given action and returns the next
 * dialog's text; forgot and reset wrap it for the two forms. The reset link is taken from the
 * mails the backend records and opened through LoginActivity, which routes it to the new-password
 * screen. The tests check the field rules, the backend refusals, that a recreated screen keeps the
 * forgot form, and that no mail is sent or password changed when a request is refused.
 */
package com.elrovan.shopper.presentation.screens.initial;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.elrovan.shopper.presentation.screens.initial.login.email.EmailLoginActivity;
import com.elrovan.shopper.presentation.screens.initial.new_password.NewPasswordActivity;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: request a password-reset e-mail; job 7: set a new password from its link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule public TestBackend server = new TestBackend();

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Closes the dialog that shows, types into the field, runs the action and waits for a dialog; returns its text. */
    private static String submit(Activity screen, int field, String value, Runnable action) {
        // Dismissing the earlier dialog first lets the wait below end only on a new one, so
        // repeated calls on one screen each return their own message.
        if (TestBackend.dialog() != null) TestBackend.dialog().dismiss();
        ((EditText) screen.findViewById(field)).setText(value);
        action.run();
        // Only a dialog ends this wait; callers that expect the screen to change wait for that
        // separately.
        TestBackend.await(() -> TestBackend.dialog() != null);
        return TestBackend.dialogText();
    }

    private static String forgot(Activity screen, String email) {
        return submit(screen, R.id.forgot_password_et_email, email, () -> screen.findViewById(R.id.forget_password_btn_send).performClick());
    }

    /**
     * The first password field is filled here, and submit then fills the repeat field and runs its
     * done action, which submits the form from the keyboard.
     */
    private static String reset(Activity screen, String password, String repeat) {
        ((EditText) screen.findViewById(R.id.new_password_et)).setText(password);
        EditText second = screen.findViewById(R.id.new_password_et_repeat);
        return submit(screen, R.id.new_password_et_repeat, repeat, () -> second.onEditorAction(EditorInfo.IME_ACTION_DONE));
    }

    private Activity forgotScreen() {
        Activity screen = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        // The forget button swaps the login form for the forgot-password form on the same screen;
        // idling the main looper lets that swap finish before the field is typed.
        screen.findViewById(R.id.login_btn_forget_password).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void resetEmailIsSentAndItsLinkSetsNewPassword() {
        Activity screen = forgotScreen();
        assertTrue(forgot(screen, TestBackend.EMAIL).contains(text(R.string.forget_password_message)));
        TestBackend.dialog().dismiss();
        // Once the sent message is dismissed the forgot form goes away, so its e-mail field is no
        // longer found.
        TestBackend.await(() -> screen.findViewById(R.id.forgot_password_et_email) == null);
        JsonArray mails = server.backend.db.getAsJsonArray("mails");
        String link = mails.get(mails.size() - 1).getAsJsonObject().get("link").getAsString();
        // The newest mail holds the reset link, and this path segment is what makes LoginActivity
        // open the new-password screen.
        assertTrue(link.contains("recovery-password"));

        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(NewPasswordActivity.class.getName(), open.getComponent().getClassName());
        Activity newPassword = Robolectric.buildActivity(NewPasswordActivity.class, open).setup().get();
        assertTrue(reset(newPassword, "Nueva1234", "Nueva1234").contains(text(R.string.new_password_ok)));
        // The backend record is expected to hold the new password exactly as typed.
        assertEquals("Nueva1234", server.backend.shopper(TestBackend.EMAIL).get("pwd").getAsString());
        TestBackend.dialog().dismiss();
        TestBackend.await(newPassword::isFinishing);
        // Dismissing the success dialog finishes the screen and sends the shopper to the e-mail
        // login.
        assertEquals(EmailLoginActivity.class.getName(), shadowOf(newPassword).getNextStartedActivity().getComponent().getClassName());
    }

    /** Recreated, as on rotation, the forgot-password form stays, and once the e-mail is sent the login form shows again. */
    @Test
    public void forgotPasswordFormOutlivesRecreation() {
        ActivityController<EmailLoginActivity> controller = Robolectric.buildActivity(EmailLoginActivity.class).setup();
        controller.get().findViewById(R.id.login_btn_forget_password).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the screen as a rotation would; the fresh instance must
        // still show the forgot form for the send below to find its field.
        controller.recreate();
        Activity screen = controller.get();
        assertTrue(forgot(screen, TestBackend.EMAIL).contains(text(R.string.forget_password_message)));
        TestBackend.dialog().dismiss();
        // After the message is dismissed the login form comes back, so its forget button can be
        // found again.
        TestBackend.await(() -> screen.findViewById(R.id.login_btn_forget_password) != null);
    }

    @Test
    public void resetRequestChecksTheAddress() {
        Activity screen = forgotScreen();
        // The empty and malformed checks run on the form; the unknown address and the
        // password-less account are refused by the backend, which is why the password is removed
        // only for the last attempt.
        assertTrue(forgot(screen, "").contains(text(R.string.error_empty_fields)));
        assertTrue(forgot(screen, "ana@").contains(text(R.string.error_email_incorrect)));
        assertTrue(forgot(screen, "nadie@shopper.test").contains(text(R.string.error_login_email_not_exists)));
        server.backend.shopper(TestBackend.EMAIL).remove("pwd");
        assertTrue(forgot(screen, TestBackend.EMAIL).contains(text(R.string.error_reset_password_email_social)));
        // No mails entry means none of these refused requests sent an e-mail.
        assertNull(server.backend.db.get("mails"));
    }

    @Test
    public void newPasswordChecksBothFieldsAndTheLink() {
        // The link's token is not one the backend issued, so the final, otherwise valid attempt is
        // expected to be refused.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.retail.example/recovery-password/caducado"))
                .setClass(RuntimeEnvironment.getApplication(), NewPasswordActivity.class);
        Activity screen = Robolectric.buildActivity(NewPasswordActivity.class, open).setup().get();
        // Empty fields, unequal passwords and too short a password are each expected to be
        // rejected before the link is checked.
        assertTrue(reset(screen, "", "").contains(text(R.string.error_empty_fields)));
        assertTrue(reset(screen, "Nueva1234", "Otra12345").contains(text(R.string.error_passwords_are_not_equals)));
        assertTrue(reset(screen, "corta", "corta").contains(text(R.string.error_passwords_min_chars)));
        assertTrue(reset(screen, "Nueva1234", "Nueva1234").contains(text(R.string.error_reset_password_invalid)));
        // After all the refusals the stored password is still the original one.
        assertEquals(TestBackend.PASSWORD, server.backend.shopper(TestBackend.EMAIL).get("pwd").getAsString());
    }
}
