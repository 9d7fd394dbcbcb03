package com.elrovan.shopper.presentation.screens.explore;

import android.content.Intent;
import android.view.View;

import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.home.HomeTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
