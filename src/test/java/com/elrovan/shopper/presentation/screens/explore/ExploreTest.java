package com.elrovan.shopper.presentation.screens.explore;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.home.HomeTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17-19: the explore tabs list the recommended retails, collectives and ONLs. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Rule public final TestBackend server = new TestBackend();

    /** Signs in and opens home at an explore tab, as the drawer's explore item does. */
    public static HomeActivity open(int page) {
        return HomeTest.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("navigate_to", R.id.nav_explore).putExtra("start_page", page));
    }

    @After
    public void close() {
        new HomeTest().close();
    }

    /** The texts shown under one view of home, once it holds the given text. */
    static String waitFor(HomeActivity home, int id, String text) {
        TestBackend.await(() -> TestBackend.texts(home.findViewById(id)).contains(text));
        return TestBackend.texts(home.findViewById(id));
    }

    @Test
    public void recommendedRetails() {
        String list = waitFor(open(0), R.id.recommendation_list_retails, "Panadería La Espiga");
        assertTrue(list.contains("Deportes Olimpo"));
        assertFalse(list.contains("Librería Cervantes"));
    }

    @Test
    public void recommendedCollectives() {
        String list = waitFor(open(1), R.id.recommendation_list_collectives, "Club Deportivo Retiro");
        assertFalse(list.contains("Gràcia"));
    }

    @Test
    public void recommendedOnlsAndSocialProjects() {
        String list = waitFor(open(2), R.id.recommendation_list_onls, "Fundación Sonrisas");
        assertTrue(list.contains("Comedor escolar solidario"));
    }

    /** With twenty retails more than a page holds, scrolling to the end of the first page appends the second. */
    @Test
    public void laterPagesAreAppended() throws Exception {
        server.reseed(db -> {
            JsonArray retails = db.getAsJsonArray("retails");
            for (int i = 10; i < 30; i++) {
                JsonObject copy = retails.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("id", 900 + i);
                copy.addProperty("name", "Tienda " + i);
                retails.add(copy);
            }
        });
        HomeActivity home = open(0);
        waitFor(home, R.id.recommendation_list_retails, "Tienda 28");
        home.findViewById(R.id.recommendation_list_retails).scrollBy(0, 100_000);
        String list = waitFor(home, R.id.recommendation_list_retails, "Tienda 29");
        assertTrue(list.contains("Panadería La Espiga"));
    }

    /**
     * Opens explore offline, with the stand-in stopped, and waits for the retails tab's placeholder; then brings the
     * connection back with a new stand-in, seeded as given (so the session signs in again).
     */
    private ActivityController<HomeActivity> offlineThenBack(Consumer<JsonObject> seed) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, TestBackend.EMAIL, TestBackend.PASSWORD);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        server.backend.stop();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra("navigate_to", R.id.nav_explore).putExtra("start_page", 0)).setup();
        HomeActivity home = controller.get();
        TestBackend.await(() -> TestBackend.texts(retailsPage(home)).contains(home.getString(R.string.placeholder_recommendations)));
        server.reseed(seed);
        TestBackend.signIn(app, TestBackend.EMAIL, TestBackend.PASSWORD);
        shadowOf(manager).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return controller;
    }

    private static View retailsPage(HomeActivity home) {
        return (View) home.findViewById(R.id.recommendation_list_retails).getParent().getParent();
    }

    /** Offline when explore opens, the retails tab shows its placeholder; once the connection is back it shows its cards. */
    @Test
    public void cardsShowOnceTheConnectionIsBack() throws Exception {
        ActivityController<HomeActivity> controller = offlineThenBack(db -> { });
        waitFor(controller.get(), R.id.recommendation_list_retails, "Panadería La Espiga");
        controller.pause().stop().destroy();
    }

    /** Back online with still nothing to recommend near home (a shopper in Barcelona), the retails tab shows its placeholder again. */
    @Test
    public void placeholderShowsAgainAfterAnEmptyReload() throws Exception {
        ActivityController<HomeActivity> controller = offlineThenBack(db -> {
            for (JsonElement shopper : db.getAsJsonArray("shoppers"))
                shopper.getAsJsonObject().getAsJsonObject("address").addProperty("locationLevel5Id", 8019);
        });
        HomeActivity home = controller.get();
        waitFor(home, R.id.recommendation_list_collectives, "Asociación Vecinal Gràcia");
        TestBackend.await(() -> TestBackend.texts(retailsPage(home)).contains(home.getString(R.string.placeholder_recommendations)));
        controller.pause().stop().destroy();
    }

    /** Recreated, as on rotation, each tab shows its saved cards once: no first page is added to them again. */
    @Test
    public void recreatedTabsShowTheirCardsOnce() {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, TestBackend.EMAIL, TestBackend.PASSWORD);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra("navigate_to", R.id.nav_explore).putExtra("start_page", 0)).setup();
        int[] lists = {R.id.recommendation_list_retails, R.id.recommendation_list_collectives, R.id.recommendation_list_onls};
        waitFor(controller.get(), lists[0], "Panadería La Espiga");
        waitFor(controller.get(), lists[1], "Club Deportivo Retiro");
        waitFor(controller.get(), lists[2], "Fundación Sonrisas");
        int[] counts = new int[lists.length];
        for (int i = 0; i < lists.length; i++) counts[i] = ((RecyclerView) controller.get().findViewById(lists[i])).getAdapter().getItemCount();
        controller.recreate();
        // a first page asked for again would have arrived by then
        long end = System.currentTimeMillis() + 2_000;
        TestBackend.await(() -> System.currentTimeMillis() > end);
        for (int i = 0; i < lists.length; i++)
            assertEquals(counts[i], ((RecyclerView) controller.get().findViewById(lists[i])).getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    /** With nothing to recommend near home (a shopper in Barcelona has no retail there) the tab shows its placeholder. */
    @Test
    public void emptyRecommendationsShowPlaceholder() {
        synchronized (server.backend.db) {
            server.backend.shopper(TestBackend.EMAIL).getAsJsonObject("address").addProperty("locationLevel5Id", 8019);
        }
        HomeActivity home = open(0);
        waitFor(home, R.id.recommendation_list_collectives, "Asociación Vecinal Gràcia");
        View page = (View) home.findViewById(R.id.recommendation_list_retails).getParent().getParent();
        TestBackend.await(() -> TestBackend.texts(page).contains(home.getString(R.string.placeholder_recommendations)));
        assertFalse(home.findViewById(R.id.recommendation_list_retails).isShown());
    }
}
