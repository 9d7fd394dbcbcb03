/*
 * Factories for retail list and card callbacks, each closing over the given f_2 activity. Three
 * kinds of click recur. Identification clicks log "identification_from_card" with an optional
 * customer-type parameter and open PurchaseIntentIdentificationActivity with a custom animation.
 * Link clicks ask the activity's CustomerFilter and, if it accepts, log an event and run a
 * LinkRequestTask. Retail clicks go through openRetailDetail, which is also used by
 * RetailNavigatorListener.
 */
package com.elrovan.shopper.presentation.navigation.retail;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.a.f_2;

import com.elrovan.notifications.action.link.LinkRequestTask;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.a.CustomerAnalytics;
import com.elrovan.shopper.presentation.retail.list.RetailItemContract;
import com.elrovan.shopper.presentation.retail.discount.DiscountRetailItemListener;
import com.elrovan.shopper.presentation.retail.RetailLinkListener;
import com.elrovan.shopper.presentation.retailcard.RetailCardListener;
import com.elrovan.shopper.presentation.navigation.filter.CustomerFilter;
import com.elrovan.shopper.presentation.screens.detail.retail.RetailDetailActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.PurchaseIntentIdentificationActivity;

import java.util.HashMap;
import java.util.Map;

public final class RetailNavigator {

    /**
     * This is the only factory here that forwards a caller-supplied search key to the
     * identification screen; the other identification path in this class sends null.
     */
    public static DiscountRetailItemListener createRetailListener(f_2 activity) {
        CustomerFilter filter = null;
        if (activity instanceof CustomerFilter) {
            filter = (CustomerFilter) activity;
        } else {
            // Built but not reported; without a filter no link is requested.
            final String message = activity.getLocalClassName() + " not implements " + CustomerFilter.class.getName();
        }
        CustomerFilter finalFilter = filter;
        return new DiscountRetailItemListener() {
            @Override
            public void onRetailLinkClicked(Retail retail, String searchKey) {
                Map<String, String> params = new HashMap<>();
                // customerTypeParam may return null, and in that case the event is logged with an
                // empty map. Otherwise the map holds its single pair, so a pair (k, v) gives
                // params {k=v}.
                Pair<String, String> customerParam = CustomerAnalytics.customerTypeParam(retail);
                if (customerParam != null) {
                    params.put(customerParam.first, customerParam.second);
                }
                Analytics.logEventWithParams(
                        activity,
                        "identification_from_card",
                        params);

                // The identification screen receives the retail under "retail" and the search key
                // under "searchkey", and a null key is still put as an extra.
                Intent intent = new Intent(activity, PurchaseIntentIdentificationActivity.class);
                intent.putExtra("retail", retail);
                intent.putExtra("searchkey", searchKey);
                // The options bundle carries an enter and exit animation pair: slide_in_bottom for
                // the new screen and stay for the current one.
                activity.startActivity(
                        intent,
                        ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_bottom, R.anim.stay).toBundle());
            }

            @Override
            public void onRetailActionClicked(Retail retail) {
                // A link is requested only when a filter exists and accepts the retail, and the
                // analytics event is logged before the task starts.
                if (finalFilter != null && finalFilter.accepts(retail)) {
                    CustomerAnalytics.logLinkToCustomer(activity, retail);
                    new LinkRequestTask(activity, retail.getId()).execute();
                }
            }

            @Override
            public void onRetailClick(Retail retail) {
                openRetailDetail(activity, retail);
            }
        };
    }

    /**
     * Builds the same three actions as createRetailListener for search cards, except that the
     * identification click has no search key to pass on.
     */
    public static RetailCardListener createRetailSearchListener(f_2 activity) {
        CustomerFilter filter = null;
        if (activity instanceof CustomerFilter) {
            filter = (CustomerFilter) activity;
        } else {
            final String message = activity.getLocalClassName() + " not implements " + CustomerFilter.class.getName();
        }
        CustomerFilter finalFilter = filter;
        return new RetailCardListener() {

            @Override
            public void onIndexClick(Retail retail) {
                Map<String, String> params = new HashMap<>();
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
                // The cast selects the String overload of putExtra, because a bare null would be
                // ambiguous among putExtra's overloads.
                intent.putExtra("searchkey", (String) null);
                activity.startActivity(
                        intent,
                        ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_bottom, R.anim.stay).toBundle());
            }

            @Override
            public void onLinkClick(Retail retail) {
                if (finalFilter != null && finalFilter.accepts(retail)) {
                    CustomerAnalytics.logLinkToCustomer(activity, retail);
                    new LinkRequestTask(activity, retail.getId()).execute();
                }
            }

            @Override
            public void onRetailClick(Retail retail) {
                openRetailDetail(activity, retail);
            }
        };
    }

    /**
     * Because the result is a lambda, RetailItemContract has exactly one abstract method. The
     * listener only opens the detail screen and does not need a filter.
     */
    public static RetailItemContract createRetailIdentifier(f_2 activity) {
        return retail -> RetailNavigator.openRetailDetail(activity, retail);
    }


    /**
     * Gives the same filter-guarded link request as the factories above, through onLinkClicked,
     * together with detail navigation.
     */
    public static RetailLinkListener createRetailCardListener(f_2 activity) {
        CustomerFilter filter = null;
        if (activity instanceof CustomerFilter) {
            filter = (CustomerFilter) activity;
        } else {
            final String message = activity.getLocalClassName() + " not implements " + CustomerFilter.class.getName();
        }
        CustomerFilter finalFilter = filter;
        return new RetailLinkListener() {

            @Override
            public void onLinkClicked(Retail retail) {
                if (finalFilter != null && finalFilter.accepts(retail)) {
                    CustomerAnalytics.logLinkToCustomer(activity, retail);
                    new LinkRequestTask(activity, retail.getId()).execute();
                }
            }

            @Override
            public void onRetailClick(Retail retail) {
                openRetailDetail(activity, retail);
            }
        };
    }

    /**
     * Package-private and also called from RetailNavigatorListener. It logs the view event first,
     * then starts RetailDetailActivity with the retail under "retail".
     */
    static void openRetailDetail(f_2 activity, Retail retail) {
        CustomerAnalytics.logViewDetail(activity, retail);
        Intent intent = new Intent(activity, RetailDetailActivity.class);
        intent.putExtra("retail", retail);
        activity.startActivity(intent);
    }
}
