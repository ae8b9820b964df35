/*
 * Picks a date pattern by comparing the given time with the current time in the default time zone,
 * then formats the time with the default locale.
 */
package com.galvimex.textmessages;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The time shown on a conversation row: the clock time for today, day and month for an earlier
 * day of this year, the full date for older years.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "dd/MM/yy";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "dd MMM";
        } else {
            // hh is the 12-hour clock with a leading zero and a adds AM or PM, so the result looks
            // like 09:05 PM.
            pattern = "hh:mm a";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
