/*
 * Builds a styled copy of a notification message in which the customer's name is coloured blue,
 * set bold, given a very light grey background and optionally made clickable. The single static
 * method finds the name and applies three spans over the same range. When a CustomerClickListener
 * is given, it also adds a ClickableSpan that reports the customer with a ClickType chosen from
 * the customer's runtime class.
 */
package com.elrovan.shopper.notifications.entities.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;

/**
 * Applies highlighting spans to customer names and an optional click listener for the customer.
 */

public final class CustomerNameSpans {

    public static SpannableStringBuilder highlightCustomerName(
            final Context context,
            final String message,
            final CustomerBase customer,
            final CustomerClickListener listener
    ) {

        // The name must occur in message, and indexOf finds only its first occurrence, so a
        // repeated name is styled once. Example: for message "Gift from Ana to you" and name
        // "Ana", startIndex is 10 and endIndex is 13.
        final int startIndex = message.indexOf(customer.getName());
        final int endIndex = startIndex + customer.getName().length();

        final SpannableStringBuilder messageSpan = new SpannableStringBuilder(message);

        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
        final BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(context.getResources().getColor(R.color.grey_very_light));
        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // SPAN_INCLUSIVE_INCLUSIVE makes each span grow over text later inserted at either edge of
        // the name, so edits to the returned builder keep the styling attached.
        messageSpan.setSpan(
                foregroundColorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        messageSpan.setSpan(
                boldSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        messageSpan.setSpan(
                backgroundColorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        // the listener is optional
        if (listener != null) {
            // The clickable span covers the same range as the styles; Android calls onClick only
            // when the TextView showing the text uses a link movement method.
            messageSpan.setSpan(
                    new ClickableSpan() {

                        @Override
                        public void onClick(final View widget) {

                            // The checks run in order and the first matching class wins; any
                            // CustomerBase that is not a Retail, Collective or SocialProject is
                            // reported as ONL.
                            if (customer instanceof Retail) {
                                listener.onCustomerClick(
                                        CustomerClickListener.ClickType.RETAIL,
                                        customer
                                );
                            } else if (customer instanceof Collective) {
                                listener.onCustomerClick(
                                        CustomerClickListener.ClickType.COLLECTIVE,
                                        customer
                                );
                            } else if (customer instanceof SocialProject) {
                                listener.onCustomerClick(
                                        CustomerClickListener.ClickType.SOCIAL_PROJECT,
                                        customer
                                );
                            } else {
                                listener.onCustomerClick(
                                        CustomerClickListener.ClickType.ONL,
                                        customer
                                );
                            }
                        }
                    },
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
        }
        return messageSpan;
    }

    /*
     * ********************************************************************
     * Nested interfaces
     * ********************************************************************
     */


    public interface CustomerClickListener {

        void onCustomerClick(ClickType clickType, CustomerBase customer);


        enum ClickType {RETAIL, COLLECTIVE, ONL, SOCIAL_PROJECT}
    }
}
