/*
 * Formats message times for chat headers and starred items, using the device's default locale and
 * time zone for both names and day boundaries.
 */
package com.galvimex.textmessages;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the chat: the day header over a group of messages and the full date and time of
 * a starred message.
 */
public final class MessageDateUtils {
    private MessageDateUtils() {
    }

    /** "Today", "Yesterday", or the date, e.g. "Mon, 05 Jan 2026". */
    public static String formatTimeHead(long millis) {
        Calendar day = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (sameDay(day, then)) {
            return "Today";
        }
        // Moving back one day rolls over month and year ends, so on 1 Jan the check compares
        // against 31 Dec of the year before.
        day.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, then)) {
            return "Yesterday";
        }
        // A new SimpleDateFormat is built on each call; instances of it are not thread-safe, so
        // none is shared.
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(new Date(millis));
    }

    /** For example "05 Jan 2026, 09:30 PM". */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(millis));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Compares the year as well as the day of the year, so day 5 of 2025 does not match day 5
        // of 2026.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
