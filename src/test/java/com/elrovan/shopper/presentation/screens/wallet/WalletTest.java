package com.elrovan.shopper.presentation.screens.wallet;

import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.mynetwork.MyNetworkTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Job 46: the wallet's monthly savings. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule public final TestBackend server = new TestBackend();

    @After
    public void close() {
        MyNetworkTest.close();
    }

    /**
     * Three purchases of 32 € at 10 % this month, two of them donated: paid 92.80 €, donated 6.40 €, kept 3.20 €, on the
     * month's page and its category; the month before has none.
     */
    @Test
    public void monthlySavings() throws Exception {
        server.reseed(db -> {
            JsonArray transactions = db.getAsJsonArray("transactions");
            JsonObject bought = transactions.get(0).getAsJsonObject();
            bought.remove("daysAgo");
            // Removing daysAgo and pinning the time to the 15th of the current month at noon UTC
            // puts the purchase on this month's page whatever the test date.
            bought.addProperty("time", new SimpleDateFormat("yyyy-MM").format(new Date()) + "-15T12:00:00.000Z");
            // The copies become transactions 2 and 3 with onlId 201, which the backend settles as
            // donated: each pays the full 32 € and donates 3.20 €. The remaining purchase pays 32
            // − 3.20 = 28.80 €. Together that gives 32 + 32 + 28.80 = 92.80 € paid, 6.40 € donated
            // and 3.20 € kept.
            for (int id = 2; id <= 3; id++) {
                JsonObject donated = bought.deepCopy();
                donated.addProperty("transactionId", id);
                donated.addProperty("onlId", 201);
                transactions.add(donated);
            }
        });
        HomeActivity home = MyNetworkTest.open(R.id.nav_wallet, -1);
        MyNetworkTest.waitFor(home, "92.80 €\n6.40 €\nHas ahorrado 3.20 €");
        MyNetworkTest.waitFor(home, "Libros y papelería\n92.80 €\n6.40 €");
        MyNetworkTest.waitFor(home, home.getString(R.string.placeholder_wallet));
    }
}
