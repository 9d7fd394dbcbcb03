/*
 * Robolectric tests of e-mail registration against the TestBackend rule: the form takes a
 * locality, e-mail and password, and the discounts step then registers the shopper. pickLocality
 * and pickDiscount are package-visible so the activation tests can drive the same widgets, and
 * both wait for data loaded in the background before acting. The next helper clears earlier
 * dialogs, fills the form and waits for either an error dialog or the discounts step, returning
 * the dialog's text, which is empty when the step was reached. The tests check the stored record,
 * the result handed back to login, and each form rule.
 */
package com.elrovan.shopper.presentation.screens.initial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeTest;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.elrovan.shopper.presentation.screens.initial.register.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: register with e-mail, locality and group discounts (job 11: attributed to the inviting customer). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule public TestBackend server = new TestBackend();

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Types part of a locality and takes the first suggestion with the keyboard's next action, as the form allows. */
    static void pickLocality(Activity screen, int field, String typed) {
        // Appending to the field's text fires the same text-change handling as typing, which
        // starts the suggestion lookup.
        AutoCompleteTextView locality = screen.findViewById(field);
        locality.getText().append(typed);
        // Suggestions arrive in the background; taking the next action before any arrive would
        // leave no suggestion to select.
        TestBackend.await(() -> locality.getAdapter().getCount() > 0);
        locality.onEditorAction(EditorInfo.IME_ACTION_NEXT);
    }

    /** Ticks the first group discount (its row carries the benefit id as tag: 1, students). */
    static void pickDiscount(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        // The discount rows appear only after they load; findViewWithTag matches the tag by
        // equals, so the boxed integer 1 finds the row tagged 1.
        TestBackend.await(() -> decor.findViewWithTag(1) != null);
        decor.findViewWithTag(1).performClick();
    }

    /** Closes the dialog that shows, fills the form, presses next and waits for a dialog or the discounts step. */
    private static String next(Activity screen, String email, String password, String repeat) {
        // Dismissing the earlier dialog first lets the wait below end only on a new dialog or on
        // the discounts step.
        if (TestBackend.dialog() != null) TestBackend.dialog().dismiss();
        ((EditText) screen.findViewById(R.id.register_et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.register_et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.register_et_repeat_password)).setText(repeat);
        screen.findViewById(R.id.register_btn_next).performClick();
        TestBackend.await(() -> TestBackend.dialog() != null || screen.findViewById(R.id.group_discount_btn_register) != null);
        return TestBackend.dialogText();
    }

    @Test
    public void registersWithLocalityAndDiscounts() {
        // The invitation set up here is what the stored invitationCustomerId of 101 is checked
        // against below.
        SocialLoginTest.installedFromInvitation();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn_register).performClick();
        // Register is opened for a result, and this entry keeps its intent so the result can be
        // delivered back to login at the end.
        ShadowActivity.IntentForResult open = shadowOf(login).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(RegisterActivity.class, open.intent).setup().get();
        pickLocality(screen, R.id.register_et_location, "Alcal");
        // An empty text means no dialog appeared, so the form passed and the discounts step is
        // showing.
        assertEquals("", next(screen, "luisa@correo.test", "Secreta123", "Secreta123"));
        // back to the form to correct the e-mail: the discounts step takes the corrected one
        HomeTest.toolbarNavigation(screen);
        // Going back must remove the discounts step and restore the form before the corrected
        // e-mail is typed.
        TestBackend.await(() -> screen.findViewById(R.id.group_discount_btn_register) == null && screen.findViewById(R.id.register_btn_next) != null);
        assertEquals("", next(screen, "luis@correo.test", "Secreta123", "Secreta123"));
        pickDiscount(screen);
        screen.findViewById(R.id.group_discount_btn_register).performClick();
        TestBackend.await(screen::isFinishing);

        // The record is looked up under the corrected e-mail; if the discounts step had kept the
        // first one, no record would be found here.
        JsonObject stored = server.backend.shopper("luis@correo.test");
        assertEquals(28005L, stored.getAsJsonObject("address").get("locationLevel5Id").getAsLong());
        assertEquals(1, stored.getAsJsonArray("segments").size());
        assertEquals(101L, stored.get("invitationCustomerId").getAsLong());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Handing the register result back to login is expected to make login show a dialog naming
        // the registered e-mail.
        shadowOf(login).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertTrue(TestBackend.texts(TestBackend.dialog().getWindow().getDecorView()).contains("luis@correo.test"));
    }

    @Test
    public void formRulesAndTakenEmail() {
        Activity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // No locality has been picked yet, so even with valid e-mail and passwords the form
        // reports empty fields.
        assertTrue(next(screen, "luis@correo.test", "Secreta123", "Secreta123").contains(text(R.string.error_empty_fields)));
        pickLocality(screen, R.id.register_et_location, "Madr");
        assertTrue(next(screen, "luis@", "Secreta123", "Secreta123").contains(text(R.string.error_email_incorrect)));
        assertTrue(next(screen, "luis@correo.test", "Secreta123", "Secreta124").contains(text(R.string.error_passwords_are_not_equals)));
        assertTrue(next(screen, "luis@correo.test", "corta", "corta").contains(text(R.string.error_passwords_min_chars)));
        // An e-mail the backend already holds is refused only after every form rule has passed.
        assertTrue(next(screen, TestBackend.EMAIL, "Secreta123", "Secreta123").contains(text(R.string.error_email_exists)));
        // None of the attempts reached the discounts step.
        assertEquals(null, screen.findViewById(R.id.group_discount_btn_register));
    }
}
