/*
 * Delegates straight to TimeFormatter.formatTime, so archived rows and main-list rows always show
 * the same time format.
 */
package com.galvimex.textmessages;

/**
 * The time shown on an archived conversation row, in the same form as the main list.
 */
public final class MessageDateFormatter {
    private MessageDateFormatter() {
    }

    public static String formatTime(long millis) {
        return TimeFormatter.formatTime(millis);
    }
}
