package com.galvimex.textmessages;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Parcelable;

public abstract class NotificationIconHelper {
    /**
     * Icon implements Parcelable, so this returns the same instance with a wider type.
     */
    public static Parcelable toParcelable(Icon icon) {
        return icon;
    }

    /**
     * Static wrappers over the Icon-based Notification APIs.
     */
    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence charSequence, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, charSequence, pendingIntent);
    }

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }
}
