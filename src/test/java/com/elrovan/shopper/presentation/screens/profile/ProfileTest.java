/*
 * Drives the profile inside a Robolectric-built home activity against the in-process TestBackend
 * rule, checking what the profile shows and that edits made in its child screens reach the
 * backend, local preferences and the profile again. Every test starts from openProfile in the
 * @Before step. start follows one profile button to the intent it fires, pauses home and builds
 * that screen. backHome hands the finished screen's result back to home so the profile refreshes.
 * The fields home, screen and intent carry this state between the helpers, and close tears the
 * controllers down afterwards, child screen first.
 */
package com.elrovan.shopper.presentation.screens.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The backend rule; its backend field holds the per-shopper JSON that backend(key) reads to
     * confirm a tap was saved on the server.
     */
    @Rule public TestBackend server = new TestBackend();
    private ActivityController<HomeActivity> home;
    /**
     * The child screen a test opened through start, or null when it opened none.
     */
    private ActivityController<? extends Activity> screen;
    /**
     * The intent that opened screen, kept so backHome can pass it to receiveResult as the request
     * the result answers.
     */
    private Intent intent;

    @Before public void open() {
        home = openProfile();
    }

    @After public void close() {
        // The child is destroyed before the home under it; the null checks cover a test that
        // opened no screen or a failing @Before.
        if (screen != null) screen.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
    }

    /** Signs in, opens home and its profile from the drawer header, and waits until the profile is loaded. */
    static ActivityController<HomeActivity> openProfile() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), TestBackend.EMAIL, TestBackend.PASSWORD);
        // setup() takes home through create, start and resume, so its views exist before the
        // drawer header is clicked.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.drawer_header).performClick();
        // Waiting for a group name and for no loading means the profile's data has arrived and
        // nothing is still saving when a test starts.
        TestBackend.await(() -> profileText(home).contains("Estudiantes") && !TestBackend.loading());
        return home;
    }

    static String profileText(ActivityController<HomeActivity> home) {
        // The discounts button is an anchor whose parent holds the profile's buttons, so its texts
        // are the profile's texts; before the profile is inflated the lookup is null and the empty
        // string keeps await polling.
        View profile = home.get().findViewById(R.id.profile_btn_discounts);
        return profile != null ? TestBackend.texts((View) profile.getParent()) : "";
    }

    /** The intent of the screen that the profile opens for a button or menu item. */
    static Intent follow(ActivityController<HomeActivity> home, int id) {
        // Clears earlier starts so the intent returned is the one this tap started, not one left
        // over from opening home.
        shadowOf(home.get()).clearNextStartedActivities();
        View button = home.get().findViewById(id);
        // Anything that is not a two-line button, including a null lookup (instanceof is false for
        // null), is treated as a menu item id; real buttons get a down and an up event so their
        // touch handling runs.
        if (!(button instanceof TwoLinesButtonView)) shadowOf(home.get()).clickMenuItem(id);
        else for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        // Null if the tap started nothing.
        return shadowOf(home.get()).getNextStartedActivity();
    }

    /** Starts the screen the profile opens for this button, with home paused behind it. */
    private Activity start(int button) throws Exception {
        intent = follow(home, button);
        // Home is paused as it would be when a new screen covers it, so the resume in backHome
        // matches a real return.
        home.pause();
        // The screen class comes from the intent's component, so start works for any button
        // without naming the target type.
        @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(type, intent).setup();
        return screen.get();
    }

    /** Hands the finished screen's result back to home and resumes it. */
    private void backHome(Activity finished) {
        // The result is only read once the screen has called finish.
        assertTrue(finished.isFinishing());
        // Delivers the same request intent with the screen's result code and data, as the
        // framework would on return.
        shadowOf(home.get()).receiveResult(intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        home.resume();
    }

    private JsonArray backend(String key) {
        return server.backend.shopper(TestBackend.EMAIL).getAsJsonArray(key);
    }

    /** The row of a preference list that shows this text. */
    private static View row(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The search starts at the content view; the first match is the text view and its parent
        // is taken as the clickable row. With no match the result is null and a caller's
        // performClick throws.
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    @Test public void seeProfile() {
        String shown = profileText(home);
        // The first argument prints the whole profile text when the check fails.
        assertTrue(shown, shown.contains("Infancia, Salud"));
        assertTrue(shown, shown.contains("Deporte"));
    }

    @Test public void chooseGroupDiscounts() throws Exception {
        Activity discounts = start(R.id.profile_btn_discounts);
        View list = discounts.findViewById(R.id.group_discounts_view);
        // The tags are the group ids the backend stores under segments: checking tag 3 adds 3
        // there and unchecking tag 1 removes 1.
        CheckBox students = list.findViewWithTag(1), families = list.findViewWithTag(3);
        assertTrue(students.isChecked());
        families.performClick();
        // Each tap is awaited separately, so the second change is made only after the first
        // reached the backend.
        TestBackend.await(() -> backend("segments").contains(new JsonPrimitive(3)));
        students.performClick();
        TestBackend.await(() -> !backend("segments").contains(new JsonPrimitive(1)));
        discounts.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key does not finish at once; the test waits until the screen has saved and
        // finished.
        TestBackend.await(discounts::isFinishing);
        // With group 1 removed, 3 is the only saved benefit, so it is first in local preferences.
        assertEquals(3, ShopperPreferences.getBenefits(discounts).get(0).getId());
        backHome(discounts);
        TestBackend.await(() -> profileText(home).contains("Familias numerosas") && !profileText(home).contains("Estudiantes"));
    }

    /** The summary under a profile button. */
    private String summary(int button) {
        // The subtitle text view inside the two-line button holds the summary.
        return ((TextView) home.get().findViewById(button).findViewById(R.id.two_lines_button_tv_subtitle)).getText().toString();
    }

    /** Each tap is saved on the server and then locally (the loading dialog closes) before the next. */
    @Test public void chooseOnlPreferences() throws Exception {
        Activity onls = start(R.id.profile_btn_preferences_onls);
        row(onls, "Infancia").performClick();
        // The profile shows Infancia and Salud at the start, so the tap on Infancia removes it and
        // the backend keeps one entry, Salud.
        TestBackend.await(() -> backend("onlActivities").size() == 1 && !TestBackend.loading());
        onls.onBackPressed();
        // The back press leaves the remaining choices in the result intent under preferences,
        // which home reads in backHome.
        List<CustomerActivityPreference> chosen = shadowOf(onls).getResultIntent().getParcelableArrayListExtra("preferences");
        assertEquals("Salud", chosen.get(0).getName());
        backHome(onls);
        TestBackend.await(() -> "Salud".equals(summary(R.id.profile_btn_preferences_onls)) && !TestBackend.loading());
    }

    @Test public void chooseCollectivePreferences() throws Exception {
        Activity collectives = start(R.id.profile_btn_preferences_colectives);
        row(collectives, "Cultura").performClick();
        // Only Deporte was chosen before, so the tap on Cultura leaves two entries.
        TestBackend.await(() -> backend("collectiveActivities").size() == 2 && !TestBackend.loading());
        collectives.onBackPressed();
        backHome(collectives);
        TestBackend.await(() -> summary(R.id.profile_btn_preferences_colectives).contains("Cultura"));
        // The summary lists the choices in the order they were chosen, joined by a comma and a
        // space.
        assertEquals("Deporte, Cultura", summary(R.id.profile_btn_preferences_colectives));
    }
}
