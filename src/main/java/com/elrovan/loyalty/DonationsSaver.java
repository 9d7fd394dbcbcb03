/*
 * Last step of the DonationsLoader chain: casts the value to GetDonationsResponse and posts it to
 * SharedCaches. Any other type throws ClassCastException.
 */
package com.elrovan.loyalty;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.purchase_intent.responses.get_donations.GetDonationsResponse;

import f.c.b_2;

final class DonationsSaver implements b_2 {
    private final DonationsLoader parent;

    DonationsSaver(DonationsLoader parent){ this.parent = parent; }

    @Override public void call(Object arg) {
        SharedCaches.getInstance().post((GetDonationsResponse) arg);
    }
}
