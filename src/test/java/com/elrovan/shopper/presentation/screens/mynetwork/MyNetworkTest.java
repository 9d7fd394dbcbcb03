package com.elrovan.shopper.presentation.screens.mynetwork;

import android.content.Intent;

import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.home.HomeTest;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;


/** Jobs 43-45: the linked retails, collectives and ONLs of the my-network tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyNetworkTest {
    @Rule public final TestBackend server = new TestBackend();

    static ActivityController<HomeActivity> home;

    /**
     * Signs in and opens home at a drawer section (and page), as the drawer and NotificationRouter do.
     */
    public static HomeActivity open(int section, int page) {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), TestBackend.EMAIL, TestBackend.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("navigate_to", section);
        if (page >= 0) intent.putExtra("start_page", page);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return home.get();
    }

    /** Ends the home screen opened last, so its presenters stop listening. */
    public static void close() {
        if (home != null) home.pause().stop().destroy();
        home = null;
    }

    @After
    public void after() {
        close();
    }

    /** The texts of the section on top in home's container. */
    public static String shown(HomeActivity home) {
        return TestBackend.texts(home.getFragmentManager().findFragmentById(R.id.home_fragment_container).getView());
    }

    public static void waitFor(HomeActivity home, String text) {
        TestBackend.await(() -> shown(home).contains(text));
    }

    JsonArray links() {
        return server.backend.shopper(TestBackend.EMAIL).getAsJsonArray("links");
    }

    @Test
    public void linkedRetails() {
        HomeActivity home = open(R.id.nav_my_network, 0);
        waitFor(home, "Librería Cervantes");
    }

    @Test
    public void linkedCollectives() {
        links().add(301);
        waitFor(open(R.id.nav_my_network, 1), "Club Deportivo Retiro");
    }

    @Test
    public void linkedOnls() {
        links().add(202);
        waitFor(open(R.id.nav_my_network, 2), "Bosques Vivos");
    }

    /** Home re-created (after a rotation): a tap on a row of each tab still opens its detail. */
    @Test
    public void recreatedTabsOpenDetails() {
        links().add(301);
        links().add(202);
        waitFor(open(R.id.nav_my_network, 1), "Bosques Vivos");
        home.recreate();
        HomeActivity again = home.get();
        String[][] rows = {{"Librería Cervantes", ".PurchaseIntentIdentificationActivity"},
                {"Club Deportivo Retiro", ".CollectiveDetailActivity"}, {"Bosques Vivos", ".OnlDetailActivity"}};
        for (String[] row : rows) {
            waitFor(again, row[0]);
            HomeTest.click(again.getFragmentManager().findFragmentById(R.id.home_fragment_container).getView(), row[0]);
            assertTrue(HomeTest.next(again).getComponent().getClassName().endsWith(row[1]));
        }
    }

    /** Nothing linked: each tab shows its placeholder instead of a list. */
    @Test
    public void emptyTabsShowPlaceholders() {
        links().remove(0);
        HomeActivity home = open(R.id.nav_my_network, 1);
        waitFor(home, home.getString(R.string.placeholder_my_network_retails));
        waitFor(home, home.getString(R.string.placeholder_my_network_collectives));
        waitFor(home, home.getString(R.string.placeholder_my_network_onls));
    }
}
