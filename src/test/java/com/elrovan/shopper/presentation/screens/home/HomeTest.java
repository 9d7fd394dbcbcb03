/*
 * Robolectric tests for home, plus static helpers that other test classes reuse. open drops the
 * response cache, signs in, builds home into the static home controller, waits for the config and
 * discards intents started during startup. click, find, drawer and toolbarNavigation drive views
 * by their shown text, and next pops the next started intent. Only one home is held at a time, so
 * a test that reopens home calls close first, and close also runs after each test. The backend
 * rule's data can be edited before open to change what home receives.
 */
package com.elrovan.shopper.presentation.screens.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.d.a.a.k;
import com.elrovan.model.cache.ResponseCache;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate.ProfileEditGenderAndBirthdateActivity;
import com.elrovan.shopper.profile.ShopperLoader;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.detail.collective.CollectiveDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.retail.RetailDetailActivity;
import com.elrovan.shopper.presentation.screens.initial.welcome.WelcomeActivity;
import com.elrovan.shopper.presentation.screens.profile.data.ProfileFragment;
import com.elrovan.shopper.presentation.screens.explore.ExploreTest;
import com.elrovan.shopper.presentation.screens.home.recommendations.RecommendationsFragment;
import com.elrovan.shopper.presentation.screens.shared.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.elrovan.shopper.TestBackend.await;
import static com.elrovan.shopper.TestBackend.dialogText;
import static com.elrovan.shopper.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-15: home with its greeting, config, update check, campaign and badge; recommendations; share; showcase. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule public final TestBackend server = new TestBackend();
    /**
     * Static so helpers and other test classes can reach the controller that open built.
     * pickedSectionStaysOnReturn drives this controller after ExploreTest.open.
     */
    static ActivityController<HomeActivity> home;

    /** Signs in and opens home as the splash does (or with the extras given), with no cached responses, as a new process. */
    public static HomeActivity open(Intent intent) {
        // The cache is cleared first, so every response is fetched again from the backend this
        // test set up, not reused from an earlier test.
        newProcess();
        Context ctx = RuntimeEnvironment.getApplication();
        TestBackend.signIn(ctx, TestBackend.EMAIL, TestBackend.PASSWORD);
        home = Robolectric.buildActivity(HomeActivity.class, intent != null ? intent : new Intent(ctx, HomeActivity.class)).setup();
        HomeActivity activity = home.get();
        // The help content key in the "config_data" preferences shows the config response has been
        // stored, which tests read through config().
        await(() -> config("app_help_content_url") != null);
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        return activity;
    }

    /** Drops the cached responses, as a new process starts without them. */
    public static void newProcess() {
        try {
            // Sets the static "cache" field of ResponseCache to null by reflection. The null
            // receiver in set only works because the field is static. If the field is renamed, the
            // test fails with an AssertionError.
            Field cache = ResponseCache.class.getDeclaredField("cache");
            cache.setAccessible(true);
            cache.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void close() {
        // Lifecycle calls run in the order Android uses. The null check lets close run when no
        // home is open, as after the explicit close calls in showcaseTips.
        if (home != null) home.pause().stop().destroy();
        home = null;
    }

    public static String config(String key) {
        // Mode 0 is private preferences. A missing key gives null, which open's await polls on.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config_data", 0).getString(key, null);
    }

    /** Clicks the shown text view with this text: its nearest clickable parent, or its row of a list. */
    public static void click(View root, String text) {
        // On failure, the message lists every text under root so the missing label can be compared
        // with what was shown.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in\n" + texts(root));
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // The list's item click listener receives the row and its adapter position, just as a
            // tap on that row would deliver them.
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else v.performClick();
        await(() -> true);
    }

    static View find(View view, String text) {
        // Matching is depth-first and the first hit wins. isShown requires the view and all its
        // ancestors to be visible. contentEquals compares styled text by its characters.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the toolbar's navigation button. */
    public static void toolbarNavigation(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton directly inside the toolbar is clicked, not just the first.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }

    /** Taps a drawer entry, as the user does after opening the drawer. */
    public static void drawer(Activity activity, int title) {
        toolbarNavigation(activity);
        View drawer = activity.findViewById(R.id.navigation_view);
        // Waits for the entry's text to be shown, because the drawer's items may not be visible
        // the moment the navigation button is tapped.
        await(() -> find(drawer, activity.getString(title)) != null);
        click(drawer, activity.getString(title));
    }

    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails instead of returning null, so callers can read the intent directly.
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    @Test
    public void openHome() {
        // The flag is set before open, so home reads it as true when it first draws the badge.
        RuntimeEnvironment.getApplication().getSharedPreferences("shopper_data", 0).edit().putBoolean("pending_notifications", true).apply();
        HomeActivity a = open(null);
        await(() -> a.findViewById(R.id.banner_view).isShown());
        assertEquals("Hola, Ana", ((TextView) a.findViewById(R.id.toolbar_tv_pi_hello)).getText().toString());
        assertTrue(texts(a.findViewById(R.id.banner_view)).contains("Semana solidaria en Madrid"));
        // the campaign popup's how-to button opens its page
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "¿Cómo participo?");
        Intent how = next(a);
        assertEquals(WebViewActivity.class.getName(), how.getComponent().getClassName());
        assertEquals(server.backend.baseUrl + "/help.com/pages/campana-como.html", how.getStringExtra("extra_data"));
        // The terms address is stored in config with the backend's base URL, like the help pages.
        assertEquals(server.backend.baseUrl + "/help.com/pages/condiciones.html", config("terms_and_conditions"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar_iv_unread_notifications).getVisibility());
        assertEquals("Ana García López", ((TextView) a.findViewById(R.id.drawer_header_tv_name_surname)).getText().toString());
        // the unread broadcast refreshes the badge from the stored flag
        RuntimeEnvironment.getApplication().getSharedPreferences("shopper_data", 0).edit().putBoolean("pending_notifications", false).apply();
        a.sendBroadcast(new Intent("broadcast_action_notifications_unread"));
        await(() -> a.findViewById(R.id.toolbar_iv_unread_notifications).getVisibility() == View.INVISIBLE);
    }

    /** Opened at a section, as a notification's target does, home keeps the section picked after it when it comes back to the front. */
    @Test
    public void pickedSectionStaysOnReturn() {
        // ExploreTest.open(0) opens home at a section, and the drawer then picks settings.
        HomeActivity a = ExploreTest.open(0);
        drawer(a, R.string.title_settings);
        await(() -> a.findViewById(R.id.settings_btn_logout) != null);
        // After going to the background and back, settings must still show and the recommendations
        // list must be gone.
        home.pause().stop().restart().resume();
        await(() -> a.findViewById(R.id.settings_btn_logout) != null && a.findViewById(R.id.recommendation_list_retails) == null);
    }

    /** The welcome's OK opens home on the profile and puts off the location request until home shows. */
    @Test
    public void welcomeOpensProfile() {
        Context ctx = RuntimeEnvironment.getApplication();
        TestBackend.signIn(ctx, TestBackend.EMAIL, TestBackend.PASSWORD);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent(ctx, WelcomeActivity.class)).setup().get();
        welcome.findViewById(R.id.welcome_btn_ok).performClick();
        // The intent the welcome started is passed to open, so home receives the welcome's extras.
        HomeActivity a = open(next(welcome));
        await(() -> a.getFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof ProfileFragment);
        assertEquals("Ana García López", ((TextView) a.findViewById(R.id.toolbar_content_profile_tv_profile_name)).getText().toString());
        // No permission is requested while the profile shows.
        assertNull(shadowOf(a).getLastRequestedPermission());
        // the profile may show its own tip, not home's
        assertTrue(showcase(a) == null || !texts(showcase(a)).contains(a.getString(R.string.showcase_home_1_title)));
        a.onBackPressed();
        await(() -> a.getFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof RecommendationsFragment);
        // Going back to recommendations triggers the permission request with code 4, the same code
        // showcaseTips answers.
        assertEquals(4, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    /** A minimum version above the app's asks for an update (closing it ends home); no solidary week, no campaign. */
    @Test
    public void updateRequiredAndNoCampaign() {
        JsonObject config = server.backend.db.getAsJsonObject("config");
        // minVersion and solidaryWeekActivated are set in backend data before open, so the first
        // config response carries them.
        config.addProperty("minVersion", 2);
        config.addProperty("solidaryWeekActivated", false);
        HomeActivity a = open(null);
        await(() -> dialogText().contains(a.getString(R.string.update_message)));
        assertFalse(a.findViewById(R.id.banner_view).isShown());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.update_message_close));
        // Closing the update dialog finishes home.
        assertTrue(a.isFinishing());
    }

    boolean linked() {
        // Matches the serialized links array as text, so any link containing the digits 101 counts
        // as linked.
        return server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("links").toString().contains("101");
    }

    @Test
    public void recommendations() {
        HomeActivity a = open(null);
        View list = a.findViewById(R.id.home_recommendations_list);
        await(() -> texts(list).contains("Panadería La Espiga"));
        click(list, "Panadería La Espiga");
        Intent detail = next(a);
        assertEquals(RetailDetailActivity.class.getName(), detail.getComponent().getClassName());
        // a collective's card hands the collective on as it is (here unparcelled), and its detail loads the rest
        click(list, "Club Deportivo Retiro");
        // Builds the detail screen from the exact intent the card started, so the detail works
        // from what was handed on.
        ActivityController<CollectiveDetailActivity> collective = Robolectric.buildActivity(CollectiveDetailActivity.class, next(a)).setup();
        await(() -> texts(collective.get().getWindow().getDecorView()).contains("Club deportivo"));
        // The detail is destroyed here, leaving the static controller holding only home.
        collective.pause().stop().destroy();
        // a retail asks for gender and birthdate, which sign-in does not store, before it links
        click(list, "Vincularme");
        assertEquals(ProfileEditGenderAndBirthdateActivity.class.getName(), next(a).getComponent().getClassName());
        assertFalse(linked());
        // with the profile loaded, as the profile screen stores it, the link request goes
        Context ctx = RuntimeEnvironment.getApplication();
        // Runs the loader and saves the shopper it loads. The birthday await below confirms the
        // save before the link is retried.
        new ShopperLoader(ctx, shopper -> ShopperPreferences.saveShopper(ctx, shopper)).execute();
        await(() -> ShopperPreferences.getShopper(ctx).getBirthday() != null);
        click(list, "Vincularme");
        await(this::linked);
        await(() -> a.getString(R.string.link_request_sended_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareApp() {
        HomeActivity a = open(null);
        drawer(a, R.string.nav_share);
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Descuentos solidarios", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Ahorra en tu barrio y ayuda a quien lo necesita: " + server.backend.baseUrl + "/", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Returns the first direct child of the decor view that is a k, or null if there is none. Only
     * direct children are checked.
     */
    static k showcase(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) if (decor.getChildAt(i) instanceof k) return (k) decor.getChildAt(i);
        return null;
    }

    /** Home shows its first tip on the search field, then the help tip; each shows once only; the profile, then explore's ONL tab, show their own, once. */
    @Test
    public void showcaseTips() {
        HomeActivity a = open(null);
        await(() -> showcase(a) != null);
        assertTrue(texts(showcase(a)).contains(a.getString(R.string.showcase_home_1_title)));
        click(showcase(a), a.getString(android.R.string.ok));
        await(() -> showcase(a) != null && texts(showcase(a)).contains(a.getString(R.string.showcase_home_2_description)));
        click(showcase(a), a.getString(android.R.string.ok));
        assertNull(showcase(a));
        // Closing and reopening home keeps the preferences, since newProcess only drops cached
        // responses. Home's tips therefore count as already shown.
        close();
        HomeActivity again = open(null);
        // Answers the code-4 permission request with empty arrays so home goes on past it. After
        // that, no home tip may appear again.
        again.onRequestPermissionsResult(4, new String[0], new int[0]);
        await(() -> true);
        assertNull(showcase(again));
        again.findViewById(R.id.drawer_header).performClick();
        await(() -> showcase(again) != null && texts(showcase(again)).contains(a.getString(R.string.showcase_profile_1_title)));
        close();
        HomeActivity onls = ExploreTest.open(0);
        await(() -> showcase(onls) != null && texts(showcase(onls)).contains(a.getString(R.string.showcase_explore_retails_1_title)));
        click(showcase(onls), a.getString(android.R.string.ok));
        ((ViewPager) onls.findViewById(R.id.explore_viewpager)).setCurrentItem(2);
        await(() -> showcase(onls) != null && texts(showcase(onls)).contains(a.getString(R.string.showcase_explore_onls_1_title)));
        click(showcase(onls), a.getString(android.R.string.ok));
        close();
        HomeActivity onlsAgain = ExploreTest.open(0);
        ((ViewPager) onlsAgain.findViewById(R.id.explore_viewpager)).setCurrentItem(2);
        // Waits a full second of real time, so a tip that would appear late is present before the
        // final check that none shows.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertNull(showcase(onlsAgain));
    }
}
