/*
 * Opens the detail for the recipient of a thanked donation, which is either a social project or a
 * customer, depending on the ids in the donation.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationThanksForDonation;
import com.elrovan.shopper.notifications.entities.helpers.Donation;

final class ThanksForDonationClickListener implements View.OnClickListener {

    private final NotificationViewHolder owner;
    private final NotificationThanksForDonation donation;

    private ThanksForDonationClickListener(final NotificationViewHolder owner, final NotificationThanksForDonation donation) {
        this.owner = owner;
        this.donation = donation;
    }

    public static View.OnClickListener create(final NotificationViewHolder owner, final NotificationThanksForDonation donation) {
        return new ThanksForDonationClickListener(owner, donation);
    }

    @Override
    public final void onClick(final View view) {
        // The donation is fetched on each click rather than at creation, so the ids reflect the
        // donation's state at click time.
        final Donation donationDetails = donation.getDonation();
        long navigationId = donationDetails.getSocialProjectId();
        // A positive social project id takes priority. If it is zero or negative, the customer id
        // is used instead. For example, project 0 with customer 17 opens DONATION_CUSTOMER with
        // 17, while project 5 opens SOCIAL_PROJECT with 5 whatever the customer id is.
        if (navigationId > 0) {
            owner.navigator.openDetail(navigationId, NotificationTargetNavigator.NavigationTarget.SOCIAL_PROJECT);
        } else {
            navigationId = donationDetails.getCustomerId();
            owner.navigator.openDetail(navigationId, NotificationTargetNavigator.NavigationTarget.DONATION_CUSTOMER);
        }
    }
}
