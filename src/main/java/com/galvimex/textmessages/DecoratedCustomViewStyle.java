/*
 * Applies the platform decorated custom view style to the Notification.Builder held by a
 * ChatRepository, and reports the androidx compat class name as the style's name.
 */
package com.galvimex.textmessages;

import android.app.Notification;

public final class DecoratedCustomViewStyle extends NotificationStyle {
    @Override
    public final void apply(final ChatRepository builder) {
        Notification.Style style = new Notification.DecoratedCustomViewStyle();
        ((Notification.Builder) builder.notificationBuilder).setStyle(style);
    }

    @Override
    public final String getStyleName() {
        return "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
    }
}
