/*
 * A static check on an Activity's lifecycle state; the class has no instances.
 */
package com.galvimex.textmessages;

import android.app.Activity;

/**
 * Checks made before the main screen asks for a runtime permission.
 */
public final class ScreenStackHelper {
    private ScreenStackHelper() {
    }

    /** A prompt can be shown only while the screen is alive and not on its way out. */
    public static boolean canRequestNotifications(Activity activity) {
        // Both flags must be false, because isFinishing alone misses an activity that is already
        // destroyed.
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
