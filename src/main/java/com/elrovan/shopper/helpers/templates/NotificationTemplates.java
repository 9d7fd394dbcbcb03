/*
 * Fills message templates for a confirmed-transaction notification by swapping {{key}} markers for
 * values read from the notification. formatMessage picks templateWD when the notification carries
 * a donation and templateWoD otherwise, buildPlaceholders collects the values from the
 * notification, and replacePlaceholders substitutes them into the chosen template.
 */
package com.elrovan.shopper.helpers.templates;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;
import com.elrovan.shopper.notifications.entities.helpers.Donation;

import java.util.HashMap;

public final class NotificationTemplates {

    public static String formatMessage(String templateWD, String templateWoD, NotificationTransactionConfirmed notification) {

        if(notification != null){
            Donation donation = notification.getDonation();
            if( donation != null){
                return replacePlaceholders(templateWD, buildPlaceholders(notification));
            } else {
                return replacePlaceholders(templateWoD, buildPlaceholders(notification));
            }
        }

        // A null notification yields an empty message rather than a template with its markers left
        // in.
        return "";
    }

    private static HashMap<String, String> buildPlaceholders(NotificationTransactionConfirmed notification) {

        if(notification != null){
            HashMap<String, String> placeholders;

            Donation donation = notification.getDonation();
            // A missing retail becomes an empty name, so {{retailName}} is removed from the text
            // rather than left in it.
            String retailName = notification.getRetail() != null ? notification.getRetail().getName() : "";
            String discountRate = AppUtils.formatNumber(notification.getDiscountRate());

            placeholders = new HashMap<String, String>();

            placeholders.put("discountRate", discountRate);
            placeholders.put("retailName", retailName);

            if( donation != null ){
                String donationAmount = AppUtils.formatNumber(donation.getDonationAmount());
                // The social project name wins, and the customer name is used only when the
                // project name is null.
                String onlName = donation.getSocialProjectName() != null ? donation.getSocialProjectName() : donation.getCustomerName();

                placeholders.put("donationAmount", donationAmount);
                placeholders.put("onlName", onlName);
            }

            return placeholders;
        } else
            return null;
    }

    private static String replacePlaceholders(String template, HashMap<String, String> placeholders){
        for (String placeholder: placeholders.keySet()){
            // Each pass replaces every occurrence of one marker as plain text; markers with no key
            // in the map stay as written, so "{{retailName}} {{x}}" with retailName "Shop" becomes
            // "Shop {{x}}".
            template = template.replace("{{" + placeholder + "}}", placeholders.get(placeholder));
        }

        return template;
    }

}
