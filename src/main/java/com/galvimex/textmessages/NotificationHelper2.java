/*
 * Static pass-throughs to the Icon-based Notification builder calls, each returning the builder so
 * calls can be chained.
 */
package com.galvimex.textmessages;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public abstract class NotificationHelper2 {
    public static Notification.Builder setSmallIcon(Notification.Builder builder, Object obj) {
        // The argument is cast to Icon, so any other type throws ClassCastException, while null
        // passes the cast.
        return builder.setSmallIcon((Icon) obj);
    }

    public static Notification.Builder setLargeIcon(Notification.Builder builder, Icon icon) {
        return builder.setLargeIcon(icon);
    }

    public static Notification.Action.Builder newActionBuilder(Icon icon, CharSequence charSequence, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, charSequence, pendingIntent);
    }
}
