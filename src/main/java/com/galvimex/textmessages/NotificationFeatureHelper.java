/*
 * Static pass-throughs to two notification builder setters that the platform offers only in newer
 * releases.
 */
package com.galvimex.textmessages;

import android.app.Notification;

public abstract class NotificationFeatureHelper {
    /**
     * When true, the device must be unlocked before the action's intent is sent.
     */
    public static Notification.Action.Builder setAuthenticationRequired(Notification.Action.Builder builder, boolean z) {
        return builder.setAuthenticationRequired(z);
    }

    public static Notification.Builder setForegroundServiceBehavior(Notification.Builder builder, int i) {
        return builder.setForegroundServiceBehavior(i);
    }
}
