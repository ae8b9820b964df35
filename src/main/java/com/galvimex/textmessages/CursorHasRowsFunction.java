/*
 * Event-store function that reports whether a cursor has rows.
 */
package com.galvimex.textmessages;

import android.database.Cursor;

/**
 * Function applied to a cursor of the event store. Kind 6: whether the query found any row.
 */
public final class CursorHasRowsFunction implements StoreFunction {
    public final int kind;

    public CursorHasRowsFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // getCount covers the whole result, not just the current position. Input that is not a
        // Cursor throws ClassCastException. kind is not read.
        return ((Cursor) input).getCount() > 0;
    }
}
