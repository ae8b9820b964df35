/*
 * Pairs a database or context with an optional insert adapter for one table.
 */
package com.galvimex.textmessages;

/**
 * Holds a database (or a context) and the insert adapter of one table: the work-name store of the
 * work database, and the context of the app preferences.
 */
public final class CrashReportHelper {
    public final Object context;
    public final Object insertAdapter;

    public CrashReportHelper(Object context) {
        // The one-argument form leaves insertAdapter null, as for the preferences context.
        this(context, null);
    }

    public CrashReportHelper(Object context, Object insertAdapter) {
        this.context = context;
        this.insertAdapter = insertAdapter;
    }
}
