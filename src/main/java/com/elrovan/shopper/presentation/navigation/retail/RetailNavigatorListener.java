/*
 * Retail-list listener with two actions tied to one activity. A menu click logs
 * "identification_from_card" and opens PurchaseIntentIdentificationActivity with a null search key
 * and a custom animation. A retail click defers to RetailNavigator.openRetailDetail. It has no
 * link action, so it never consults a CustomerFilter.
 */
package com.elrovan.shopper.presentation.navigation.retail;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.a.f_2;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.a.CustomerAnalytics;
import com.elrovan.shopper.presentation.retail.list2.RetailItemListener;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.PurchaseIntentIdentificationActivity;

import java.util.HashMap;
import java.util.Map;

public final class RetailNavigatorListener implements RetailItemListener {
    final f_2 activity;

    public RetailNavigatorListener(f_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetailMenuClicked(Retail retail) {
        Map<String, String> params = new HashMap<>();
        // The customer-type parameter is optional: when customerTypeParam returns null, the event
        // is sent with an empty map.
        Pair<String, String> customerParam = CustomerAnalytics.customerTypeParam(retail);
        if (customerParam != null) {
            params.put(customerParam.first, customerParam.second);
        }
        Analytics.logEventWithParams(
                activity,
                "identification_from_card",
                params);

        Intent intent = new Intent(activity, PurchaseIntentIdentificationActivity.class);
        intent.putExtra("retail", retail);
        // The String cast picks a single putExtra overload for the null value, so the screen gets
        // a "searchkey" entry that holds null.
        intent.putExtra("searchkey", (String) null);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_bottom, R.anim.stay).toBundle());
    }

    @Override
    public void onRetailClick(Retail retail) {
        // Reusing the navigator's helper keeps this detail path, including its view event, the
        // same as in the factory-made listeners.
        RetailNavigator.openRetailDetail(activity, retail);
    }
}
