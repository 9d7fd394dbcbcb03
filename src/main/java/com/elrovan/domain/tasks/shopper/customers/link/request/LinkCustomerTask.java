package com.elrovan.domain.tasks.shopper.customers.link.request;

import android.content.Context;

import com.elrovan.notifications.action.link.LinkRequestTask;

/**
 * The customer link request of LinkRequestTask, started after the profile edit that linking needs.
 */
public final class LinkCustomerTask extends LinkRequestTask {

    public LinkCustomerTask(Context context, long customerId) {
        super(context, customerId);
    }
}
