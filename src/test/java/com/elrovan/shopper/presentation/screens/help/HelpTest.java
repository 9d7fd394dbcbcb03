/*
 * Robolectric tests for the help screen, driven through home and the in-memory backend that the
 * TestBackend rule provides. Each test reaches help with help(), which opens home through
 * HomeTest.open, taps the help drawer entry and waits for the topics to load. It then follows each
 * started intent, either launching it with start or reading its extras. Checks are made against
 * views, toasts, dialogs and the backend's stored JSON. HomeTest keeps the opened home in a static
 * controller, so close tears it down after every test.
 */
package com.elrovan.shopper.presentation.screens.help;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.help.conflict_report.ConflictReportActivity;
import com.elrovan.shopper.presentation.screens.help.help_pages.content.HelpContentActivity;
import com.elrovan.shopper.presentation.screens.help.help_pages.itemlist.HelpListPageActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.home.HomeTest;
import com.elrovan.shopper.presentation.screens.shared.WebViewActivity;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.retails.RetailAutocompleteView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.elrovan.shopper.TestBackend.await;
import static com.elrovan.shopper.TestBackend.texts;
import static com.elrovan.shopper.presentation.screens.home.HomeTest.click;
import static com.elrovan.shopper.presentation.screens.home.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 69 and 70: help topics, pages and contextual help; the conflict report form. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * The backend data can be edited before a screen loads it, as disabledTopic does before
     * calling help().
     */
    @Rule public final TestBackend server = new TestBackend();

    /**
     * There are two waits. The first waits until the container holds a HelpFragment. The second
     * waits until its presenter has a help response, so the help buttons are never pressed before
     * the topics they open have arrived.
     */
    HomeActivity help() {
        HomeActivity home = HomeTest.open(null);
        HomeTest.drawer(home, R.string.title_help);
        await(() -> home.getFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof HelpFragment);
        HelpFragment fragment = (HelpFragment) home.getFragmentManager().findFragmentById(R.id.home_fragment_container);
        await(() -> ((HelpPresenter) fragment.getPresenter()).helpResponse != null);
        return home;
    }

    @After
    public void close() {
        // HomeTest keeps its controller in a static field, so a throwaway instance is enough to
        // destroy the home that help() opened.
        new HomeTest().close();
    }

    /**
     * Turns a started intent into a running activity by loading the class its component names, so
     * tests can follow intents without hard-coding each target. setup() takes the activity through
     * create, start and resume.
     */
    static Activity start(Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The always-true await lets the screen settle after launch, as these tests do after
            // each action.
            await(() -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test instead of surfacing as a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Tutorials: a topic list, a nested list, then a page from the help content address. */
    @Test
    public void helpTopics() {
        HomeActivity home = help();
        home.findViewById(R.id.help_btn_tutorials).performClick();
        Activity topics = start(next(home));
        assertTrue(texts(topics.getWindow().getDecorView()).contains("Aprende a usar la aplicación\nPrimeros pasos"));
        click(topics.findViewById(R.id.help_page_list), "Primeros pasos");
        Activity nested = start(next(topics));
        assertEquals(HelpListPageActivity.class, nested.getClass());
        click(nested.findViewById(R.id.help_page_list), "Buscar comercios");
        Activity page = start(next(nested));
        assertEquals(HelpContentActivity.class, page.getClass());
        // The loaded address is the backend's base URL plus the page path, so the content address
        // comes from the test backend's config rather than a fixed host.
        assertEquals(server.backend.baseUrl + "/help.com/pages/buscar.html",
                shadowOf((WebView) page.findViewById(R.id.help_wv_content)).getLastLoadedUrl());
    }

    /** A disabled last topic shows as a footer that opens nothing; the enabled ones open their pages. */
    @Test
    public void disabledTopic() {
        // The item is appended to the support topic's list in backend data before help() runs, so
        // it arrives in the same response as the real items.
        JsonArray items = server.backend.db.getAsJsonObject("help").getAsJsonObject("soporte").getAsJsonArray("helpItems");
        items.add(JsonParser.parseString("{\"title\": \"Más ayuda pronto\", \"disabled\": true}"));
        HomeActivity home = help();
        home.findViewById(R.id.help_btn_support).performClick();
        Activity topics = start(next(home));
        ListView list = topics.findViewById(R.id.help_page_list);
        // Footers are subtracted so only ordinary rows are counted. The result of 2 shows the
        // disabled item is not one of them.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        click(list, "Más ayuda pronto");
        // No intent is queued after clicking the footer, so nothing was started.
        assertNull(shadowOf(topics).getNextStartedActivity());
        click(list, "¿Qué descuentos tengo?");
        // The item travels as a parcel under "extra_data". Its content URL is still the bare file
        // name from backend data, not the full address.
        assertEquals("descuentos.html", ((HelpItem) next(topics).getParcelableExtra("extra_data")).getContentUrl());
    }

    /** The help button on home opens the purchase help page. */
    @Test
    public void contextualHelp() {
        HomeActivity home = HomeTest.open(null);
        shadowOf(home).clickMenuItem(R.id.menu_help);
        Intent page = next(home);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Unlike the tutorial pages, this URL is passed already complete, as a string extra.
        assertEquals(server.backend.baseUrl + "/help.com/pages/transacciones.html", page.getStringExtra("extra_data"));
    }

    /**
     * The complaints array may not exist until a complaint is stored. Returning an empty array
     * lets the awaits compare sizes without a null check.
     */
    JsonArray complaints() {
        JsonArray list = server.backend.db.getAsJsonArray("complaints");
        return list != null ? list : new JsonArray();
    }

    /**
     * Asserts the started intent targets the report screen before launching it, so a wrong target
     * fails here rather than later.
     */
    Activity report() {
        HomeActivity home = help();
        home.findViewById(R.id.help_btn_report_conflict).performClick();
        Intent intent = next(home);
        assertEquals(ConflictReportActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** A complaint about the app needs only a description; sent, it is thanked and the report closes. */
    @Test
    public void reportAppConflict() {
        Activity report = report();
        report.findViewById(R.id.help_report_conflict_btn_app).performClick();
        // The send button is awaited because it only appears after a complaint type has been
        // picked.
        await(() -> report.findViewById(R.id.report_conflict_btn_send) != null);
        report.findViewById(R.id.report_conflict_btn_send).performClick();
        // With an empty description, sending shows the empty-fields toast and stores nothing.
        assertEquals(report.getString(R.string.error_empty_fields), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.report_conflict_et_conflict)).setText("La app se cierra al buscar");
        report.findViewById(R.id.report_conflict_btn_send).performClick();
        await(() -> complaints().size() == 1);
        assertEquals("La app se cierra al buscar", complaints().get(0).getAsJsonObject().get("comments").getAsString());
        // After the complaint is stored, a thanks dialog appears. Dismissing it is what finishes
        // the report screen.
        await(() -> TestBackend.dialogText().contains(report.getString(R.string.complaint_sent)));
        ShadowDialog.getLatestDialog().dismiss();
        await(report::isFinishing);
    }

    /** A complaint about a retail needs a retail chosen from the suggestions of the shopper's city. */
    @Test
    public void reportRetailConflict() {
        Activity report = report();
        report.findViewById(R.id.help_report_conflict_btn_retail).performClick();
        await(() -> report.findViewById(R.id.report_conflict_et_retail) != null);
        ((EditText) report.findViewById(R.id.report_conflict_et_conflict)).setText("No me aplicaron el descuento");
        report.findViewById(R.id.report_conflict_btn_send).performClick();
        // Even with a description filled in, a missing retail still gives the empty-fields toast.
        assertEquals(report.getString(R.string.error_empty_fields), ShadowToast.getTextOfLatestToast());
        RetailAutocompleteView retail = report.findViewById(R.id.report_conflict_et_retail);
        // Typing one character at a time makes each append a separate edit, the way a user's
        // typing arrives.
        for (char typed : "Pana".toCharArray()) retail.append(String.valueOf(typed));
        await(() -> retail.getAdapter().getCount() > 0);
        // with its list in, the field no longer takes the lists of other searches
        SharedCaches.getSecondaryCache().post(new CollectiveIdList());
        assertTrue(retail.getAdapter().getCount() > 0);
        // the user taps the first suggestion
        retail.showDropDown();
        // Lets the drop-down show before a row is selected in it.
        await(() -> true);
        retail.setListSelection(0);
        retail.performCompletion();
        report.findViewById(R.id.report_conflict_btn_send).performClick();
        await(() -> complaints().size() == 1);
        JsonObject sent = complaints().get(0).getAsJsonObject();
        // customerId is 101 only if it came from the picked suggestion, since nothing else in this
        // test sets it.
        assertEquals(101, sent.get("customerId").getAsLong());
        assertEquals("No me aplicaron el descuento", sent.get("comments").getAsString());
    }
}
