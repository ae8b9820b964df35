/*
 * Formats a blocked row's date with the main list's TimeFormatter, so both lists show it alike.
 */
package com.galvimex.textmessages;

/**
 * The date shown on a blocked conversation row, in the same form as the main list.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatDate(long millis) {
        return TimeFormatter.formatTime(millis);
    }
}
