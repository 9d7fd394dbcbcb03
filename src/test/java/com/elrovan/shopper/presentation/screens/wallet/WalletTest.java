package com.elrovan.shopper.presentation.screens.wallet;

import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.mynetwork.MyNetworkTest;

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

    /** The shopper's purchase falls in this month: its page shows the totals, the month before it has none. */
    @Test
    public void monthlySavings() {
        server.backend.db.getAsJsonArray("transactions").get(0).getAsJsonObject()
                .addProperty("time", new SimpleDateFormat("yyyy-MM").format(new Date()) + "-15T12:00:00.000Z");
        HomeActivity home = MyNetworkTest.open(R.id.nav_wallet, -1);
        MyNetworkTest.waitFor(home, "Has ahorrado 3.20 €");
        MyNetworkTest.waitFor(home, "Libros y papelería\n32.00 €");
        MyNetworkTest.waitFor(home, home.getString(R.string.placeholder_wallet));
    }
}
