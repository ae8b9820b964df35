/*
 * Stateless static helpers. The two null checks throw NullPointerException with a message naming
 * what was null, and the cursor lookups pass straight to Room's CursorUtil.
 */
package com.galvimex.textmessages;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Null checks that name the offending parameter or expression, equality that allows nulls, and
 * column lookups by name.
 */
public final class CheckUtils {
    private CheckUtils() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Null equals only null; otherwise the first object's equals decides, so an asymmetric
        // equals can answer differently with the arguments swapped.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Also finds a column whose name the query wrapped in backticks; -1 when there is none.
     */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Unlike getColumnIndex, a missing column throws IllegalArgumentException here instead of
        // returning -1.
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
