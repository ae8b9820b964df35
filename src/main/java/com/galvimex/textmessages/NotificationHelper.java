/*
 * Static pass-throughs that read this app's notification state from a NotificationManager.
 */
package com.galvimex.textmessages;

import android.app.NotificationManager;

public abstract class NotificationHelper {
    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Returns the importance level the user allows for this app's notifications.
     */
    public static int importance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
