/*
 * Turns a notification's UTC creation timestamp into short display text by comparing it with the
 * current time. Same-day items show a clock time, recent ones show relative-day text, and the rest
 * show a date.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.content.Context;

import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.entities.NotificationBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class NotificationTimeFormatter {

    /**
     * The quoted '.000Z' is matched as literal text, so only strings with zero milliseconds and a
     * trailing Z parse. A ParseException reaches the caller.
     */
    private static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());

    public static String formatCreationTime(final Context context, final NotificationBase notification) throws ParseException {
        final String rawDate = notification.getCreationTime();
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        final Date date = isoFormat.parse(rawDate);
        final Date currentDate = new Date();

        final Calendar notificationCalendar = Calendar.getInstance();
        notificationCalendar.setTime(date);
        final Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(currentDate);

        // Calendars use the default zone, so days are compared locally. A notification on 31
        // December seen on 1 January fails the year check and shows as a date.
        if (nowCalendar.get(Calendar.YEAR) == notificationCalendar.get(Calendar.YEAR)) {
            if (nowCalendar.get(Calendar.DAY_OF_YEAR) == notificationCalendar.get(Calendar.DAY_OF_YEAR)) {
                // Today case
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            } else {
                // For example, day 40 against today's day 43 gives diff 3. That shows relative
                // text if the configured integer is at least 3; otherwise it falls through to
                // dd-MM-yyyy.
                final int diff = nowCalendar.get(Calendar.DAY_OF_YEAR) - notificationCalendar.get(Calendar.DAY_OF_YEAR);
                if (diff == 1) {
                    // Yesterday case
                    return context.getString(R.string.notification_day_ago);
                } else if(diff <= context.getResources().getInteger(R.integer.notifications_days_ago_to_show_text)){
                    // Within the configured number of days
                    return context.getString(R.string.notification_days_ago, diff);
                }
            }
        }
        // Far away
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
    }
}
