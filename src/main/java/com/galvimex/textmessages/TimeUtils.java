/*
 * Formats an epoch-millisecond time as day, abbreviated month, year and 12-hour time, using the
 * default locale and time zone.
 */
package com.galvimex.textmessages;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The send time shown on a scheduled message row.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** For example "05 Jan 2026, 09:30 PM". */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(millis));
    }
}
