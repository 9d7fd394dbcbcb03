/*
 * Logs two card events with a customer_type parameter derived from the customer's subclass, and
 * still sends the event with empty params when no type matches.
 */
package com.elrovan.shopper.helpers.a;

import android.content.Context;
import android.support.v4.g.h;

import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

import java.util.HashMap;
import java.util.Map;

public final class CustomerAnalytics {
    /**
     * Checks Retail, Collective, SocialProject, then Onl, returning an h of key customer_type and
     * a lowercase type name; any other subtype or a null customer yields null.
     */
    public static h<String, String> customerTypeParam(CustomerBase customer) {
        if (customer instanceof Retail) {
            return new h<>("customer_type", "retail");
        } else if (customer instanceof Collective) {
            return new h<>("customer_type", "collective");
        } else if (customer instanceof SocialProject) {
            return new h<>("customer_type", "social_project");
        } else if (customer instanceof Onl) {
            return new h<>("customer_type", "onl");
        }
        return null;
    }

    public static void logLinkToCustomer(Context context, CustomerBase customer) {
        Map<String, String> params = new HashMap<>();

        h<String, String> typeParam = customerTypeParam(customer);
        // The h's a and b become key and value; a null result leaves params empty, but the event
        // is still logged.
        if (typeParam != null) params.put(typeParam.a, typeParam.b);

        Analytics.logEventWithParams(context,"link_to_customer_from_card",params);
    }

    public static void logViewDetail(Context context, CustomerBase customer) {
        Map<String, String> params = new HashMap<>();

        h<String, String> typeParam = CustomerAnalytics.customerTypeParam(customer);
        if (typeParam != null) params.put(typeParam.a, typeParam.b);

        // Sends the same parameter as logLinkToCustomer, under a different event name.
        Analytics.logEventWithParams(context,"view_detail_from_card", params);
    }
}
