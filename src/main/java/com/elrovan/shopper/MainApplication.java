/*
 * Sets up optional integrations in onCreate after the superclass's onCreate has run, gating each
 * step on a boolean resource, on the Analytics setting or on a stored preference.
 */
package com.elrovan.shopper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.b.b_2;

import b.a.a.a.c_2;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.helpers.GlobalFlags;
import com.elrovan.shopper.helpers.a.Analytics;
import com.facebook.m;

public class MainApplication extends b_2 {

    @Override
    public void onCreate() {
        super.onCreate();

        // The allow_crashlytics value goes into GlobalFlags whether it is true or false, so other
        // code sees the same value that gates the call below.
        boolean crashlyticsEnabled = getResources().getBoolean(R.bool.allow_crashlytics);
        GlobalFlags.setEnabled(crashlyticsEnabled);
        if (crashlyticsEnabled) {
            c_2.a(this, new com.a.a.a_2());
        }

        if (Analytics.isAnalyticsEnabled(this)) {
            PackageInfo pinfo = null;
            try {
                pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (pinfo != null) {
                com.c.a.a_2.a(pinfo.versionName);
            }
            long shopperIdLong = ShopperPreferences.getShopperId(this);
            // Only ids of 0 or more are logged; a stored value of -1 or lower is skipped.
            if (shopperIdLong > -1L)
                Analytics.logId(shopperIdLong);

            new com.c.a.a_2.a_3()
                    .a(getResources().getBoolean(R.bool.allow_flurry_logs))
                    .a(this, getString(R.string.flurry_api_key));
        }

        // This call runs whatever the two flags above say.
        m.a(getApplicationContext());
    }
}
