package com.galvimex.textmessages;

import android.app.Notification;

public abstract class NotificationStyleHelper {
    /**
     * Returns a new style instance on each call.
     */
    public static Notification.Style createDecoratedStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
