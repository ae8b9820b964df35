/*
 * Caches the number of milliseconds in one day, 86,400,000, taken from TimeUnit.
 */
package com.galvimex.textmessages;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
