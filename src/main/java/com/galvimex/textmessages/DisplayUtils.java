/*
 * Subclasses override only the getters for the names they have; the base versions return null,
 * meaning that name is absent.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.util.TypedValue;

/**
 * A performance-monitoring setting, named by the key it is stored under, the key remote config
 * gives it and, for a trace counter, the trace it counts; a setting overrides the names it has.
 * The static helpers convert dp to pixels and check arguments.
 */
public abstract class DisplayUtils {
    /** Flags of the generated dependency wiring; no flag is set. */
    public static int initMarker;

    public String getStorageKey() {
        return null;
    }

    public String getConfigKey() {
        return null;
    }

    public String getTraceName() {
        return null;
    }

    public static float dpToPx(Context context, int dp) {
        // Multiplies by the screen density: 16 dp at a density of 2.0 gives 32.0 px. The result is
        // a float and is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the argument, or throws NullPointerException with the message when it is null.
     */
    public static Object checkNotNull(Object argument, String message) {
        if (argument == null) {
            throw new NullPointerException(message);
        }
        // Returning the argument lets a caller check and use the value in one expression.
        return argument;
    }
}
