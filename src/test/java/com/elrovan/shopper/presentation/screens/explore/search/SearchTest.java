/*
 * Tests the explore searches by driving the real screens in Robolectric, where started activities
 * are only recorded. openSearch opens home at an explore tab and follows its search buttons; next
 * and start take a recorded intent and build the screen it names; pick and back hand a picker's
 * result to the form the way Android would. The static field last holds the intent of the latest
 * start, so callers can pass it to back as the request. The tests cover name and filter searches,
 * empty results and the suggestion they offer, picking a location by typing or by GPS, and the
 * locality field of the conflict form.
 */
package com.elrovan.shopper.presentation.screens.explore.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.elrovan.model.entities.Suggestable;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.screens.detail.retail.RetailDetailActivity;
import com.elrovan.shopper.presentation.screens.explore.ExploreTest;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.SearchCollectiveActivity;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.filters.SearchCollectiveFilterTypeListActivity;
import com.elrovan.shopper.presentation.screens.explore.search.onls.SearchOnlActivity;
import com.elrovan.shopper.presentation.screens.explore.search.onls.filters.SearchOnlFilterTypeListActivity;
import com.elrovan.shopper.presentation.screens.explore.search.retails.SearchRetailActivity;
import com.elrovan.shopper.presentation.screens.explore.search.retails.filters.SearchRetailFilterTypeListActivity;
import com.elrovan.shopper.presentation.screens.help.conflict_report.ConflictReportActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.home.HomeTest;
import com.elrovan.shopper.presentation.screens.shared.location.SelectLocationActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-25: the searches of the explore screen, their filters, the "suggest it" button and the location picker. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule public final TestBackend server = new TestBackend();
    /**
     * Both location permissions; the picker requests FINE first and the test grants the two
     * together.
     */
    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION, COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Overwritten by each call to next, so callers copy it right after start, before another start
     * replaces it.
     */
    static Intent last;

    @After
    public void close() {
        // The same closing step ExploreTest uses, run after each test.
        new HomeTest().close();
    }

    /** Opens an explore tab and taps the search button, then its "by name" or "filters" button. */
    static <T extends Activity> T openSearch(int tab, int button, Class<T> screen) {
        // Tab 0 is retails, 1 collectives and 2 ONLs.
        HomeActivity home = ExploreTest.open(tab);
        // The search button only reveals the by-name and filters buttons, so both clicks are
        // needed.
        home.findViewById(R.id.explore_fbtn_search).performClick();
        home.findViewById(button).performClick();
        return start(home, screen);
    }

    /** The next intent for a screen of this class that an activity started (other intents skipped); kept in last. */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        // Pops recorded intents until one names the screen; implicit intents, with no component,
        // are skipped. If none match, the next call finds nothing and the test fails with an
        // exception.
        do last = shadowOf(from).getNextStartedActivityForResult().intent;
        while (last.getComponent() == null || !last.getComponent().getClassName().equals(screen.getName()));
        return last;
    }

    /** Builds that screen as the app starts it. */
    static <T extends Activity> T start(Activity from, Class<T> screen) {
        // setup takes the screen through create, start and resume with the recorded intent, so it
        // sees the extras the app put.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void back(Activity to, Intent request, Activity from) {
        // Hands the result code and data of the finished screen to the requester's
        // onActivityResult, together with the original request.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** A finger's tap (the form buttons take touches, not performClick). */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The down and then up events at (0, 0) make the click; a single event does not.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static String shown(Activity activity) {
        return TestBackend.texts(activity.getWindow().getDecorView());
    }

    /** Types as a user does (the text watcher sees it) and waits for the suggestions. */
    static AutoCompleteTextView type(Activity activity, int id, String text) {
        AutoCompleteTextView field = activity.findViewById(id);
        // append goes through the text watcher, so the suggestion lookup runs; the wait then needs
        // at least one match.
        field.append(text);
        TestBackend.await(() -> field.getAdapter().getCount() > 0);
        return field;
    }

    /** Submits a name from the keyboard and waits for a text of the results. */
    static void submit(Activity search, AutoCompleteTextView field, String expected) {
        // Submitted as the keyboard's done key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestBackend.await(() -> shown(search).contains(expected));
    }

    /** Opens the filter picker of a form button, ticks the named item and confirms; the form gets the result. */
    static void pick(Activity form, int button, Class<? extends Activity> screen, String item) {
        tap(form.findViewById(button));
        Activity picker = start(form, screen);
        // Copied before any later start overwrites last.
        Intent request = last;
        TestBackend.await(() -> shown(picker).contains(item));
        RecyclerView list = picker.findViewById(R.id.search_detail_list);
        // Only rows already laid out are children, so the item has to be on screen; every row
        // holding the text is clicked.
        for (int i = 0; i < list.getChildCount(); i++)
            if (TestBackend.texts(list.getChildAt(i)).contains(item)) list.getChildAt(i).performClick();
        // The OK menu item sets the picker's result, which back then delivers.
        shadowOf(picker).clickMenuItem(R.id.menu_ok);
        back(form, request, picker);
    }

    @Test
    public void retailsByName() {
        SearchRetailActivity search = openSearch(0, R.id.explore_fbtn_search_name, SearchRetailActivity.class);
        // Four letters are enough for the first suggestion to be the retail.
        AutoCompleteTextView field = type(search, R.id.search_retail_et_name, "Espi");
        assertEquals("Panadería La Espiga", ((Suggestable) field.getAdapter().getItem(0)).getSuggestionTextWithoutFormat());
        submit(search, field, "Panadería La Espiga");
        assertFalse(shown(search).contains("Librería Cervantes"));
        RecyclerView results = search.findViewById(R.id.search_results_list);
        results.getChildAt(0).performClick();
        // Tapping the first result opens the detail with the retail parcelled under "retail".
        assertEquals(101L, next(search, RetailDetailActivity.class).<Retail>getParcelableExtra("retail").getId());
    }

    @Test
    public void retailsByFilters() {
        SearchRetailActivity search = openSearch(0, R.id.explore_fbtn_search_filter, SearchRetailActivity.class);
        pick(search, R.id.search_retail_btn_categories, SearchRetailFilterTypeListActivity.class, "Alimentación");
        // After the pick, the form shows the chosen category.
        assertTrue(shown(search).contains("Alimentación"));
        search.findViewById(R.id.search_retail_btn_search).performClick();
        TestBackend.await(() -> shown(search).contains("Panadería La Espiga"));
        assertFalse(shown(search).contains("Librería Cervantes"));
    }

    /** Filter searches without results show the placeholder but offer no suggestion (only name searches do). */
    @Test
    public void retailsByFiltersWithoutResults() {
        SearchRetailActivity search = openSearch(0, R.id.explore_fbtn_search_filter, SearchRetailActivity.class);
        pick(search, R.id.search_retail_btn_categories, SearchRetailFilterTypeListActivity.class, "Salud");
        search.findViewById(R.id.search_retail_btn_search).performClick();
        TestBackend.await(() -> shown(search).contains(search.getString(R.string.placeholder_search)));
        // Unlike the name search, no suggest button is offered.
        assertFalse(search.findViewById(R.id.placeholder_btn_suggest_us).isShown());
    }

    @Test
    public void collectivesByNameAndFilters() {
        SearchCollectiveActivity search = openSearch(1, R.id.explore_fbtn_search_name, SearchCollectiveActivity.class);
        submit(search, type(search, R.id.search_collective_et, "Club"), "Club Deportivo Retiro");
        // A second home is opened for the filter search; both are closed after the test.
        SearchCollectiveActivity filters = openSearch(1, R.id.explore_fbtn_search_filter, SearchCollectiveActivity.class);
        pick(filters, R.id.search_collective_btn_type, SearchCollectiveFilterTypeListActivity.class, "AMPA");
        filters.findViewById(R.id.search_collective_btn_search).performClick();
        TestBackend.await(() -> shown(filters).contains("AMPA Colegio Cervantes"));
        assertFalse(shown(filters).contains("Club Deportivo Retiro"));
    }

    @Test
    public void onlsByNameAndFilters() {
        SearchOnlActivity search = openSearch(2, R.id.explore_fbtn_search_name, SearchOnlActivity.class);
        submit(search, type(search, R.id.search_onl_et_name, "Sonri"), "Fundación Sonrisas");
        SearchOnlActivity filters = openSearch(2, R.id.explore_fbtn_search_filter, SearchOnlActivity.class);
        pick(filters, R.id.search_onl_btn_ps_state, SearchOnlFilterTypeListActivity.class, "Buscando fondos");
        filters.findViewById(R.id.search_onl_btn_search).performClick();
        TestBackend.await(() -> shown(filters).contains("Aulas de salud"));
        // The social project state filter lists projects from more than one ONL and leaves others
        // out.
        assertTrue(shown(filters).contains("Reforestación de la Albufera"));
        assertFalse(shown(filters).contains("Comedor escolar solidario"));
    }

    /** Job 24: an empty name search offers the "suggest it to us" button, which stores the suggestion. */
    @Test
    public void noResultsSendsSuggestion() {
        SearchRetailActivity search = openSearch(0, R.id.explore_fbtn_search_name, SearchRetailActivity.class);
        AutoCompleteTextView field = search.findViewById(R.id.search_retail_et_name);
        // setText instead of type, because type waits for suggestions that a name with no match
        // never brings.
        field.setText("Ferretería");
        submit(search, field, search.getString(R.string.placeholder_search));
        search.findViewById(R.id.placeholder_btn_suggest_us).performClick();
        // The suggestion reaches the backend first; the thanks toast is checked after.
        TestBackend.await(() -> suggestions().contains("Ferretería"));
        assertEquals(search.getString(R.string.thanks_for_contribution), ShadowToast.getTextOfLatestToast());
    }

    String suggestions() {
        // Reads under the db's monitor, as other tests do when touching it; String.valueOf turns a
        // missing key into "null".
        synchronized (server.backend.db) {
            return String.valueOf(server.backend.db.get("suggestions"));
        }
    }

    /** Job 25: a typed location is picked, searched in and kept among the recent ones; collectives get no GPS button. */
    @Test
    public void picksTypedLocation() {
        SearchRetailActivity search = openSearch(0, R.id.explore_fbtn_search_filter, SearchRetailActivity.class);
        tap(search.findViewById(R.id.search_retail_btn_select_location));
        SelectLocationActivity picker = start(search, SelectLocationActivity.class);
        Intent request = last;
        AutoCompleteTextView field = type(picker, R.id.select_location_et, "Geta");
        // The listener is called directly for row 0, with no parent or view.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        back(search, request, picker);
        assertTrue(shown(search).contains("Getafe"));
        search.findViewById(R.id.search_retail_btn_search).performClick();
        TestBackend.await(() -> shown(search).contains("Deportes Olimpo"));
        assertFalse(shown(search).contains("Panadería La Espiga"));

        // Back from the results returns to the form, whose location button is awaited.
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestBackend.await(() -> search.findViewById(R.id.search_retail_btn_select_location) != null);
        tap(search.findViewById(R.id.search_retail_btn_select_location));
        SelectLocationActivity again = start(search, SelectLocationActivity.class);
        // The town picked before is now among the recent locations, and retails get the GPS
        // button.
        assertTrue(TestBackend.texts(again.findViewById(R.id.select_location_list)).contains("Getafe"));
        assertTrue(again.findViewById(R.id.select_location_btn).isShown());

        SearchCollectiveActivity collectives = openSearch(1, R.id.explore_fbtn_search_filter, SearchCollectiveActivity.class);
        tap(collectives.findViewById(R.id.search_collective_btn_select_location));
        // The collectives picker hides the GPS button.
        assertFalse(start(collectives, SelectLocationActivity.class).findViewById(R.id.select_location_btn).isShown());
    }

    /** Job 25: the GPS button asks for the permission (a refusal only warns) and the location settings; the search then runs around the device. */
    @Test
    public void picksDeviceLocation() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and a recent fix at Getafe is injected, so the location tracker has a
        // position to report.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        android.location.Location getafe = new android.location.Location(LocationManager.GPS_PROVIDER);
        getafe.setLatitude(40.3083);
        getafe.setLongitude(-3.7327);
        getafe.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(getafe);

        SearchRetailActivity search = openSearch(0, R.id.explore_fbtn_search_filter, SearchRetailActivity.class);
        tap(search.findViewById(R.id.search_retail_btn_select_location));
        SelectLocationActivity picker = start(search, SelectLocationActivity.class);
        Intent request = last;
        picker.findViewById(R.id.select_location_btn).performClick();
        // The first permission requested is FINE.
        assertEquals(FINE, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PERMISSION_DENIED for both; the refusal only warns with a toast and the picker
        // stays open.
        picker.onRequestPermissionsResult(4, new String[]{FINE, COARSE}, new int[]{-1, -1});
        assertEquals(picker.getString(R.string.gps_no_permissions), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        picker.findViewById(R.id.select_location_btn).performClick();
        // Granting in the shadow lets the picker's own permission check pass after the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE, COARSE);
        picker.onRequestPermissionsResult(4, new String[]{FINE, COARSE}, new int[]{0, 0});
        // With the permission, the picker opens the location settings for a result; cancelling
        // them still finishes the picker with the device location chosen.
        Intent settings = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(picker).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        back(search, request, picker);
        assertTrue(shown(search).contains(search.getString(R.string.your_geolocation)));
        // The search is only run once the tracker holds a fix.
        TestBackend.await(() -> LocationTracker.getInstance(search).lastLocation != null);
        search.findViewById(R.id.search_retail_btn_search).performClick();
        TestBackend.await(() -> shown(search).contains("Deportes Olimpo"));
        // Around the device, both nearby retails are found and a third is left out.
        assertTrue(shown(search).contains("Panadería La Espiga"));
        assertFalse(shown(search).contains("Farmacia Central"));
    }

    /** Job 26: the locality field (here of the conflict form) suggests towns from three letters on; the retail field then searches in the town picked. */
    @Test
    public void autocompletesLocality() {
        // A null intent opens home as a plain launch; the drawer then leads to help.
        HomeActivity home = HomeTest.open(null);
        HomeTest.drawer(home, R.string.title_help);
        TestBackend.await(() -> home.findViewById(R.id.help_btn_report_conflict) != null);
        home.findViewById(R.id.help_btn_report_conflict).performClick();
        ConflictReportActivity report = start(home, ConflictReportActivity.class);
        report.findViewById(R.id.help_report_conflict_btn_retail).performClick();
        TestBackend.await(() -> report.findViewById(R.id.select_location_et) != null);
        AutoCompleteTextView town = report.findViewById(R.id.select_location_et);
        // Two letters, then a 1.5 second wait with still no suggestions: the lookup starts from
        // three letters.
        town.append("Ge");
        long typed = System.currentTimeMillis();
        TestBackend.await(() -> System.currentTimeMillis() - typed > 1500);
        assertEquals(0, town.getAdapter().getCount());
        // Four letters in all now, so suggestions are awaited.
        town.append("ta");
        TestBackend.await(() -> town.getAdapter().getCount() > 0);
        assertEquals("Getafe", ((Suggestable) town.getAdapter().getItem(0)).getSuggestionTextWithoutFormat());
        // Picking the town makes the retail field search in it.
        town.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AutoCompleteTextView retail = type(report, R.id.report_conflict_et_retail, "Depor");
        assertEquals("Deportes Olimpo", ((Suggestable) retail.getAdapter().getItem(0)).getSuggestionTextWithoutFormat());
    }
}
